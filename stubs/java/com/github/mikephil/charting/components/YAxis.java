/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a y axis (left or right), its labels drawn outside the bars; the stand-in has no limit
 * lines.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void removeAllLimitLines() {
    }
}
