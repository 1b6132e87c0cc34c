// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served): the chart's legend settings; draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
