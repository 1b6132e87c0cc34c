// Stand-in for com.blue.view.CommonShapeRadioButton (not served by any registry): a AppCompatRadioButton with a shape background from its cs_* attributes.
package com.blue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CommonShapeRadioButton extends AppCompatRadioButton {

    public CommonShapeRadioButton(Context context) {
        super(context);
    }

    public CommonShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonShapeDrawer.apply(this, context, attrs, 0);
    }

    public CommonShapeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonShapeDrawer.apply(this, context, attrs, defStyleAttr);
    }
}
