/*
 * Draws the same one-line page as its parent; withText stores the text, so only the type differs.
 */
package gala.mix.place.activity.window.offerwall;

import gala.mix.place.activity.window.lottery.LotteryStringFragment;

/**
 * Page of the free-coin video winners ticker on the mission screen.
 */
public class OfferwallStringFragment extends LotteryStringFragment {

    public static OfferwallStringFragment getInstance(String text) {
        return withText(new OfferwallStringFragment(), text);
    }
}
