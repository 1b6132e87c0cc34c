// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served): the chart's description label type; draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
