/*
 * Store version of the lottery text page. getInstance passes a new instance through the inherited
 * withText helper, so it carries the given text.
 */
package gala.mix.place.activity.window.store;

import gala.mix.place.activity.window.lottery.LotteryStringFragment;

/**
 * Page of the store winners ticker.
 */
public class StoreStringFragment extends LotteryStringFragment {

    public static StoreStringFragment getInstance(String text) {
        return withText(new StoreStringFragment(), text);
    }
}
