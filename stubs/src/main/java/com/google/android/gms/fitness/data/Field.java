// Stand-in for Google Fit's Field (play-services-fitness isn't served here): the steps field of the step count types.
package com.google.android.gms.fitness.data;

public final class Field {
    Field() {
    }
}
