/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the chart description; the app only switches it off, and the stand-in has no text for it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
