// Stand-in for com.blue.view.CommonShapeCheckableImageButton (not served by any registry): a CheckableImageButton with a shape background from its cs_* attributes.
package com.blue.view;

import android.content.Context;
import android.util.AttributeSet;

import com.torleren.widget.CheckableImageButton;

public class CommonShapeCheckableImageButton extends CheckableImageButton {

    public CommonShapeCheckableImageButton(Context context) {
        super(context);
    }

    public CommonShapeCheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CommonShapeDrawer.apply(this, context, attrs, 0);
    }

    public CommonShapeCheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonShapeDrawer.apply(this, context, attrs, defStyleAttr);
    }
}
