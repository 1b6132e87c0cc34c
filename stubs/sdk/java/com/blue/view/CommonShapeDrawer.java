// Stand-in for the com.blue.view shape views (not served by any registry): reads the cs_* attributes and draws the shape background.
package com.blue.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torleren.lib_libraryhelper.R;

/**
 * Builds a view's background from the CommonShapeView attributes: shape, fill (or a start/end
 * gradient), corner radius and stroke.
 */
final class CommonShapeDrawer {

    private CommonShapeDrawer() {
    }

    static void apply(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeView, defStyleAttr, 0);
        if (a.getIndexCount() == 0) {
            a.recycle();
            return;
        }
        GradientDrawable d = new GradientDrawable();
        switch (a.getInt(R.styleable.CommonShapeView_cs_shapeMode, 0)) {
            case 1: d.setShape(GradientDrawable.OVAL); break;
            case 2: d.setShape(GradientDrawable.LINE); break;
            case 3: d.setShape(GradientDrawable.RING); break;
            default: d.setShape(GradientDrawable.RECTANGLE);
        }
        ColorStateList fill = a.getColorStateList(R.styleable.CommonShapeView_cs_fillColor);
        d.setColor(fill != null ? fill : ColorStateList.valueOf(Color.TRANSPARENT));
        int start = a.getColor(R.styleable.CommonShapeView_cs_startColor, Color.TRANSPARENT);
        int end = a.getColor(R.styleable.CommonShapeView_cs_endColor, Color.TRANSPARENT);
        if (start != end) {
            d.setColors(new int[]{start, end});
            d.setOrientation(a.getInt(R.styleable.CommonShapeView_cs_orientation, 0) == 1
                    ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
        }
        d.setCornerRadius(a.getDimensionPixelSize(R.styleable.CommonShapeView_cs_cornerRadius, 0));
        int strokeColor = a.getColor(R.styleable.CommonShapeView_cs_strokeColor, Color.TRANSPARENT);
        if (strokeColor != Color.TRANSPARENT) {
            d.setStroke(a.getDimensionPixelSize(R.styleable.CommonShapeView_cs_strokeWidth, 0), strokeColor);
        }
        a.recycle();
        view.setBackground(d);
    }
}
