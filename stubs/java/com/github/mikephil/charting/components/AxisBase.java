/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): an axis; its minimum, when set, is where the axis starts. The stand-in draws no grid lines
 * and puts a label at every bar, so grid and granularity settings change nothing.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private Float axisMinimum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The minimum set with setAxisMinimum, or null. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }
}
