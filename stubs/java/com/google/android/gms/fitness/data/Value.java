/*
 * Stand-in for Google Fit (play-services-fitness, not served by Maven Central): the value of one field of a data point.
 */
package com.google.android.gms.fitness.data;

public class Value {

    private final boolean whole;
    private int intValue;
    private float floatValue;

    Value(boolean whole) {
        this.whole = whole;
    }

    public void setInt(int value) {
        intValue = value;
        floatValue = value;
    }

    public int asInt() {
        return intValue;
    }

    public float asFloat() {
        return floatValue;
    }

    @Override
    public String toString() {
        return whole ? String.valueOf(intValue) : String.valueOf(floatValue);
    }
}
