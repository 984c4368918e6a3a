// Stand-in for Google Fit's Value (play-services-fitness isn't served here): an int field value.
package com.google.android.gms.fitness.data;

public class Value {
    private final int value;

    Value(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
