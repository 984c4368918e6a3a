/*
 * Decides whether to store a user notification for a given type key. It reads today's walk record,
 * step history and the last stored notification of that type from Realm before calling
 * DBNotification.create. makeNotification dispatches on the key. Most branches first skip when the
 * stored notification is already marked notified within the same day, week, month or time window,
 * and then test a step or coin threshold. Several branches query through RxJava Singles and create
 * inside onSuccess, ignoring errors. setNotificationRead sets the notified fields that those skip
 * checks read.
 */
package gala.mix.place.service.notification;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;
import gala.mix.place.R;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.dialog.MoreActionDialog;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NotificationPlan {

    /**
     * Realm used for every lookup and every create, including those made later inside the Single
     * callbacks.
     */
    Realm realm;
    public NotificationPlan(Realm realm) {
        this.realm = realm;
    }

    /**
     * These string keys both pick the branch in makeNotification and are the stored type that
     * DBNotification.getNotification looks up, so changing a value stops it matching notifications
     * already stored under the old key.
     */
    public static class Type {
        public static final String daily_steps_record = "daily_steps_record";
        public static final String weekly_personal_best = "weekly_personal_best";
        public static final String monthly_personal_best = "monthly_personal_best";
        public static final String steps_10000 = "steps_10000";
        public static final String steps_7000 = "steps_7000";
        public static final String steps_3000 = "steps_3000";
        public static final String unclaimed_coins = "unclaimed_coins";
        public static final String inactivity = "inactivity";
        public static final String referral = "referral";
        public static final String activity_level_low = "activity_level_low";
        public static final String activity_level_high = "activity_level_high";
        public static final String mission = "mission";
        public static final String video_cooltime_done = "video_cooltime_done";
    }

    /**
     * Thresholds are strict: exactly 3000 steps returns false and 3001 returns true. This one
     * shares its limit with is_steps_3000, so both checks trip on the same step update in
     * StepManagerGoogleFit_main.
     */
    public static boolean is_daily_steps_record(int steps) {
        return steps > 3000;
    }
    public static boolean is_steps_10000(int steps) {
        return steps > 10000;
    }
    public static boolean is_steps_7000(int steps) {
        return steps > 7000;
    }
    public static boolean is_steps_3000(int steps) {
        return steps > 3000;
    }

    /**
     * An empty or null type returns at once, and an unknown type matches no branch and does
     * nothing. Synchronous branches create before returning, while the Single-based ones may
     * create later.
     */
    public void makeNotification(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return; 
        }
        if (type.equals(Type.daily_steps_record)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            if (walkDay == null) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);

            final int todayDate = JodaTimeMaker.getToday();
            // With no stored notification of this type, the step checks below go ahead, as in the
            // step threshold branches.
            if (notification != null) {
                int addedAt_date = notification.getAddedAt_date();

                Mylog.i("test.hong", "---date:" + addedAt_date + ", todayDate:" + todayDate);

                // Skips only when a notification was both shown and added today; one added today
                // but not yet shown does not block another check.
                if (notification.isNotifyed() && addedAt_date == todayDate) {
                    return;
                }
            }

            // Today's count is checked first, so the best-day query runs only after 3000 has been
            // passed.
            if (is_daily_steps_record(walkDay.getSteps())) {
                DBWalkDay.getDailyBestPlain(realm).subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
                    @Override
                    public void onSuccess(RealmResults<DBWalkDay> dbWalkDays) {
                        // The first result must itself exceed 3000 and be dated today, so only a
                        // record set today creates the notification; a failed query reaches
                        // onError and creates nothing.
                        if (dbWalkDays != null && dbWalkDays.size() > 0 && is_daily_steps_record(dbWalkDays.get(0).getSteps())) {
                            if (dbWalkDays.get(0).getDate() == todayDate) {
                                DBNotification.create(realm, type, context.getString(R.string.noti_msg_daily_steps_record));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });


            }
        } else if (type.equals(Type.weekly_personal_best)) {

            DBNotification noti = DBNotification.getNotification(realm, type);
            // Skips when the stored notification was already shown in the current week of the
            // year.
            if (noti != null && noti.isNotifyed() && JodaTimeMaker.getWeekOfYear() == noti.getWeekOfYear()) {
                return;
            }

            DBWalkDay.getWeeklyBest(realm, context).subscribeWith(new DisposableSingleObserver<WalkTemplate>() {
                @Override
                public void onSuccess(WalkTemplate dbWalkDay) {
                    if (dbWalkDay == null) {
                        return;
                    }

                    // Needs more than 2500 steps and, when a previous notification exists, more
                    // steps than it stored. With a prior 6000, a weekly best of 5800 creates
                    // nothing, while 6100 creates one carrying 6100.
                    if (dbWalkDay.getSteps() > 2500 && (noti == null || dbWalkDay.getSteps() > noti.getSteps())) {
                        DBNotification.create(realm, type, context.getString(R.string.noti_msg_weekly_personal_best), "0900", "2100", dbWalkDay.getSteps());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (type.equals(Type.monthly_personal_best)) {
            DBNotification noti = DBNotification.getNotification(realm, type);
            // Same rule as the weekly branch, keyed on the month of the year instead of the week.
            if (noti != null && noti.isNotifyed() && JodaTimeMaker.getDateTimeNow().getMonthOfYear() == noti.getMonth()) {
                return;
            }

             DBWalkDay.getMonthlyBest(realm, context).subscribeWith(new DisposableSingleObserver<WalkTemplate>() {
                @Override
                public void onSuccess(WalkTemplate dbWalkDay) {
                    // Same 2500 floor, and the result must beat the stored step count, as in the
                    // weekly case.
                    if (dbWalkDay.getSteps() > 2500 && (noti == null || dbWalkDay.getSteps() > noti.getSteps())) {
                        DBNotification.create(realm, type, context.getString(R.string.noti_msg_monthy_personal_best), "0900", "2100", dbWalkDay.getSteps());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });

        } else if (type.equals(Type.steps_10000)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            if (walkDay == null) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);

            // The 10000, 7000 and 3000 branches share this shape: skip if already shown today,
            // otherwise create when today's steps pass the strict threshold.
            if (notification != null && notification.isNotifyed() && notification.getAddedAt_date() == JodaTimeMaker.getToday()) {
                return;
            }

            if (is_steps_10000(walkDay.getSteps())) {
                DBNotification.create(realm, type, context.getString(R.string.noti_msg_steps_10000));
            }
        } else if (type.equals(Type.steps_7000)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            if (walkDay == null) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);

            if (notification != null && notification.isNotifyed() && notification.getAddedAt_date() == JodaTimeMaker.getToday()) {
                return;
            }

            if (is_steps_7000(walkDay.getSteps())) {
                DBNotification.create(realm, type, context.getString(R.string.noti_msg_steps_7000));
            }
        } else if (type.equals(Type.steps_3000)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            if (walkDay == null) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);

            if (notification != null && notification.isNotifyed() && notification.getAddedAt_date() == JodaTimeMaker.getToday()) {
                return;
            }

            if (is_steps_3000(walkDay.getSteps())) {
                DBNotification.create(realm, type, context.getString(R.string.noti_msg_steps_3000));
            }
        } else if (type.equals(Type.unclaimed_coins)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            // No reminder when today's record is missing or when automatic coin collection is
            // fully on.
            if (walkDay == null || walkDay.isAutoCoinCompletelyEnabled()) {
                return;
            }

            DBNotification notification = DBNotification.getNotification(realm, type);
            
            if (notification != null && JodaTimeMaker.getToday() == notification.getAddedAt_date() && notification.isNotifyed()) {
                return;
            }

            // Ten or more available coins triggers it; nine does not.
            if (walkDay.getCoinAvailable() >= 10) {
                DBNotification.create(realm, type, context.getString(R.string.noti_msg_unclaimed_coins), "2100", null);
            }
        } else if (type.equals(Type.inactivity)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            if (walkDay == null) {
                return;
            }
            // 3 * 3600 * 1000 is 10,800,000 ms, which is three hours, so nothing fires in the
            // first three hours after install.
            if (System.currentTimeMillis() < (DeviceSetting.getInstalledAt(context) + 3 * 3600 * 1000)) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);

            // The same three-hour spacing, measured from the last time this notification was
            // shown.
            if (notification != null && notification.isNotifyed() && ((System.currentTimeMillis() < (notification.getNotifyedAt() + (3*3600*1000))))) {
                return;
            }
            // Integer.valueOf("0900") parses to 900 and "2000" to 2000, so CSize receives numbers
            // rather than the strings passed to create.
            if (CSize.isBarelyMoveing(walkDay.getSteps(), walkDay.getUpdatedAt(), Integer.valueOf("0900"), Integer.valueOf("2000"))) {
                DBNotification.create(realm, type, context.getString(R.string.noti_msg_inactivity), "0900", "2000");
            }
        } else if (type.equals(Type.referral)) {
            // Created on every call, with no check for an earlier one.
            DBNotification.create(realm, type, context.getString(R.string.noti_msg_referral), "1000", "2000");
        } else if (type.equals(Type.activity_level_low)) {

            // Both activity-level branches need at least five records among those
            // getHistoryForXdays returns for 7; fewer does nothing.
            Single<RealmResults<DBWalkDay>> dbWalkDaysSingle = DBWalkDay.getHistoryForXdays(realm, 7);
            if (dbWalkDaysSingle == null) {
                return;
            }
            dbWalkDaysSingle.subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
                @Override
                public void onSuccess(RealmResults<DBWalkDay> dbWalkDays) {
                    if (dbWalkDays.size() >= 5) {
                        // The cast truncates the average of the steps field, so 2999.8 becomes
                        // 2999.
                        int avgSteps = (int) dbWalkDays.average("steps");

                        DBNotification notification = DBNotification.getNotification(realm, type);

                        // True only when the last stored notification was shown and its saved step
                        // average was not sedentary.
                        boolean isPassedLowSteps = notification != null && notification.isNotifyed() && !CSize.isSedentary(notification.getSteps());

                        // The boolean passed to create is false only when the average has turned
                        // sedentary after a shown non-sedentary one. Every other case, including
                        // the first run with no stored notification, passes true, and a record is
                        // created either way once five days exist.
                        if (CSize.isSedentary(avgSteps) && isPassedLowSteps) {
                            DBNotification.create(realm, false, type, context.getString(R.string.noti_msg_activity_level_low), "0900", "2100", avgSteps);
                        } else {
                            DBNotification.create(realm, true, type, context.getString(R.string.noti_msg_activity_level_low), "0900", "2100", avgSteps);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (type.equals(Type.activity_level_high)) {
            Single<RealmResults<DBWalkDay>> dbWalkDaysSingle = DBWalkDay.getHistoryForXdays(realm, 7);
            if (dbWalkDaysSingle == null) {
                return;
            }
            dbWalkDaysSingle.subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
                @Override
                public void onSuccess(RealmResults<DBWalkDay> dbWalkDays) {
                    if (dbWalkDays.size() >= 5) {
                        int avgSteps = (int) dbWalkDays.average("steps");

                        DBNotification notification = DBNotification.getNotification(realm, type);

                        // Mirrors the low branch, with CSize.isHighlyActive in place of
                        // isSedentary.
                        boolean isPassedHighSteps = notification != null && notification.isNotifyed() && !CSize.isHighlyActive(notification.getSteps());

                        if (CSize.isHighlyActive(avgSteps) && isPassedHighSteps) {
                            DBNotification.create(realm, false, type, context.getString(R.string.noti_msg_activity_level_high), "0900", "2100", avgSteps);
                        } else {
                            DBNotification.create(realm, true, type, context.getString(R.string.noti_msg_activity_level_high), "0900", "2100", avgSteps);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (type.equals(Type.video_cooltime_done)) {
            DBWalkDay walkDay = DBWalkDay.getToday();
            // Skipped when today's record has local auto coin on, while MoreActionDialog reports a
            // cool time, or when the user's token turns off video lottery notices; a missing
            // record does not block it.
            if (walkDay != null && walkDay.isAutoCoinLocallyEnabled()) {
                return;
            }
            if (MoreActionDialog.isInCoolTime(context)) {
                return;
            }
            if (!UserSetting.getTokenObject(context).isNotifiedByVideoLottery()) {
                return;
            }
            DBNotification notification = DBNotification.getNotification(realm, type);
            // The last shown notification of this type must be old enough for
            // TimeTool.isCacheTimeExpired to report 30 minutes as passed.
            if (notification != null && notification.isNotifyed() && !TimeTool.isCacheTimeExpired(notification.getNotifyedAt(), TimeUnit.MINUTES, 30L)) {
                return;
            }
            DBNotification.create(realm, type, context.getString(R.string.lottery_video_available), "0930", "2030");
        } 
    }

    /**
     * Stores a mission notification with the given text on each call; unlike makeNotification, it
     * checks for no earlier one.
     */
    public void getMission(String msg){
        DBNotification.create(realm, Type.mission, msg, "0900", "2100");
    }


    /**
     * Returns true only when the type is enabled in typeMaps and the notification was added on
     * today's date. A type absent from the map, or mapped to false, gives false.
     */
    public static boolean isDifferentDate(HashMap<String, Boolean> typeMaps, DBNotification notification) {
        Boolean enabled = typeMaps.get(notification.getType());

        boolean isToday = false;
        if (enabled != null && enabled) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(notification.getAddedAt());

            // Pads the year to four digits and the month and day to two, so the pieces join into a
            // yyyyMMdd number; Calendar.MONTH is zero-based, hence the +1.
            String year = String.format("%04d", calendar.get(Calendar.YEAR));
            String month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            String day = String.format("%02d", calendar.get(Calendar.DATE));

            Integer addAt = Integer.valueOf(String.format("%s%s%s", year, month, day));

            // Compared with JodaTimeMaker.getToday(), the same value makeNotification compares
            // getAddedAt_date against.
            if (addAt == JodaTimeMaker.getToday()) {
                isToday = true;
            }
        }
        return isToday;
    }
    /**
     * Sets the fields that the skip checks in makeNotification read, so after this call the same
     * type is held back for its day, week, month or time window. If the notification is a managed
     * Realm object, Realm requires the caller to have a write transaction open.
     */
    public static void setNotificationRead(DBNotification notification, long notifiedAt, String notifiedAtText) {
        notification.setNotifyed(true);
        notification.setNotifyedAt(notifiedAt);
        notification.setNotifyedAtText(notifiedAtText);
    }
}
