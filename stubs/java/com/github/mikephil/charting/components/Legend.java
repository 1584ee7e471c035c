/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the legend, a colour square and label for each data set under the chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
