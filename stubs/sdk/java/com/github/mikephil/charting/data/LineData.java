// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served): the line data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private boolean mDrawValues = true;

    public void addDataSet(LineDataSet d) {
        if (d != null) {
            mDataSets.add(d);
        }
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
