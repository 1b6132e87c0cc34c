// Stand-in for com.blue.view.CommonShapeTextView (not served by any registry): a AppCompatTextView with a shape background from its cs_* attributes.
package com.blue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonShapeTextView extends AppCompatTextView {

    public CommonShapeTextView(Context context) {
        super(context);
    }

    public CommonShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonShapeDrawer.apply(this, context, attrs, 0);
    }

    public CommonShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonShapeDrawer.apply(this, context, attrs, defStyleAttr);
    }
}
