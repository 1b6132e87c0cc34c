// Stand-in for the Polyv demo UI (not served by any registry): a plain container where the demo shows the teacher's name and avatar.
package com.easefun.polyv.cloudclassdemo.watch.player.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvTeacherInfoLayout extends FrameLayout {
    public PolyvTeacherInfoLayout(Context context) { super(context); }

    public PolyvTeacherInfoLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
