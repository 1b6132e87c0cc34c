// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart, not served): turns a chart value into its label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
