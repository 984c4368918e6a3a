// Stand-in for Google Fit's DataType (play-services-fitness isn't served here): the two step count types, each with one
// field, the number of steps.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType();
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType();
    private static final List<Field> STEPS = Collections.singletonList(new Field());

    private DataType() {
    }

    public List<Field> getFields() {
        return STEPS;
    }
}
