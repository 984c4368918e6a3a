/*
 * A Realm-stored record of one day's walking activity, keyed by an integer date in yyyyMMdd form,
 * together with static helpers that create, merge, query and aggregate those rows. Rows are
 * created or merged by the create/insert helpers inside a caller's write transaction. Server
 * statistics arrive through insertServerData, which converts each DUserStat with setServerStat and
 * adds only dates not yet stored. Read helpers wrap async queries in RxJava Singles or Observables
 * that wait for the load to finish. The weekly and monthly helpers average the rows of each
 * Sunday-to-Saturday week or calendar month, exclude today, and use -1 steps to mark a period with
 * no data. Coin helpers derive a day's coins as steps divided by 100, capped by
 * CSize.getMaxCoin().
 */
package gala.mix.app_cache.realm;

import android.content.Context;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.DUserStat;
import gala.mix.app_cache.realm.rePack.WalkDay;
import gala.mix.app_cache.realm.rePack.WalkMonthly;
import gala.mix.app_cache.realm.rePack.WalkWeekly;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_cache.utils.DataTool;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A persisted day row that also implements WalkTemplate, so a day can be returned in the same
 * lists and best-of results as WalkWeekly and WalkMonthly entries.
 */
public class DBWalkDay extends RealmObject implements WalkTemplate {
    /**
     * Day key as yyyyMMdd digits. Because numeric order matches calendar order, every range query
     * below (greaterThan, lessThan, sorting by date) compares these ints directly.
     */
    @PrimaryKey
    int date;

    /**
     * Copied by copyWalkDay and exported by toJson, but not copied by copyWalkDayForToken.
     */
    int stepsCounter;
    int stepsAccelerometer;

    /**
     * Indexed because the best-day queries sort on it. The value -1 appears only on unsaved
     * placeholder objects that mean "no data".
     */
    @Index
    int steps;
    /**
     * Filled by setActivityData and setServerStat, and summed and averaged by getWeekly and
     * getMonthly.
     */
    int distanceInCm;
    int kCalories;
    long activeTimeInMilliseconds;
    int walkTime;

    long sensorActivatedAt;
    long updatedAt;

    /**
     * Copied only by copyWalkDayForToken; copyWalkDay leaves it unchanged.
     */
    int stepReported;
    int coinReported; //coins collected through steps
    /**
     * Coins in flight. getCoinAvailable() subtracts them together with coinReported, so the same
     * steps are not offered twice.
     */
    int coinTransferring;
    /**
     * Compared in shouldShowAd against coinReported plus the coins about to be rewarded.
     */
    int coinNextAd;  //coins we collected in a day will need to reach this number in order to show ADs

    /**
     * Profile snapshot taken from DProfile by setActivityData, so a stored day keeps the body
     * values its calories and distance were computed with.
     */
    int gender;
    double heightInCm;
    double weightInKg;

    /**
     * whether the row has been imported to remote server
     */
    @Index
    boolean synced;

    /**
     * timestamp of time at which Auto Coin was first enabled locally, 0 if not enabled
     */
    long autoCoinEnabledLocallyAt;
    /**
     * timestamp of time at which Auto Coin was first enabled remotely, 0 if not enabled
     */
    long autoCoinEnabledRemotelyAt;

    /**
     * Short weekday name of this row's date in the default locale, taken from the DateTime that
     * getDateTime rebuilds from the int key.
     */
    @Override
    public String getXText() {
        DateTime day = getDateTime( date );
        return day.dayOfWeek().getAsShortText();
    }

    /**
     * Not persisted: it exists only on the in-memory object and is copied by both copy methods.
     */
    @Ignore
    String selectedDateRange; //use when displaying summary

    /**
     * Realm needs a public no-argument constructor to build managed instances. insertServerData
     * and getDailyBest also use it for unmanaged objects.
     */
    public DBWalkDay() {

    }

    /**
     * Copies activity, sensor counters, profile, sync flag and both auto-coin timestamps. It
     * leaves out the date (the target's primary key is set at creation) and all coin fields.
     */
    public void copyWalkDay(DBWalkDay day) {
        steps = day.steps;
        kCalories = day.kCalories;
        distanceInCm = day.distanceInCm;
        activeTimeInMilliseconds = day.activeTimeInMilliseconds;
        updatedAt = day.updatedAt;
        sensorActivatedAt = day.sensorActivatedAt;
        stepsCounter = day.stepsCounter;
        stepsAccelerometer = day.stepsAccelerometer;
        selectedDateRange = day.selectedDateRange;
        walkTime = day.walkTime;
        //profile
        gender = day.gender;
        heightInCm = day.heightInCm;
        weightInKg = day.weightInKg;
        synced = day.synced;

        autoCoinEnabledLocallyAt = day.autoCoinEnabledLocallyAt;
        autoCoinEnabledRemotelyAt = day.autoCoinEnabledRemotelyAt;
    }

    /**
     * The coin variant: copies stepReported and the three coin fields, but not stepsCounter,
     * stepsAccelerometer or the auto-coin timestamps, which keep the target's values.
     */
    public void copyWalkDayForToken(DBWalkDay day) {
        steps = day.steps;
        kCalories = day.kCalories;
        distanceInCm = day.distanceInCm;
        activeTimeInMilliseconds = day.activeTimeInMilliseconds;
        updatedAt = day.updatedAt;
        sensorActivatedAt = day.sensorActivatedAt;
        stepReported = day.stepReported;
        coinReported = day.coinReported;
        coinNextAd = day.coinNextAd;
        coinTransferring = day.coinTransferring;
        selectedDateRange = day.selectedDateRange;
        walkTime = day.walkTime;
        //profile
        gender = day.gender;
        heightInCm = day.heightInCm;
        weightInKg = day.weightInKg;
        synced = day.synced;
    }

    /**
     * Exports the day using the server's key names. The date must have exactly 8 digits, otherwise
     * substring throws, and that exception is not caught here.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            String strDate = String.valueOf( getDate() ); // yyyyMMdd (int)
            strDate = strDate.substring(0,4)  // yyyy
                + "-"
                + strDate.substring(4,6)  // MM
                + "-"
                + strDate.substring(6,8); // dd
            obj.put("Date", strDate);
            obj.put("Steps", getSteps());
            obj.put("DistanceInCm", getDistanceInCm());
            obj.put("KCalories", getkCalories());
            obj.put("Gender", getGender());
            obj.put("HeightInCm", getHeightInCm());
            obj.put("WeightInKg", getWeightInKg());
            obj.put("activeTimeInMilliseconds", getActiveTimeInMilliseconds());
            obj.put("stepsCounter", getStepsCounter());
            obj.put("stepsAccelerometer", getStepsAccelerometer());
        } catch ( JSONException ignored) {}
        return obj;
    }

    /**
     * Find-or-create for one date. Must run inside a write transaction, because createObject needs
     * one. An existing row is returned unchanged.
     */
    public static DBWalkDay createNewDay( Context context, Realm realm, int date ) {
        //see if the record is already inserted
        DBWalkDay day = realm
                .where(DBWalkDay.class)
                .equalTo("date", date )
                .findFirst();
        if (day == null) {

            // Creates the row with the given date as its primary key, so the other fields start at
            // their Java defaults (0, false).
            day = realm.createObject(DBWalkDay.class, date);

            //this will be used when we add data
            day = realm.copyToRealm(day);

            //only do the badge reset at the first time
            DataTool.resetShortcutBadger(context);
        }
        return day;
    }

    /**
     * copy day's data to DB
     * @param realm opened realm
     * @param day object initiated populated walkDay object
     */
    public static void insertWalkDay( Realm realm, DBWalkDay day ) {
        DBWalkDay dbDay = realm
            .where(DBWalkDay.class)
            .equalTo("date", day.getDate())
            .findFirst();
        if ( dbDay == null ) {
            dbDay = realm.createObject(DBWalkDay.class, day.getDate());
            // copyWalkDay does not copy the date. The key comes from the createObject call just
            // above.
            dbDay.copyWalkDay( day );

            //this will be used when we add data
            realm.insert( dbDay );
        }
    }

    /**
     * create realm day data
     *
     * @param realm opened realm
     * @param day walk day
     */
    public static void createWalkDay( Context context, Realm realm, DBWalkDay day ) {
        DBWalkDay dbDay = realm
            .where(DBWalkDay.class)
            .equalTo("date", day.getDate())
            .findFirst();
        if ( dbDay == null ) {
            dbDay = realm.createObject(DBWalkDay.class, day.getDate());
            // The badge reset runs only when this date's row is created for the first time.
            DataTool.resetShortcutBadger(context);
        }
        dbDay.copyWalkDay( day );

        // this will be used when we add data
        realm.insert( dbDay );
    }

    /**
     * Like createWalkDay, but through copyWalkDayForToken: coin fields are overwritten and the
     * stored auto-coin timestamps are kept.
     */
    public static void createWalkDayFromToken( Context context, Realm realm, DBWalkDay day ) {
        DBWalkDay dbDB = realm
                .where(DBWalkDay.class)
                .equalTo("date", day.getDate())
                .findFirst();
        if ( dbDB == null ) {
            //only do the badge reset at the first time
            dbDB = realm.createObject(DBWalkDay.class, day.getDate());
            DataTool.resetShortcutBadger(context);
        }
        dbDB.copyWalkDayForToken( day );

        //this will be used when we add data
        realm.insert( dbDB );
    }

    /**
     * Looks up today's row by key. Since date is the primary key there is at most one match, and
     * null is returned when today has no row.
     */
    public static DBWalkDay getToday() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults results = realm
                .where(DBWalkDay.class)
                .equalTo("date", JodaTimeMaker.getToday() )
                .findAll()
                .sort("date", Sort.DESCENDING );
            if ( results != null && results.size() > 0 ) {
                return (DBWalkDay) results.first();
            }
            return null;
        }
    }

    /**
     * Returns a detached copy of today's row. The copy is made before try-with-resources closes
     * the Realm, so the caller can read it afterwards and outside any thread confinement.
     */
    public static DBWalkDay getTodayCopy() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults results = realm
                    .where(DBWalkDay.class)
                    .equalTo("date", JodaTimeMaker.getToday() )
                    .findAll()
                    .sort("date", Sort.DESCENDING );
            if ( results != null && results.size() > 0 ) {
                return realm.copyFromRealm( Objects.requireNonNull((DBWalkDay) results.first()));
            }
            return null;
        }
    }

    /**
     * Records the moment auto coin was first enabled on today's row, in an async transaction. If
     * today has no row, nothing is written.
     */
    public static void setAutoCoinEnabledLocallyAt() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync( r -> {
                DBWalkDay day;
                RealmResults results = r
                        .where(DBWalkDay.class)
                        .equalTo("date", JodaTimeMaker.getToday() )
                        .findAll()
                        .sort("date", Sort.DESCENDING );
                if ( results != null && results.size() > 0 ) {
                    day = (DBWalkDay) results.first();
                    // The check keeps the first timestamp. Calling this again later never moves
                    // the time forward.
                    if ( ! day.isAutoCoinLocallyEnabled() ) day.setAutoCoinEnabledLocallyAt( System.currentTimeMillis() );
                }
            });
        }
    }

    /**
     * Emits the matching rows once the async query has loaded: asFlowable may first emit unloaded
     * results, which the isLoaded filter drops. Returns null instead of a Single when the query
     * setup throws, so callers must check for null.
     */
    public static Single<RealmResults<DBWalkDay>> getDBWalkDaySingle( Realm realm, int day ) {
        try {
            return realm
                    .where(DBWalkDay.class)
                    .equalTo("date", day)
                    .findAllAsync()
                    .sort("date", Sort.DESCENDING)
                    .asFlowable()
                    .filter( RealmResults::isLoaded )
                    .firstOrError();
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * get the DB Walk day for day
     * @param realm the instance of realm
     * @param day the day formated as yyyyMMdd
     * @return walk DB day
     */
    public static DBWalkDay getDBWalkDay( Realm realm, int day ) {
        DBWalkDay w;
        try {
            w = realm.where(DBWalkDay.class)
                    .equalTo("date", day)
                    .findFirst();
        } catch ( RealmException e ) {
            w = null;
        }
        return w;
    }

    /**
     * Sets steps, then derives calories and distance from those steps and the stored profile, and
     * records the profile values used.
     */
    public void setActivityData( Context context, int steps) {
        DProfile dProfile = UserSetting.getProfile(context);
        setSteps( steps );
        // The values are formatted with "%.0f" (half-up, so 12.5 becomes "13") and parsed back to
        // an int. Locale.US keeps the digits plain, with no grouping, so Integer.valueOf can parse
        // them.
        setkCalories( Integer.valueOf(String.format(Locale.US,"%.0f", MeasureConverter.getCalories( steps, dProfile ) )) );
        setDistanceInCm( Integer.valueOf(String.format(Locale.US,"%.0f", MeasureConverter.getDistanceInMeter( steps, dProfile ) ) ) );
        setGender( dProfile.getGender() );
        setHeightInCm( dProfile.getHeightInCm() );
        setWeightInKg( dProfile.getWeightInKg() );
    }

    /**
     * Turns one server statistic into a day: it marks the day synced and converts the "yyyy-MM-dd"
     * string to the int key by stripping the dashes. Profile, coin and sensor fields stay at their
     * defaults.
     */
    public void setServerStat(DUserStat dUserStat) {
        setSynced(true);
        setSteps( dUserStat.getSteps() );
        setDate( Integer.valueOf( dUserStat.getDate().replace("-", "") ) );
        setkCalories( dUserStat.getkCalories() );
        setDistanceInCm( dUserStat.getDistanceInCm() );
        setActiveTimeInMilliseconds( dUserStat.getActiveTimeInMilliseconds() );
    }

    /**
     * Rebuilds a DateTime from a yyyyMMdd int. The time of day and time zone come from the current
     * moment.
     */
    public static DateTime getDateTime( int day ) {
        String strDay = String.valueOf( day );
        // Year, then month, then day: if the current day-of-month does not fit the target month,
        // Joda clamps it for a moment (31 becomes 30), but the final withDayOfMonth sets the real
        // day anyway.
        return JodaTimeMaker.getDateTimeNow()
                .withYear( Integer.valueOf( strDay.substring(0,4) ) )
                .withMonthOfYear( Integer.valueOf( strDay.substring(4,6) ) )
                .withDayOfMonth( Integer.valueOf( strDay.substring(6,8) ) );
    }

    /**
     * count how many days between date & day
     * @param date datetime of the first day
     * @param day day
     * @return the number of days between date and day
     */
    public static int getDaysBetween( DateTime date, int day ) {
        DateTime dayTime = getDateTime( day );
        Days days = Days.daysBetween( date.toLocalDate(), dayTime.toLocalDate() );
        return days.getDays();
    }

    /**
     * Builds exactly 7 WalkDay entries, oldest first, for startTimeDate-6 through startTimeDate.
     * Precondition: days is sorted ascending and contains only dates in that window, because a
     * single cursor walks it. Example: rows only for day-5 and day-2 give real values at positions
     * 1 and 4 and -1 placeholders everywhere else.
     */
    private static Single<List<WalkTemplate>> insertEmptyDays( Context context, RealmResults<DBWalkDay> days, int startTimeDate ) {
        List<WalkTemplate> dBWalkDays = new ArrayList<>();

        // i runs from 6 down to 0, so 7 iterations and 7 entries.
        int loopCount = 6;
        int index = 0; // position of the next unmatched logged day
        for ( int i = loopCount ; i >= 0; i-- ) {
            DateTime me = getDateTime( startTimeDate ).minusDays( i );
            // The cursor advances only on a match, so each stored row is used once, in date order.
            if ( index <= days.size() - 1 && getFormatedDate( me ) == days.get( index ).getDate() ) {
                DBWalkDay d = days.get( index );
                dBWalkDays.add(
                        new WalkDay(d.getDate(),
                                d.getSteps(),
                                d.getkCalories(),
                                d.getDistanceInCm(),
                                DateUtils.formatDateTime( context, me, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL  )
                        ) );
                index++;
            } else {
                dBWalkDays.add(
                    new WalkDay( getFormatedDate( me ),
                            -1, // set steps to -1 undefined
                            DateUtils.formatDateTime( context, me, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL  )
                    ) );
            }
        }
        return Single.just(dBWalkDays);
    }

    /**
     * fix mislogged data
     * @return Single of boolean (true: success, false: failed / error)
     */
    public static Single<Boolean> replace75KSteps() {
        try {
            // This Realm is not closed by try-with-resources. It stays open until doFinally below,
            // because the async query and the transaction both use it after this method returns.
            Realm realm = Realm.getDefaultInstance();
            {
                return realm.where( DBWalkDay.class )
                        .beginGroup()
                        .lessThan("date", JodaTimeMaker.getToday() )
                        .greaterThanOrEqualTo("steps", 75000 )
                        .endGroup()
                        .findAllAsync()
                        .asFlowable()
                        .filter( RealmResults::isLoaded )
                        .firstOrError()
                        .flatMap( list -> {
                            if ( list != null && list.size() > 0 ) {
                                // If a transaction is already open on this Realm,
                                // executeTransaction would throw, so in that case the update is
                                // skipped and true is still emitted.
                                if ( !realm.isInTransaction() ) {
                                    realm.executeTransaction( r -> {
                                        for ( DBWalkDay day : list ) {
                                            // Each row is looked up again by key inside the
                                            // transaction and its steps set there.
                                            r.where( DBWalkDay.class )
                                                .equalTo( "date", day.getDate() )
                                                .findFirst()
                                                    .setSteps( 20000 );
                                        }
                                    });
                                }
                            }
                            return Single.just( true );
                        })
                        .doFinally( realm::close );
            }
        } catch ( RealmException e ) {
            return Single.just( false );
        }
    }

    /**
     * Uses yesterday as the upper bound, so today's row is left out.
     */
    public static Single<RealmResults<DBWalkDay>> getHistoryForXdays( Realm realm, int numbDays ) {
        return getHistoryForXdays( realm, JodaTimeMaker.getDateTimeNow().minusDays( 1 ), numbDays );
    }

    /**
     * Rows with date greater than JodaTimeMaker.getDay(numbDays) (exclusive) and up to startDay
     * (inclusive), ascending. startDay affects only the upper bound. Returns null if the query
     * setup throws.
     */
    public static Single<RealmResults<DBWalkDay>> getHistoryForXdays( Realm realm, DateTime startDay, int numbDays ) {
        int insertEmptyDays = JodaTimeMaker.getDay( numbDays );
        int endCreateFromThisDay = getFormatedDate( startDay );
        try {
            return realm
                    .where(DBWalkDay.class)
                    .beginGroup()
                    .greaterThan("date", insertEmptyDays )
                    .lessThanOrEqualTo("date", endCreateFromThisDay )
                    .endGroup()
                    .findAllAsync()
                    .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                    .asFlowable()
                    .filter( RealmResults::isLoaded )
                    .firstOrError();
        } catch ( RealmException e ) {
        return null;
        }
    }

    /**
     * Get one day of logs before today.
     * @param realm the context realm
     * @return the DBWalkday, return null if there is nothing
     */
    public static DBWalkDay getOnePrevious( Realm realm ) {
        int todayToInt = getFormatedDate( JodaTimeMaker.getDateTimeNow() );
        try {
            return realm
                .where(DBWalkDay.class)
                .lessThan("date", todayToInt )
                .findFirst();
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * get all history
     * @param realm opened realm
     * @return list of Walkdays
     */
    public static Single<RealmResults<DBWalkDay>> getHistoryAll( Realm realm ) {
        int today = getFormatedDate( JodaTimeMaker.getDateTimeNow() );
        try {
            return realm
                    .where(DBWalkDay.class)
                    .lessThan("date", today )
                    .findAllAsync()
                    .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                    .asFlowable()
                    .filter( RealmResults::isLoaded )
                    .firstOrError();
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * True once three or more rows exist. The query has no date filter, so today's row counts as
     * well. limit(3) keeps the count from growing beyond 3.
     */
    public static boolean hasMoreThanTwoPreviousLogs() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(DBWalkDay.class)
                .limit(3)
                .count() > 2;
        }
    }

    /**
     * Unsynced rows before today, ascending. Loaded synchronously, and null if the query throws.
     */
    public static RealmResults<DBWalkDay> getAllUnsyncedList( Realm realm, int today ) {
        try {
            return realm
                    .where(DBWalkDay.class)
                    .lessThan("date", today )
                    .equalTo("synced", false )
                    .findAll()
                    .sort("date", Sort.ASCENDING ); //default is Sort.ASCENDING
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * mark all days previous to today to be synced_status
     * @param today today
     */
    public static void setAllListSynced( int today ) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction( r -> {
                RealmResults<DBWalkDay> list = DBWalkDay.getAllUnsyncedList( r, today );
                if ( list.size() > 0 ) {
                    for ( DBWalkDay day : list ) {
                        day.setSynced(true);
                    }
                }
            });
        } catch ( RealmException ignored) {}
    }

    /**
     * insert all server data into local DB
     * @param list list of server stat
     */
    public static void insertServerData( ArrayList<DUserStat> list) {
        insertServerData( list, false );
    }

    /**
     * With cleanPrevious, every row before today is deleted first, so the server list replaces
     * local history while today's row is kept. Without it, insertWalkDay skips dates already
     * stored, so local rows take precedence. Everything runs in one transaction.
     */
    public static void insertServerData( ArrayList<DUserStat> list, boolean cleanPrevious ) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction( r -> {
                if ( cleanPrevious ) {
                    int today = JodaTimeMaker.getToday();
                    r.where(DBWalkDay.class)
                            .lessThan("date", today )
                            .findAll()
                            .deleteAllFromRealm();
                }

                for ( DUserStat item : list ) { // add all server data
                    DBWalkDay w = new DBWalkDay();
                    w.setServerStat( item );
                    insertWalkDay( r, w );
                }
            });
        } catch (RealmException ignored) {}
    }

    /**
     * Get here weekly data, from Sunday to Saturday.
     * @param startTime a day of the week
     * @return list of weekly data
     */
    public static Observable<RealmResults<DBWalkDay>> get1Week( Realm realm, DateTime startTime ) {

        int start;
        int end;
        // A Sunday starts its own week, and the Saturday of the following Monday-based week is 6
        // days later. Example for a Wednesday: start is the Sunday 3 days earlier (the last day of
        // the previous Monday-based week), and end is the Saturday 3 days later.
        if (startTime.getDayOfWeek() == 7) {
            start = getFormatedDate(startTime);
            end = getFormatedDate( startTime.plusWeeks( 1 ).withDayOfWeek( 6 ) );
        } else {
            start = getFormatedDate( startTime.minusWeeks( 1 ).withDayOfWeek( 7 ) );
            end = getFormatedDate( startTime.withDayOfWeek( 6 ) );
        }

        return realm
                .where(DBWalkDay.class)
                .beginGroup()
                .greaterThanOrEqualTo("date", start )
                .lessThanOrEqualTo("date", end )
                .endGroup()
                .findAllAsync()
                .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                .asFlowable()
                .filter( RealmResults::isLoaded )
                .firstOrError()
                .toObservable();
    }

    /**
     * get how many 1-week frames from first log till now
     * @param startTime time now
     * @return the number of weeks inclusive
     */
    public static int get1WeekCount( Realm realm, DateTime startTime ) {
        int end = getFormatedDate( startTime );
        DBWalkDay day = null;
        try {
            day = realm
                    .where(DBWalkDay.class)
                    .lessThanOrEqualTo("date", end )
                    .findAll()
                    .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                    .first();
        } catch (Exception ignored) {}
        if ( day == null ) return 0;

        DateTime firstLaunch = JodaTimeMaker.getDateTimeNow( startTime, day.getDate() );
        // The end is startTime plus one day, so startTime's own day is counted. getStandardDays
        // truncates partial days.
        Interval interval = new Interval( firstLaunch, startTime.plusDays(1) );
        int ret = (int) interval.toDuration().getStandardDays();

        // Ceiling division: 10 days gives 1 full week plus a remainder, so 2 frames. 14 days gives
        // exactly 2.
        int r = ret % 7 > 0 ? 1 : 0;

        return r + ret / 7;
    }

    /**
     * get how many 7-week (49 days) frames from first log till now
     * @param startTime time now
     * @return the number of frames inclusive
     */
    public static int get7WeeksCount( Realm realm, DateTime startTime ) {
        int end = getFormatedDate( startTime );
        DBWalkDay day = null;
        try {
            day = realm
                    .where(DBWalkDay.class)
                    .lessThanOrEqualTo("date", end )
                    .findAll()
                    .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                    .first();
        } catch (Exception ignored) {}

        if ( day == null ) return 0;

        // Saturday (6) stays as it is. Sunday (7) moves 6 days to the next Saturday. Any other day
        // moves 6 - dayOfWeek days, so a Wednesday (3) moves 3 days.
        if ( startTime.getDayOfWeek() != 6 ) {
            if ( startTime.getDayOfWeek() == 7 ) {
                startTime = startTime.plusDays( 6 );
            } else {
                startTime = startTime.plusDays( 6 - startTime.getDayOfWeek() );
            }
        }
        DateTime firstLaunch = JodaTimeMaker.getDateTimeNow( startTime, day.getDate() );

        Interval interval = new Interval( firstLaunch, startTime.plusDays(1) );
        int ret = (int) interval.toDuration().getStandardDays();

        // Ceiling division by 49: 50 days gives 2 frames.
        int r = ret % 49 > 0 ? 1 : 0;

        return r + ret / 49;
    }

    /**
     * get how many 7-month frames from first log till now
     * @param startTime time now
     * @return the number of 7-month frames inclusive
     */
    public static int get7MonthCount( Realm realm, DateTime startTime ) {
        int end = getFormatedDate( startTime );
        DBWalkDay day = null;
        try {
            day = realm
                    .where(DBWalkDay.class)
                    .lessThanOrEqualTo("date", end )
                    .findAll()
                    .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                    .first();
        } catch (Exception ignored) {}
        if ( day == null ) return 0;

        DateTime firstLaunch = JodaTimeMaker.getDateTimeNow( day.getDate() );
        int ret;
        // Same year: an inclusive month count, so a first log in March seen in May gives 3.
        if ( startTime.getYear() == firstLaunch.getYear() ) {
            ret = startTime.getMonthOfYear() - firstLaunch.getMonthOfYear() + 1;
        } else {
            // Across years: each full year in between adds 12, plus the months left in the first
            // year (13 - firstMonth) and the months so far in the current year. A first log in
            // November seen in the next February gives 0 + 13 - 11 + 2 = 4.
            ret = startTime.getYear() - firstLaunch.getYear();
            int diff = ( ret > 1 ) ? ( ret - 1 ) * 12 : 0;
            diff = diff
                + 13 - firstLaunch.getMonthOfYear()
                + startTime.getMonthOfYear();
            ret = diff;
        }

        // Ceiling division by 7: 4 months gives 1 frame, 8 gives 2.
        int r = ret % 7 > 0 ? 1 : 0;
        return r + ret / 7;
    }

    /**
     * get here weekly data. This includes this day and 6 days previous.
     * @return list of weekly data
     */
    public static Single<List<WalkTemplate>> getLast1WeekForFragment( Context context, DateTime startTime ) {
        int start = getFormatedDate( startTime.minusDays(6) );
        int end = getFormatedDate( startTime );

        return Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap( r -> {
                    int today = JodaTimeMaker.getToday();
                    try (Realm realm = Realm.getDefaultInstance()) {
                        RealmResults list = realm
                            .where(DBWalkDay.class)
                            .beginGroup()
                            .greaterThanOrEqualTo("date", start )
                            .lessThanOrEqualTo("date", end )
                            .lessThan("date", today )
                            .endGroup()
                            .findAll()
                            .sort("date", Sort.ASCENDING);
                        // insertEmptyDays copies every value into plain WalkDay objects before the
                        // Realm closes, so the emitted list does not depend on the closed Realm.
                        return insertEmptyDays( context, list, end );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Get here weekly data, from Sunday to Saturday.
     * @param startTime a day of the week
     * @return list of weekly data
     */
    public static Observable<RealmResults<DBWalkDay>> get7Weeks( Realm realm, DateTime startTime ) {
        int start;
        int end;
        if (startTime.getDayOfWeek() == 7) {
            start = getFormatedDate(startTime);
            end = getFormatedDate( startTime.plusWeeks( 1 ).withDayOfWeek( 6 ) );
        } else {
            start = getFormatedDate( startTime.minusWeeks( 1 ).withDayOfWeek( 7 ) );
            end = getFormatedDate( startTime.withDayOfWeek( 6 ) );
        }

        return realm
                .where(DBWalkDay.class)
                .beginGroup()
                .greaterThanOrEqualTo("date", start )
                .lessThanOrEqualTo("date", end )
                .endGroup()
                .findAllAsync()
                .sort("date", Sort.ASCENDING) //default is Sort.ASCENDING
                .asFlowable()
                .filter( RealmResults::isLoaded )
                .firstOrError()
                .toObservable();
    }

    /**
     * Get fragment data for 7 weeks
     * @param weekNow this week
     * @return list of walk template
     */
    public static Single<List<WalkTemplate>> get7WeeksForFragment( Context context, DateTime weekNow ) {

        return Single.just(true)
            .subscribeOn(Schedulers.io())
            .flatMap( (r) -> {
                try (Realm realm = Realm.getDefaultInstance()) {
                    List<WalkTemplate> nRet = new ArrayList<>();
                    boolean isEmpty = true;

                    DateTime now = JodaTimeMaker.getDateTimeNow();
                    // Each week is inserted at index 0, so the last one computed (the oldest) ends
                    // up first.
                    for (int i = 0; i < 7; i++) {
                        DateTime time = weekNow.minusWeeks( i );
                        WalkWeekly weekly = getWeekly( context, realm, now, time );
                        if ( isEmpty ) { //if one of them has steps, exit empty
                            if ( weekly.getSteps() < 0 ) isEmpty = true;
                            else isEmpty = false;
                        }
                        nRet.add( 0, weekly );
                    }

                    // Once any week has non-negative steps isEmpty stays false, so the list is
                    // cleared only when all 7 are -1 placeholders.
                    if ( isEmpty ) {
                        nRet.clear();
                    }
                return Single.just( nRet );
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Averages the rows of the Sunday-to-Saturday week that contains firstDayOfTheWeek (any day of
     * that week is accepted), leaving out jodaToday and later. The averages divide by the number
     * of logged days, not by 7.
     */
    public static WalkWeekly getWeekly( Context context, Realm realm, DateTime jodaToday, DateTime firstDayOfTheWeek ) {
        int start;
        int end;
        DateTime lastMe;
        // A Sunday is the week start itself, and plusDays(6) lands on that week's Saturday.
        if (firstDayOfTheWeek.getDayOfWeek() == 7) {  //Sun
            start = getFormatedDate(firstDayOfTheWeek);
            lastMe = firstDayOfTheWeek.plusDays( 6 ).withDayOfWeek( 6 );
            end = getFormatedDate( lastMe );
        } else {
            // For other days, take the Saturday of the Monday-based week and step back 6 days to
            // the Sunday. The parameter is reassigned so that the date-range label below starts on
            // that Sunday.
            lastMe = firstDayOfTheWeek.withDayOfWeek( 6 );
            firstDayOfTheWeek = lastMe.minusDays( 6 );
            start = getFormatedDate( firstDayOfTheWeek );  //Sun
            end = getFormatedDate( lastMe );  //Sat
        }

        RealmResults<DBWalkDay> list = realm.where(DBWalkDay.class)
            .beginGroup()
            .greaterThanOrEqualTo("date", start )
            .lessThanOrEqualTo("date", end )
            .lessThan("date", getFormatedDate( jodaToday ) ) //exclude today
            .endGroup()
            .findAll()
            .sort("date", Sort.ASCENDING); //default is Sort.ASCENDING
        // Realm sums the numeric fields over the matched rows. An empty result sums to 0, which is
        // why the size check below decides between an average and -1.
        int s = list.sum("steps").intValue();
        int c = list.sum("distanceInCm").intValue();
        int k = list.sum("kCalories").intValue();
        WalkWeekly weekly = new WalkWeekly();
        // Keyed by the year and day-of-year of the week's Saturday.
        weekly.setYearNDayOfYear( lastMe.getYear(), lastMe.getDayOfYear() );
        weekly.setSelectedDateRange( DateUtils.formatDateRange(context, firstDayOfTheWeek, lastMe,  DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL) );
        if ( list.size() > 0 ) {
            // Integer division truncates: logged days of 10000, 8000 and 5000 steps average to
            // 23000 / 3 = 7666.
            weekly.setSteps( s / list.size() );
            weekly.setCm( c / list.size() );
            weekly.setCalory( k / list.size() );
        } else {
            weekly.setSteps( -1 ); // set side to -1 undefined
        }
        return weekly;
    }

    /**
     * get all daily plain log data (WalkDays)
     * @return List of all WalkDay logs
     */
    public static Single<RealmResults<DBWalkDay>> getDailyBestPlain( Realm realm ) {
        try {
            return realm
                .where( DBWalkDay.class )
                .lessThanOrEqualTo("date", JodaTimeMaker.getToday() )
                .findAllAsync()
                .sort("steps", Sort.DESCENDING )
                .asFlowable()
                .filter( RealmResults::isLoaded )
                .firstOrError();
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * get the daily best log
     * @param realm opened realm
     * @return the best daily log
     */
    public static Single<WalkTemplate> getDailyBest( Realm realm ) {
        try {
            return realm.where( DBWalkDay.class )
                .lessThan("date", JodaTimeMaker.getToday() )
                .findAllAsync()
                .sort("steps", Sort.DESCENDING )
                .asFlowable()
                .filter( RealmResults::isLoaded )
                .firstOrError()
                .map( r -> {
                    if ( r != null && r.size() > 0  ) {
                        return (WalkTemplate) r.get(0);
                    }
                    // A placeholder with steps -1 stands for "no daily data".
                    DBWalkDay d = new DBWalkDay();
                    d.setSteps(-1);
                    return (WalkTemplate) d;
                });
        } catch ( RealmException e ) {
            return null;
        }
    }

    /**
     * get the weekly best log
     * @param r opened realm
     * @return the best weekly log
     */
    public static Single<WalkTemplate> getWeeklyBest( Realm r, Context context ) {
        return Single
            .just(true)
            .subscribeOn(Schedulers.io())
            .flatMap( (f) -> {
                try (Realm realm = Realm.getDefaultInstance()) {
                    // Only rows up to JodaTimeMaker.lastSaterday() take part.
                    RealmResults<DBWalkDay> list = realm
                        .where(DBWalkDay.class)
                        .lessThanOrEqualTo("date", JodaTimeMaker.lastSaterday() )
                        .findAll()
                        .sort("date", Sort.ASCENDING);
                    if ( list == null || list.size() == 0) {
                        // The boolean is never read downstream: even with no rows, the chain still
                        // queries the stored WalkWeekly rows.
                        return Single.just(false);
                    } else {
                        DateTime previousDate = getDateTime( list.get( 0 ).getDate()  );
                        DateTime nowDate = getDateTime( list.get( list.size() - 1 ).getDate() );
                        DateTime nowWeek = JodaTimeMaker.getDateTimeNow();

                        // Steps back one week per pass. The loop ends once the week's reference
                        // day is earlier than the Sunday starting the first logged week. nowWeek
                        // is only used to exclude today.
                        do {
                            //calculate average on weekly
                            WalkWeekly w = DBWalkDay.getWeekly(context, realm, nowWeek, nowDate );
                            // Only weeks with at least one logged day are stored. getWeekly gives
                            // empty weeks -1 steps.
                            if ( w != null && w.getSteps() >= 0 ) {
                                WalkWeekly.createWalkWeekly(realm, w);
                            }
                            nowDate = nowDate.minusWeeks(1);
                        } while ( ( DBWalkDay.getFormatedDate( nowDate ) >= DBWalkDay.getFormatedDate( previousDate.getDayOfWeek() == 7 ? previousDate : previousDate.minusWeeks( 1 ).withDayOfWeek( 7 ) ) ) );
                    }
                    return Single.just(true);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap( (f) -> r.where(WalkWeekly.class)
                    .findAllAsync()
                    .sort("steps", Sort.DESCENDING)
                    .asFlowable()
                    .filter( RealmResults::isLoaded )
                    .firstOrError()
            )
            .map( (realmResults) -> {
                    if (realmResults != null && realmResults.size() > 0){
                        return (WalkTemplate) realmResults.get(0);
                    } else {
                        WalkWeekly w = new WalkWeekly();
                        w.setSteps(-1);
                        return (WalkTemplate) w;
                    }
            });
    }

    /**
     * get the monthly best log
     * @param r opened realm
     * @return the best monthly log
     */
    public static Single<WalkTemplate> getMonthlyBest( Realm r, Context context ) {
        return Single
                .just(true)
                .subscribeOn(Schedulers.io())
                .flatMap( f -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        RealmResults<DBWalkDay> list = realm
                                .where(DBWalkDay.class)
                                .lessThanOrEqualTo("date", JodaTimeMaker.lastDayOfPreviousMonth())
                                .findAll()
                                .sort("date", Sort.ASCENDING);
                        if ( list == null || list.size() == 0) {                        //do nothing;
                        } else {
                            DateTime previousDate = getDateTime( list.get( 0 ).getDate()  );
                            DateTime nowDate = getDateTime( list.get( list.size() - 1 ).getDate() );
                            DateTime nowWeek = JodaTimeMaker.getDateTimeNow();

                            do {
                                //calculate average on monthly
                                WalkMonthly w = DBWalkDay.getMonthly(context, realm, nowWeek, nowDate);
                                // Months with no logged day come back from getMonthly with -1
                                // steps and are not stored.
                                if (w != null && w.getSteps() >= 0) {
                                    WalkMonthly.createWalkMonthly(realm, w);
                                }
                                // minusMonths may clamp the day-of-month (a 31st becomes a 30th),
                                // which does not matter because getMonthly uses only the month.
                                nowDate = nowDate.minusMonths( 1 );
                            } while ((DBWalkDay.getFormatedDate(nowDate) >= DBWalkDay.getFormatedDate(previousDate.dayOfMonth().withMinimumValue())));
                        }
                    }
                    return Single.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap( f -> r.where(WalkMonthly.class)
                        .findAllAsync()
                        .sort("steps", Sort.DESCENDING)
                        .asFlowable()
                        .filter( RealmResults::isLoaded )
                        .firstOrError()
                )
                .map(realmResults -> {
                    if (realmResults != null && realmResults.size() > 0){
                        return (WalkTemplate) realmResults.get(0);
                    } else {
                        WalkMonthly w = new WalkMonthly();
                        w.setSteps(-1);
                        return (WalkTemplate) w;
                    }
                });
    }

    /**
     * Get here monthly data.
     * @param now this month
     * @return list of monthly data
     */
    public static Single<List<WalkTemplate>> get7Month( Context context, DateTime now ) {

        return Single.just(true)
            .subscribeOn(Schedulers.io())
            .flatMap( r -> {
                try (Realm realm = Realm.getDefaultInstance()) {
                    List<WalkTemplate> nRet = new ArrayList<>();
                    boolean isEmpty = true;

                    DateTime nowDate = JodaTimeMaker.getDateTimeNow();
                    for (int i = 0; i < 7; i++) {
                        DateTime time = now.minusMonths(i);
                        WalkMonthly monthly = getMonthly(context, realm, nowDate, time);
                        if ( isEmpty ) { //if one of them has steps, exit empty
                            if (monthly.getSteps() < 0) isEmpty = true;
                            else isEmpty = false;
                        }
                        // Prepending puts the oldest month first, as in get7WeeksForFragment.
                        nRet.add(0, monthly);
                    }

                    if (isEmpty) {
                        nRet.clear();
                    }
                    return Single.just(nRet);
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Averages the rows of the calendar month that contains the given date (any day of the month
     * is accepted), excluding jodaNow's day and later. Divides by the number of logged days, with
     * -1 steps when there are none.
     */
    private static WalkMonthly getMonthly(Context context, Realm realm, DateTime jodaNow, DateTime firstDayOfTheMonth) {
        DateTime lastMe1st = firstDayOfTheMonth.dayOfMonth().withMinimumValue();
        int start = getFormatedDate( lastMe1st );

        DateTime lastMe = firstDayOfTheMonth.dayOfMonth().withMaximumValue();
        int end = getFormatedDate( lastMe );

        RealmResults<DBWalkDay> list = realm.where( DBWalkDay.class )
            .beginGroup()
            .greaterThanOrEqualTo("date", start )
            .lessThanOrEqualTo("date", end )
            .lessThan("date", getFormatedDate( jodaNow ) ) //exclude today
            .endGroup()
            .findAll()
            .sort("date", Sort.ASCENDING); //default is Sort.ASCENDING
        int s = list.sum("steps").intValue();
        int c = list.sum("distanceInCm").intValue();
        int k = list.sum("kCalories").intValue();
        WalkMonthly monthly = new WalkMonthly();
        // Year and month come from the month's last day, which is the same month as its first.
        monthly.setYearMonth( getDateTime(end).getYear(), getDateTime(end).getMonthOfYear() );
        // The label has no day of the month, so it shows only the month and year.
        monthly.setSelectedDateRange( DateUtils.formatDateRange(context, lastMe1st, lastMe,  DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR) );
        if ( list.size() > 0 ) {
            monthly.setSteps( s / list.size() );
            monthly.setCm( c / list.size() );
            monthly.setCalory( k / list.size() );
        } else {
            monthly.setSteps( -1 ); // set side to -1 undefined
        }

        return monthly;
    }

    /**
     * Formats the DateTime in its own zone as yyyyMMdd and parses it into the same int form used
     * by the date key.
     */
    public static int getFormatedDate( DateTime dateTime ) {
        String strD = DateTimeFormat.forPattern("yyyyMMdd").print( dateTime );
        return Integer.valueOf(strD);
    }

    public int getStepReported() { return stepReported; }

    public void setStepReported(int stepReported) { this.stepReported = stepReported; }

    /**
     * Coins still claimable today: floor(steps / 100), capped at CSize.getMaxCoin(), minus coins
     * reported and in transfer, never below 0. With a cap of 100, 12345 steps give 123, capped to
     * 100; with 40 reported and 10 transferring the result is 50. Any exception yields 0.
     */
    public int getCoinAvailable() {
        int ret = 0;
        try {
            // Once the reported coins reach the cap, nothing more is available, whatever the
            // steps.
            if ( coinReported >= CSize.getMaxCoin() ) return 0;
            ret = Math.max(
                    ( ( new BigDecimal( steps )
                            .divide(new BigDecimal( 100 ),
                                    0,
                                    BigDecimal.ROUND_DOWN )
                            .intValue() > CSize.getMaxCoin() ) ? // each day has a maximum of coins
                            new BigDecimal( CSize.getMaxCoin() )
                            :
                            new BigDecimal( steps )
                                    .divide( new BigDecimal (100 ),
                                            0,
                                            BigDecimal.ROUND_DOWN ) )
                                    .subtract( new BigDecimal( coinReported + coinTransferring ) )
                        .intValue()
                ,
                    0);
        } catch ( Exception ignored ) {}
        return ret;
    }

    /**
     * Same formula, but counts coinReportedMore in place of coinTransferring. Exceptions here are
     * not caught.
     */
    public int getCoinAvailable( int coinReportedMore ) {
        int ret;
        if ( coinReported + coinReportedMore >= CSize.getMaxCoin() ) return 0;
        ret = ( ( new BigDecimal( steps )
                .divide(new BigDecimal( 100 ),
                        0,
                        BigDecimal.ROUND_DOWN )
                .intValue() > CSize.getMaxCoin() ) ? // each day has a maximum of coins
                new BigDecimal( CSize.getMaxCoin() )
                :
                new BigDecimal( steps )
                        .divide( new BigDecimal (100 ),
                                0,
                                BigDecimal.ROUND_DOWN ) )
                        .subtract( new BigDecimal( coinReported + coinReportedMore ) )
                .intValue();
        // Never negative, for example when more coins are reported than the steps allow.
        return ret >= 0 ? ret : 0;
    }

    /**
     * Coins reported so far plus those about to be added. shouldShowAd uses it.
     */
    public int getCollectingCoin( int coinReportedMore ) {
        return coinReported + coinReportedMore;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getSensorActivatedAt() {
        return sensorActivatedAt;
    }

    public void setSensorActivatedAt(long sensorActivatedAt) {
        this.sensorActivatedAt = sensorActivatedAt;
    }

    public void setSelectedDateRange( String selectedDateRange ) {
        this.selectedDateRange = selectedDateRange;
    }
    @Override
    public String getSelectedDateRange() { return selectedDateRange; }

    public int getCoinReported() {
        return coinReported;
    }

    /**
     * Stores the coins reported for rawSteps: steps capped at 10000, divided by 100 and rounded
     * down, minus usedCoins, and mirrors the result into UserSetting. 12345 steps with 30 used
     * give 100 - 30 = 70. A usedCoins above that amount stores a negative value.
     */
    public void setCoinReported( Context context, int rawSteps, int usedCoins) {
        int temp = rawSteps >= 10000 ? 10000 : rawSteps;
        coinReported = new BigDecimal( temp )
                .divide(new BigDecimal( 100 ), 0, BigDecimal.ROUND_DOWN )
                .subtract( new BigDecimal( usedCoins ) )
                .intValue();
        UserSetting.setTodayCoinReported( context, coinReported );
    }

    public long getActiveTimeInMilliseconds() {
        return activeTimeInMilliseconds;
    }
    public void setActiveTimeInMilliseconds(long activeTimeInMilliseconds) {
        this.activeTimeInMilliseconds = activeTimeInMilliseconds;
    }

//PK
    public int getDate() {
        return date;
    }
    public void setDate(int date) {
        this.date = date;
    }

//profile
    public int getGender() {
        return gender;
    }
    public void setGender(int gender) {
        this.gender = gender;
    }
    public double getHeightInCm() {
        return heightInCm;
    }
    public void setHeightInCm(double heightInCm) {
        this.heightInCm = heightInCm;
    }
    public double getWeightInKg() {
        return weightInKg;
    }
    public void setWeightInKg(double weightInKg) {
        this.weightInKg = weightInKg;
    }
    public void setCoinReported(int coinReported) {
        this.coinReported = coinReported;
    }

    public int getCoinNextAd() { return coinNextAd; }
    /**
     * No ad while the collected total (reported plus rewardingCoin) is 0. After that, an ad is
     * shown once the total reaches coinNextAd: 20 reported plus 5 rewarded against a threshold of
     * 25 gives true.
     */
    public boolean shouldShowAd( int rewardingCoin ) {
        if ( getCollectingCoin( rewardingCoin ) == 0 ) return false;
        if ( getCollectingCoin( rewardingCoin ) >= getCoinNextAd() ) return true;
        return false;
    }
    public void setCoinNextAd(int coinNextAd) { this.coinNextAd = coinNextAd; }

    @Override
    public int getSteps() {
        return steps;
    }
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public boolean isSynced() {
        return synced;
    }
    public void setSynced(boolean importedRemote) {
        this.synced = importedRemote;
    }

    public int getStepsCounter() {
        return stepsCounter;
    }
    public void setStepsCounter(int stepsCounter) {
        this.stepsCounter = stepsCounter;
    }
    public int getStepsAccelerometer() {
        return stepsAccelerometer;
    }
    public void setStepsAccelerometer(int stepsAccelerometer) {
        this.stepsAccelerometer = stepsAccelerometer;
    }

    @Override
    public int getkCalories() {
        return kCalories;
    }
    public void setkCalories(int kCalories) {
        this.kCalories = kCalories;
    }

    @Override
    public int getDistanceInCm() {
        return distanceInCm;
    }
    public void setDistanceInCm(int distanceInCm) {
        this.distanceInCm = distanceInCm;
    }

    public int getWalkTime() {
        return walkTime;
    }
    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    public long getAutoCoinEnabledLocallyAt() {
        return autoCoinEnabledLocallyAt;
    }

    public void setAutoCoinEnabledLocallyAt( long autoCoinEnabledLocallyAt ) {
        this.autoCoinEnabledLocallyAt = autoCoinEnabledLocallyAt;
    }

    public long getAutoCoinEnabledRemotelyAt() {
        return autoCoinEnabledRemotelyAt;
    }

    public void setAutoCoinEnabledRemotelyAt( long autoCoinEnabledRemotelyAt ) {
        this.autoCoinEnabledRemotelyAt = autoCoinEnabledRemotelyAt;
    }

    /**
     * A timestamp of 0 means "not enabled"; any positive time counts as enabled.
     */
    public boolean isAutoCoinLocallyEnabled() {
        return this.autoCoinEnabledLocallyAt > 0;
    }

    /**
     * Checks only the remote timestamp. The local timestamp does not affect the result.
     */
    public boolean isAutoCoinCompletelyEnabled() {
        return this.autoCoinEnabledRemotelyAt > 0;
    }
}
