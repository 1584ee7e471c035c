/*
 * Stand-in for Google Fit (play-services-fitness, not served by Maven Central): a field of a data type, whole-numbered (steps) or not (calories).
 */
package com.google.android.gms.fitness.data;

public class Field {

    public static final Field FIELD_STEPS = new Field("steps", true);
    public static final Field FIELD_CALORIES = new Field("calories", false);

    private final String name;
    private final boolean whole;

    private Field(String name, boolean whole) {
        this.name = name;
        this.whole = whole;
    }

    public String getName() {
        return name;
    }

    boolean isWhole() {
        return whole;
    }
}
