/*
 * Draws a circular progress indicator made of an optional filled centre disc, a full ring, a
 * progress arc or wedge, and a centred percentage. Colours, sizes, style, start angle and the
 * initial max and progress come from XML attributes in the three-argument constructor, and getters
 * and setters expose most of them afterwards. onDraw reuses one Paint and one RectF. It resets the
 * paint's colour, style and stroke width before each shape, so the drawing order decides what each
 * step inherits. Only setProgress triggers a redraw, and it may be called off the UI thread.
 */
package com.torleren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.torleren.component_base.R;

public class RoundProgressBar extends View {

    /**
     * Every drawing step in onDraw shares this paint, so each step sets the attributes it needs
     * because earlier steps leave theirs behind.
     */
    private final Paint paint;
    private int circleColor;
    private int circleProgressColor;
    private int textColor;
    private float textSize;
    private float ringWidth;

    /**
     * The final fields are set only from XML attributes and have no setters.
     */
    private final boolean textIsDisplayable;
    /**
     * STYLE_STROKE draws the progress as an arc along the ring, and STYLE_FILL draws a pie wedge
     * from the centre. Any other value draws no progress.
     */
    private final int style;
    /**
     * Degrees where the progress arc begins, in Canvas.drawArc terms: 0 is the three o'clock
     * position and the sweep runs clockwise.
     */
    private final int startAngle;
    /**
     * Colour of the disc under the ring; 0 skips drawing it.
     */
    private final int centreColor;
    /**
     * Reused as the bounds for drawArc, so onDraw allocates no rectangle per frame.
     */
    private final RectF rect = new RectF();

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    /**
     * The progress is drawn as progress/max of a full turn, and setProgress keeps progress within
     * 0..max.
     */
    private int max;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public int getCircleColor() {
        return circleColor;
    }

    @SuppressWarnings("unused")
    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    @SuppressWarnings("unused")
    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public float getRingWidth() {
        return ringWidth;
    }

    @SuppressWarnings("unused")
    public int getTextColor() {
        return textColor;
    }

    @SuppressWarnings("unused")
    public float getTextSize() {
        return textSize;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 圆环加百分比
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        // Unset attributes fall back to the defaults given below. The array is recycled at the
        // end, so every read must happen before that.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        //圆环的颜色
        circleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_ringColor, 0);
        //圆环进度的颜色
        circleProgressColor =  mTypedArray.getColor(R.styleable.RoundProgressBar_ringProgressColor, 0xFFFFB370);
        //中间进度百分比字符串的颜色
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_android_textColor, 0xFFFF5F5F);
        //中间进度百分比字符串的字体大小
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_android_textSize, 25);
        //圆环的宽度
        ringWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_ringWidth, 0);
        //最大进度
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_android_max, 100);
        //当前进度
        progress = mTypedArray.getInt(R.styleable.RoundProgressBar_android_progress, 10);
        //是否显示中间的进度
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        //进度的样式
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, STYLE_FILL);

        startAngle = mTypedArray.getInt(R.styleable.RoundProgressBar_startAngle, 0);

        centreColor = mTypedArray.getColor(R.styleable.RoundProgressBar_centreColor, 0x4b000000);
        mTypedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        /**
         * 画圆圈
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        // The ring is stroked centred on this radius, so half its width lies outside it. For
        // example, width 200 and ringWidth 20 give centre 100 and radius 90, and the outer edge
        // then reaches 100, flush with the view's sides. The x centre is also used as the y
        // centre, so the circle sits in the top square whose side is the view's width.
        int radius = (int) (centre - ringWidth / 2); //圆环的半径

        // 先画中心颜色块
        if (centreColor != 0) {
            paint.setAntiAlias(true); //设置画笔为抗锯齿
            paint.setColor(centreColor); //设置中心颜色画笔颜色
            paint.setStyle(Paint.Style.FILL); //设置实心
            canvas.drawCircle(centre, centre, radius, paint); //画出圆圈
        }

        // 画圆环
        paint.setColor(circleColor); //设置圆环的颜色
        // Reset to STROKE here because the centre disc left the paint in FILL.
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(ringWidth); //设置圆环的宽度
        paint.setAntiAlias(true); //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        /**
         * 画圆弧 ，画圆环的进度
         */

        //设置进度是实心还是空心
        paint.setStrokeWidth(ringWidth); //设置圆环的宽度
        paint.setColor(circleProgressColor); //设置进度的颜色
        // The bounds match the ring's radius, so the arc lies on the ring's stroke line.
        rect.set(centre - radius, centre - radius, centre + radius, centre + radius); //用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep is progress/max of 360 degrees. For example, progress 25 with max 100
                // gives a 90-degree arc starting at startAngle.
                canvas.drawArc(rect, startAngle, progress * 360f / max, false, paint); //根据进度画圆弧
                break;
            }
            case STYLE_FILL: {
                // FILL_AND_STROKE with useCenter true draws a wedge from the centre that also
                // covers the ring's width.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    canvas.drawArc(rect, startAngle, progress * 360f / max, true, paint); //根据进度画圆弧
                }
                break;
            }
        }

        /**
         * 画百分比
         */
        int percent = (int) (((float) progress / (float) max) * 100);

        //画出进度百分比
        if (textIsDisplayable && percent >= 0) {
            // The stroke width is reset so the ring width does not thicken the glyphs. The paint
            // style is set to fill so the glyphs are solid.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
            // The percentage was truncated toward zero, so progress 2 of max 3 shows 66%.
            String text = percent + "%";
            float textWidth = paint.measureText(text); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // The text is centred horizontally by its measured width. The baseline sits textSize/2
            // below the centre, which roughly centres the glyphs vertically.
            canvas.drawText(text, centre - textWidth / 2, centre + textSize / 2, paint); //画出进度百分比
        }

    }

    @SuppressWarnings("unused")
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    @SuppressWarnings("unused")
    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    /**
     * Neither clamps the current progress nor redraws, so the new max is used by the next
     * setProgress or draw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative progress throws, and values above max are lowered to max before they are stored.
     * postInvalidate lets callers update from a background thread, and synchronized orders this
     * against setMax.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * Like the other plain setters, this takes effect only on the next draw, since it does not
     * invalidate.
     */
    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    @SuppressWarnings("unused")
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @SuppressWarnings("unused")
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
