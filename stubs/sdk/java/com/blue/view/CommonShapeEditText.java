// Stand-in for com.blue.view.CommonShapeEditText (not served by any registry): a AppCompatEditText with a shape background from its cs_* attributes.
package com.blue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CommonShapeEditText extends AppCompatEditText {

    public CommonShapeEditText(Context context) {
        super(context);
    }

    public CommonShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonShapeDrawer.apply(this, context, attrs, 0);
    }

    public CommonShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonShapeDrawer.apply(this, context, attrs, defStyleAttr);
    }
}
