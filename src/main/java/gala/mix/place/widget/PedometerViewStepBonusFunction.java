/*
 * Holds six values captured when it is built and, as an RxJava Function, hands them together with
 * the Boolean emitted upstream to a PedometerView method. Whatever that method returns becomes the
 * mapped item.
 */
package gala.mix.place.widget;

import io.reactivex.functions.Function;

public final class PedometerViewStepBonusFunction implements Function {
    public final PedometerView owner;
    public final int index;
    public final long timeMillis;
    public final int stepCount;
    public final int goal;
    public final long start;
    public final long end;

    public PedometerViewStepBonusFunction(PedometerView owner, int index, long timeMillis, int stepCount, int goal, long start, long end) {
        this.owner = owner;
        this.index = index;
        this.timeMillis = timeMillis;
        this.stepCount = stepCount;
        this.goal = goal;
        this.start = start;
        this.end = end;
    }


    @Override
    public final Object apply(Object it) throws Exception {
        // Any upstream item that is not a Boolean fails here with a ClassCastException.
        return this.owner._lambda$getAPIUserStepBonus$19$gala_mix_place_widget_PedometerView(index, timeMillis, stepCount, goal, start, end, (Boolean) it);
    }
}
