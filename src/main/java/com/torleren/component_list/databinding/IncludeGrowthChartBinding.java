/*
 * Binds a layout whose root view is a MPAndroidChart LineChart, exposing it as a typed field and
 * through getRoot. The inflate methods inflate the layout and hand the result to bind. bind does
 * no child lookups and only casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * This class is a Binding class for the layout file {@link R.layout#include_growth_chart}.
 * @see R.layout#include_growth_chart 
 */
@SuppressWarnings("unused")
public final class IncludeGrowthChartBinding implements ViewBinding {

    

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart secondChart;

    public IncludeGrowthChartBinding(@NonNull com.github.mikephil.charting.charts.LineChart chart, @NonNull com.github.mikephil.charting.charts.LineChart secondChart) {
        this.chart = chart;
        this.secondChart = secondChart;
    }

    @Override
    @NonNull
    public com.github.mikephil.charting.charts.LineChart getRoot() {
        return chart;
    }

    @NonNull
    public static IncludeGrowthChartBinding bind(@NonNull View view) {
        // Guards against a null view at run time, since the NonNull annotation alone does not
        // prevent one.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // This throws ClassCastException when the view is not a LineChart, so bind suits only this
        // layout's root.
        @NonNull final com.github.mikephil.charting.charts.LineChart chart = (com.github.mikephil.charting.charts.LineChart) view;
        return new IncludeGrowthChartBinding(chart, chart);
    }

    @NonNull
    public static IncludeGrowthChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeGrowthChartBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // parent is used only to build layout params, because attachToRoot is false. The view is
        // attached below just when attachToParent is true, which then needs a non-null parent.
        View _view = inflater.inflate(R.layout.include_growth_chart, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
