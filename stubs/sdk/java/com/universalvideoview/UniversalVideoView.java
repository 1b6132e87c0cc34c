// Stand-in for UniversalVideoView (com.universalvideoview) (not served by any registry): a plain view; it plays nothing.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalVideoView extends FrameLayout {
    public UniversalVideoView(Context context) { super(context); }

    public UniversalVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
