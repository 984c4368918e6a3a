/*
 * Decides which fixed coin-balance thresholds to report for an event, and reports each one at most
 * once by saving in SharedPreferences the highest threshold already returned.
 * getEventCoinBalancesToCall filters in order: the update time must not be before the event start,
 * the balance must reach the smallest threshold, the balance must exceed the saved maximum, and
 * the saved maximum must be below the largest threshold.
 */
package gala.mix.app_cache.xml;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class KochavaSetting {
    public static final String PREF_File = "KochavaSetting";

    private static final String PREF_KEY_EVENT_COIN_BALANCE_MAX = "PREF_KEY_EVENT_COIN_BALANCE_MAX";

    private static final String eventStartDateString = "2022-11-30T00:00:00+0000";
    //balance thresholds
    private static final int[] eventCoinBalances = {300,3000,10000,15000};

    public static void clear(Context context){
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();

        editor.remove(PREF_KEY_EVENT_COIN_BALANCE_MAX);

        editor.apply();
    }

    public static boolean hasEnoughCoinBalance(int balance) {
        //min
        return balance >= eventCoinBalances[0];
    }

    public static List<Integer> getEventCoinBalancesToCall(Context context, int balance, String updatedDateTime) {
        //Firstly Check event start Date
        DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

        // The input must match the millisecond pattern with no offset, so it is read in the
        // default time zone; any other format throws IllegalArgumentException.
        DateTime updatedDate = parser.parseDateTime(updatedDateTime);
        DateTime eventStartDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(eventStartDateString);

        if (updatedDate.isBefore(eventStartDate)) {
            return Collections.emptyList();
        }

        //Secondly Check min balance point
        if (!hasEnoughCoinBalance(balance)) {
            return Collections.emptyList();
        }

        SharedPreferences settings = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);

        //Thirdly highest one time
        int historyHighestBalance = settings.getInt(PREF_KEY_EVENT_COIN_BALANCE_MAX, 0);

        if (balance <= historyHighestBalance) {
            return Collections.emptyList();
        }

        //Fourthly stop once the highest threshold was reported
        if (historyHighestBalance >= eventCoinBalances[eventCoinBalances.length-1]) {
            return Collections.emptyList();
        }

        // For example, a saved 300 and a balance of 12000 give [3000, 10000] and save 10000. A
        // later balance of 12500 passes the earlier checks but crosses no threshold, so an empty
        // list is returned and nothing is saved.
        List<Integer> reportBalanceList = new ArrayList<>();
        //every threshold passed since the last saved highest one
        for (int i : eventCoinBalances) {
            if (historyHighestBalance < i && balance>=i) {
                reportBalanceList.add(i);
            }
        }
        if (reportBalanceList.isEmpty()) {
            return Collections.emptyList();
        }
        int lastBalance = reportBalanceList.get(reportBalanceList.size()-1);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREF_KEY_EVENT_COIN_BALANCE_MAX, lastBalance);

        editor.apply();

        return reportBalanceList;
    }
}
