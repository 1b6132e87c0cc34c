/*
 * Draws one string, such as an icon glyph from an asset font, centred and scaled to fill the view.
 * The constructor copies the text, its colour and an optional font asset from XML into textPaint.
 * onDraw sets the text size to the shorter padded side and positions the baseline on every draw.
 * text and textPaint are public and can be changed directly, but assigning them does not trigger a
 * redraw by itself.
 */
package com.torleren.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.torleren.lib_base.R;

public class IconFontView extends View {

    /**
     * 显示文本
     */
    public String text = "";

    /**
     * 画笔
     */
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public IconFontView(Context context) {
        this(context, null, 0, 0);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Gives the paint the screen density so its metrics match the display.
        textPaint.density = getResources().getDisplayMetrics().density;
        // With CENTER alignment, the x passed to drawText is the middle of the string, so onDraw
        // can pass half the view width.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Without attributes, the paint keeps its default colour and typeface, and text stays "".
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontView, defStyleAttr, defStyleRes);
            final int count = typedArray.getIndexCount();
            String fontAsset = null;
            ColorStateList colorStateList = null;
            // getIndexCount and getIndex visit only the attributes actually present, so unset ones
            // keep the defaults declared above.
            for (int i = 0; i < count; i++) {
                final int index = typedArray.getIndex(i);
                if (index == R.styleable.IconFontView_android_text) {
                    text = typedArray.getText(index).toString();
                } else if (index == R.styleable.IconFontView_android_textColor) {
                    colorStateList = typedArray.getColorStateList(index);
                } else if (index == R.styleable.IconFontView_fontAsset) {
                    fontAsset = typedArray.getString(index);
                }
            }
            typedArray.recycle();
            // A typeface is created only when fontAsset was given; otherwise the paint keeps its
            // default typeface.
            Typeface typeface = fontAsset == null ? null : Typeface.createFromAsset(getContext().getAssets(), fontAsset);
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
            if (colorStateList != null) {
                // Only the default colour of the state list is used, so pressed or disabled states
                // do not change the colour.
                textPaint.setColor(colorStateList.getDefaultColor());
            } else {
                // Falls back to opaque black when no textColor was given.
                textPaint.setColor(0xFF000000);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int leftPadding = getPaddingLeft();
        final int topPadding = getPaddingTop();
        final int rightPadding = getPaddingRight();
        final int bottomPadding = getPaddingBottom();
        // The larger padding of each pair is applied to both sides so the box stays centred. For
        // example, a width of 100 with left padding 10 and right padding 20 leaves 100 - 2*20 =
        // 60.
        final int horizontalMaxPadding = Math.max(leftPadding, rightPadding);
        final int verticalMaxPadding = Math.max(topPadding, bottomPadding);
        final int width = getWidth() - horizontalMaxPadding * 2;
        final int height = getHeight() - verticalMaxPadding * 2;
        // Takes the smaller side, so the text size equals the shorter padded dimension in pixels.
        int size = (width > height) ? height : width;
        textPaint.setTextSize(size);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // getWidth() / 2 is integer division, so an odd width such as 47 gives 23.
        float textReferenceX = getWidth() / 2;
        // The baseline is set half the ascent below the vertical centre, minus three quarters of
        // the leading, then truncated. For example, a height of 48, ascent -30 and leading 0 give
        // 24 + 15 = 39.
        float textReferenceY = (int) (getHeight() / 2 + Math.abs(metrics.ascent) / 2 - metrics.leading * 3 / 4);
        canvas.drawText(text, textReferenceX, textReferenceY, textPaint);
    }
}
