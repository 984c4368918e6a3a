/*
 * Resets today's coin-report counter and auto-coin flag in UserSetting, then sets the launcher
 * badge count to zero through ShortcutBadger.
 */
package gala.mix.app_cache.utils;

import android.content.Context;

import gala.mix.app_cache.xml.UserSetting;

import me.leolin.shortcutbadger.ShortcutBadger;

public class DataTool {
    public static void resetShortcutBadger(Context context) {
        UserSetting.setTodayCoinReported(context, 0);
        UserSetting.setTodayAutoCoinEnabled(context, false);
        ShortcutBadger.applyCount(context, 0);
    }
}
