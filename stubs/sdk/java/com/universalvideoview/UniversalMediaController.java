// Stand-in for UniversalVideoView's media controller (not served by any registry): a plain view with no controls.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    public UniversalMediaController(Context context) { super(context); }

    public UniversalMediaController(Context context, AttributeSet attrs) { super(context, attrs); }

    private String title;

    public void setTitle(String title) { this.title = title; }
}
