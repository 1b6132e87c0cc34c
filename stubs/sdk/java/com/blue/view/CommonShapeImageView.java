// Stand-in for com.blue.view.CommonShapeImageView (not served by any registry): a AppCompatImageView with a shape background from its cs_* attributes.
package com.blue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CommonShapeImageView extends AppCompatImageView {

    public CommonShapeImageView(Context context) {
        super(context);
    }

    public CommonShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonShapeDrawer.apply(this, context, attrs, 0);
    }

    public CommonShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonShapeDrawer.apply(this, context, attrs, defStyleAttr);
    }
}
