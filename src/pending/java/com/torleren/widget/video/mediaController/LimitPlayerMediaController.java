/*
 * Subclasses MediaController with the same three constructors and differs only in showOnPrepared,
 * emptied so no inherited logic runs when preparation completes.
 */
package com.torleren.widget.video.mediaController;

import android.content.Context;
import android.util.AttributeSet;

public class LimitPlayerMediaController extends MediaController {

    public LimitPlayerMediaController(Context context) {
        super(context);
    }

    public LimitPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showOnPrepared() {
        //准备完成后不自动显示控制栏
    }
}
