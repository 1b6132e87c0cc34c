// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served): the chart view type that layouts and bindings name; it keeps the settings and data it is given and draws them
// plainly: each data set as a straight polyline over the value range, the enabled axes' lines and formatted labels
// (X at each whole x, Y at the bottom and top values), or the no-data text; it animates nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends ViewGroup {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private LineData mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        // The Y limits start at 0, so the drawn range always takes in zero and gets no padding;
        // the library instead fits its axis to the data with space above and below.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (minX > maxX) {
            mPaint.setTextSize(12 * dp);
            mPaint.setColor(0xFF999999);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (maxY == minY) maxY = minY + 1;
        String top = label(mAxisLeft, maxY), bottom = label(mAxisLeft, minY);
        mPaint.setTextSize(mAxisLeft.getTextSize() * dp);
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? Math.max(mPaint.measureText(top), mPaint.measureText(bottom)) : 0) + 4 * dp;
        float right = getWidth() - getPaddingRight() - 8 * dp, upper = getPaddingTop() + 8 * dp;
        if (mXAxis.isEnabled()) {
            // the first and last X labels stay inside the view
            mPaint.setTextSize(mXAxis.getTextSize() * dp);
            left = Math.max(left, getPaddingLeft() + mPaint.measureText(label(mXAxis, minX)) / 2);
            right = Math.min(right, getWidth() - getPaddingRight() - mPaint.measureText(label(mXAxis, maxX)) / 2);
        }
        float lower = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? mXAxis.getTextSize() * dp * 1.8f : 0);
        float sx = (right - left) / Math.max(maxX - minX, 1), sy = (lower - upper) / (maxY - minY);
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextSize(mAxisLeft.getTextSize() * dp);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(top, left, upper + mPaint.getTextSize() / 2, mPaint);
            canvas.drawText(bottom, left, lower, mPaint);
            axisLine(canvas, mAxisLeft, left, upper, left, lower, dp);
        }
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize() * dp);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Labels sit at each whole x along the bottom whatever the axis position, while the
            // library places them by its position setting (top by default) and its label count.
            for (float x = (float) Math.ceil(minX); x <= maxX; x++) {
                canvas.drawText(label(mXAxis, x), left + (x - minX) * sx, getHeight() - getPaddingBottom() - mPaint.descent(), mPaint);
            }
            axisLine(canvas, mXAxis, left, lower, right, lower, dp);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Each set becomes a straight polyline, and the right axis, grid lines, legend,
        // description, circles and value labels are never drawn, though the library draws all of
        // them by default.
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - minX) * sx, py = lower - (e.getY() - minY) * sy;
                if (path.isEmpty()) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, mPaint);
        }
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() == null ? String.valueOf(value) : axis.getValueFormatter().getFormattedValue(value);
    }

    private void axisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1, float dp) {
        if (!axis.isDrawAxisLineEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(Math.max(axis.getAxisLineWidth() * dp, 1));
        canvas.drawLine(x0, y0, x1, y1, mPaint);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /**
     * Does nothing here, while the library animates the X axis over the given duration.
     */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
    }
}
