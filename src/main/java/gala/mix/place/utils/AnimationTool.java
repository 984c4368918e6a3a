/*
 * Plays a single pulse on a view. After a two-second delay it scales the view from 1 to 1.5 and
 * back again. X and Y are driven by two separate animators that are started together.
 */
package gala.mix.place.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationTool {
    public static void startAnimation(View v, long duration) {
        getShadowXAnimator(v, duration).start();
        getShadowYAnimator(v, duration).start();
    }

    private static Animator getShadowXAnimator(View v, long duration) {
        ObjectAnimator o = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.5f);
        o.setStartDelay(2000);
        o.setInterpolator(new DecelerateInterpolator(1.25f));
        // REVERSE with one repeat makes the second pass run from 1.5 back to 1, so each axis takes
        // twice the given duration after the delay.
        o.setRepeatMode(ObjectAnimator.REVERSE);
        o.setRepeatCount(1);
        o.setDuration(duration);
        return o;
    }

    private static Animator getShadowYAnimator(View v, long duration) {
        ObjectAnimator o = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.5f);
        o.setStartDelay(2000);
        o.setInterpolator(new DecelerateInterpolator(1.25f));
        o.setRepeatMode(ObjectAnimator.REVERSE);
        o.setRepeatCount(1);
        o.setDuration(duration);
        return o;
    }
}
