/*
 * Keeps one Realm record per calendar day, keyed by an 8-digit yyyyMMdd integer, holding steps,
 * derived calories and distance, the body profile used, sync flags and coin bookkeeping. Static
 * helpers look up, upsert and bulk-update these records through either a caller's Realm or the
 * default instance. The async queries are exposed as RxJava Single or Observable values that emit
 * once, after the results have loaded. Records are filled either from a local step count
 * (setActivityData) or from a server stat (setServerStat), and are serialized by toJson. Coin
 * methods work out a payable amount at one coin per 100 steps, capped by CSize.getMaxCoin and
 * reduced by coins already reported, transferring or pending.
 */
package gala.mix.app_cache.realm;

import android.content.Context;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.DUserStat;
import gala.mix.app_cache.realm.rePack.WalkDay;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.HackCheck;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;

import io.reactivex.Observable;
import io.reactivex.Single;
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

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class DBWalkDayUTC extends RealmObject
{
    /**
     * Primary key in yyyyMMdd form, e.g. 20170101. toJson and getDateTime cut it by fixed
     * substring positions, so it must always have exactly 8 digits.
     */
    @PrimaryKey
    int date;

    /**
     * Indexed because queries filter on steps > 0.
     */
    @Index
	int steps;
	/**
	 * getAllUnsyncedList_preSynced only returns rows where this is <= 0. setAllListSynced_presync
	 * writes a positive value here for the record of its own date.
	 */
	@Index
	int stepsPreSynced;
	/**
	 * Stays false until setServerStat or one of the setAllListSynced methods sets it to true.
	 */
	@Index
	boolean synced;
    int kCalories;
    int distanceInCm;           //센티미터
	long activeTimeInMilliseconds; //합산된 총 활동시간
    int gender;
    double heightInCm;
    double weightInKg;

    /**
     * copyWalkDay copies this field and stepsAccelerometer, but copyWalkDayForToken leaves them as
     * they are on the target.
     */
    int stepsCounter;
    int stepsAccelerometer;

    int stepReported;
    boolean changedBySensor;
    long sensorActivatedAt;


    int coinReported;                   //리포팅해서 받은 코인양
    /**
     * Threshold that shouldShowAd compares against the reported coins plus the pending coins.
     */
    int coinNextAd;
    /**
     * Subtracted together with coinReported in the no-argument getCoinAvailable.
     */
    int coinTransferring;

    long updatedAt;

    /**
     * Realm does not store this field, so a record read back from the database does not carry the
     * value.
     */
    @Ignore
    String selectedDateRange;

    int walkTime;                         //운동시간

    /**
     * Realm needs a public no-argument constructor to create instances of the model.
     */
    @SuppressWarnings("unused")
    public DBWalkDayUTC()
    {
    }

    /**
     * Copies every field except date onto this record. The target is found or created by that date
     * as its primary key, so the key is left unchanged.
     */
    public void copyWalkDay(DBWalkDayUTC walkDay){

        this.steps = walkDay.getSteps();
        this.kCalories = walkDay.getkCalories();
        this.distanceInCm = walkDay.getDistanceInCm();
        this.activeTimeInMilliseconds = walkDay.getActiveTimeInMilliseconds();
        this.updatedAt = walkDay.getUpdatedAt();
        this.sensorActivatedAt = walkDay.getSensorActivatedAt();
        // coin associated
        this.stepsCounter = walkDay.getStepsCounter();
        this.stepsAccelerometer = walkDay.getStepsAccelerometer();
        this.stepReported = walkDay.getStepReported();
        this.coinReported = walkDay.getCoinReported();
        this.coinNextAd = walkDay.getCoinNextAd();
        this.coinTransferring = walkDay.getCoinTransferring();
        this.selectedDateRange = walkDay.getSelectedDateRange();

        this.walkTime = walkDay.getWalkTime();
        this.gender = walkDay.getGender();
        this.heightInCm = walkDay.getHeightInCm();
        this.weightInKg = walkDay.getWeightInKg();

        this.synced = walkDay.isSynced();
        this.stepsPreSynced = walkDay.getStepsPreSynced();

        this.changedBySensor = walkDay.isChangedBySensor();
    }

    /**
     * Same as copyWalkDay, except that stepsCounter, stepsAccelerometer and changedBySensor are
     * not copied and keep the target's existing values.
     */
    public void copyWalkDayForToken(DBWalkDayUTC walkDay){

        this.steps = walkDay.getSteps();
        this.kCalories = walkDay.getkCalories();
        this.distanceInCm = walkDay.getDistanceInCm();
        this.activeTimeInMilliseconds = walkDay.getActiveTimeInMilliseconds();
        this.updatedAt = walkDay.getUpdatedAt();
        this.sensorActivatedAt = walkDay.getSensorActivatedAt();
        // coin associated
        this.stepReported = walkDay.getStepReported();
        this.coinReported = walkDay.getCoinReported();
        this.coinNextAd = walkDay.getCoinNextAd();
        this.coinTransferring = walkDay.getCoinTransferring();
        this.selectedDateRange = walkDay.getSelectedDateRange();

        this.walkTime = walkDay.getWalkTime();
        this.gender = walkDay.getGender();
        this.heightInCm = walkDay.getHeightInCm();
        this.weightInKg = walkDay.getWeightInKg();
        this.synced = walkDay.isSynced();
        this.stepsPreSynced = walkDay.getStepsPreSynced();
    }

    public JSONObject toJson()
    {
        JSONObject result = new JSONObject();
        try
        {
            // convert date
            String dateStr = String.valueOf(this.date);
            // Splits the 8-digit key into an ISO date, e.g. 20170315 becomes "2017-03-15".
            dateStr = dateStr.substring(0, 4) + '-' + dateStr.substring(4, 6) + '-' + dateStr.substring(6, 8);

            result.put("Date", dateStr);
            result.put("Steps", this.steps);
            result.put("DistanceInCm", this.distanceInCm);
            result.put("KCalories", this.kCalories);
            result.put("Gender", this.gender);
            result.put("HeightInCm", this.heightInCm);
            result.put("WeightInKg", this.weightInKg);
            result.put("activeTimeInMilliseconds", this.activeTimeInMilliseconds);
        }
        catch(JSONException e)
        {
            // A JSONException is only logged, and only when HackCheck.isEmulator is false. The
            // caller then gets whatever keys were put before the failure.
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Upserts by date: reuses the stored record for that day or creates a new one, then copies the
     * fields of walkDay onto it. Realm requires createObject to run inside a write transaction, so
     * callers must already hold one.
     */
    public static void createWalkDay(Realm realm, DBWalkDayUTC walkDay)
    {
        DBWalkDayUTC existingWalkDay = realm.where(DBWalkDayUTC.class).equalTo("date", walkDay.getDate()).findFirst();
        if (existingWalkDay == null){
            existingWalkDay = realm.createObject(DBWalkDayUTC.class, walkDay.getDate());
        }
        existingWalkDay.copyWalkDay(walkDay);
        realm.insert(existingWalkDay);
    }

    /**
     * Same upsert as createWalkDay, but it copies through copyWalkDayForToken, which keeps the
     * target's sensor-counter fields. It returns the managed record.
     */
    public static DBWalkDayUTC createWalkDayFromToken(Realm realm, DBWalkDayUTC walkDay){

        DBWalkDayUTC existingWalkDay = realm.where(DBWalkDayUTC.class).equalTo("date", walkDay.getDate()).findFirst();
        if (existingWalkDay == null){
            existingWalkDay = realm.createObject(DBWalkDayUTC.class, walkDay.getDate());
        }
        existingWalkDay.copyWalkDayForToken(walkDay);
        return realm.copyToRealm(existingWalkDay);


    }

    /**
     * The default Realm is closed by try-with-resources, so copyFromRealm detaches the record and
     * lets it outlive the instance. first() throws when no row matches the JodaTimeMaker.getToday
     * date. Because date is the primary key, the sort orders at most one row.
     */
    public static DBWalkDayUTC getToday()
    {
        // Get today's walk info from Realm.
        try(Realm realm = Realm.getDefaultInstance()){

            return realm.copyFromRealm(realm.where(DBWalkDayUTC.class)
                        .equalTo("date", JodaTimeMaker.getToday())
                        .findAll()
                        .sort("date", Sort.DESCENDING)
                        .first());
        }

    }

    /**
     * Returns the managed record for today's UTC date only if it has steps and changedBySensor is
     * true. In every other case it returns null.
     */
    public static DBWalkDayUTC getTodayChangedBySensor(Realm realm){
        int date = JodaTimeMaker.getTodayUTC();
        //최신데이터 체크
        return realm.where(DBWalkDayUTC.class)
                .beginGroup()
                .equalTo("date", date)
                .greaterThan("steps", 0)
                .equalTo("changedBySensor", true)
                .endGroup()
                .findFirst();
    }


    /**
     * findAllAsync first yields an unloaded result set. The isLoaded filter skips it, and
     * firstOrError takes the first loaded one, so the Observable emits once and completes. The
     * results stay bound to the given Realm, which must remain open while they are used.
     */
    public static Observable<RealmResults<DBWalkDayUTC>> getDBWalkDayObservable(Realm realm, int date){

        return realm.where(DBWalkDayUTC.class)
                .equalTo("date", date)
                .findAllAsync()
                .sort("date", Sort.DESCENDING)
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .firstOrError()
                .toObservable();
    }

    /**
     * Returns the managed record for the given day, or null when none exists or when the query
     * throws a RealmException.
     */
    public static DBWalkDayUTC getDBWalkDay(Realm realm, int date)
    {
        //데이터 한개만 가져오기
        try{
            return realm.where(DBWalkDayUTC.class)
                    .equalTo("date", date)
                    .findFirst();
        } catch(RealmException e){
            return null;
        }


    }

    public void setActivityData(Context context, int steps){
        DProfile profile = UserSetting.getProfile(context);

        setSteps(steps);
        // Formatting with "%.0f" rounds half-up to a whole number. Locale.US keeps the digits in a
        // form Integer.valueOf can parse, e.g. 123.6 becomes "124" and then 124.
        setkCalories(Integer.valueOf(String.format(Locale.US,"%.0f",MeasureConverter.getCalories(steps,profile))));
        setDistanceInCm(Integer.valueOf(String.format(Locale.US,"%.0f", MeasureConverter.getDistanceInMeter(steps,profile))));

        // Stores the profile that was used for the conversion, so toJson reports the same body
        // values that produced the calories and distance.
        setGender(profile.getGender());
        setHeightInCm(profile.getHeightInCm());
        setWeightInKg(profile.getWeightInKg());
    }

    public void setServerStat(DUserStat userStat){
        setSynced(true);
        setSteps(userStat.getSteps());
        // Turns the server's dashed date into the key form, e.g. "2017-03-15" becomes 20170315.
        setDate(Integer.valueOf(userStat.getDate().replace("-", "")));
        setkCalories(userStat.getkCalories());
        setDistanceInCm(userStat.getDistanceInCm());
        setActiveTimeInMilliseconds(userStat.getActiveTimeInMilliseconds());
    }

    /**
     * Starts from the current UTC DateTime and replaces its year, month and day, so the time of
     * day is kept. Joda clamps a day that becomes invalid along the way (for example the 31st
     * moved into a 30-day month), and the day is set last, so the result lands on the requested
     * date.
     */
    public static DateTime getDateTime(int date){
        //date 20170101 >>> datetime 2017 01 01
        DateTime dateTime = JodaTimeMaker.getDateTimeUTC();

        String dateStr = String.valueOf(date);
        dateTime = dateTime.withYear(Integer.valueOf(dateStr.substring(0, 4)));
        dateTime = dateTime.withMonthOfYear(Integer.valueOf(dateStr.substring(4, 6)));
        dateTime = dateTime.withDayOfMonth(Integer.valueOf(dateStr.substring(6, 8)));
        return dateTime;
    }

    /**
     * Counts whole days from start's local date to the given key. The result is negative when end
     * comes first, e.g. start 2017-01-01 and end 20170105 give 4.
     */
    public static int getDaysBetween(DateTime start, int end){
        // check number of days between the two dates
        LocalDate startDate = start.toLocalDate();
        LocalDate endDate = getDateTime(end).toLocalDate();
        Days days = Days.daysBetween(startDate, endDate);
        return days.getDays();
    }

    /**
     * Builds exactly seven entries, from date minus 6 days up to date, oldest first. A cursor
     * advances through walkDayList only on a match, so the list must be ascending and must not
     * begin before the window. Example: date 20170107 with records [20170102, 20170105] gives real
     * entries for the 2nd and 5th, and steps -1 for the other five days.
     */
    private static Observable<List<WalkTemplate>> insertEmptyDays(Context context, RealmResults<DBWalkDayUTC> walkDayList, int date){
        List<WalkTemplate> walks = new ArrayList<>();
        int row = 0;
        for (int i = 6; i >= 0 ; i--) {
            //기록된 날짜 7개 채우기

            DateTime dateTime = getDateTime(date).minusDays(i);
            // The bounds check runs first so that get(row) is never called past the end of the
            // list.
            if( row <= walkDayList.size() - 1 && getFormatedDate(dateTime)  == walkDayList.get(row).getDate()){
                //recorded day

                DBWalkDayUTC dayWalk = walkDayList.get(row);
                WalkDay historyDay = new WalkDay(dayWalk.getDate(),
                        dayWalk.getSteps(),
                        dayWalk.getkCalories(),
                        dayWalk.getDistanceInCm(),
                        DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));

                row++;
                walks.add(historyDay);
            }
            else
            {
                //비어있는 날짜
                WalkDay historyDay = new WalkDay(DBWalkDayUTC.getFormatedDate(dateTime), -1, DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
                walks.add(historyDay);

            }
        }
        return Observable.just(walks);

    }

    /**
     * Uses yesterday in UTC as the inclusive end date.
     */
    public static Single<RealmResults<DBWalkDayUTC>> getHistoryForXdays(Realm realm, int days) {
        //xDays ago
        return getHistoryForXdays(realm, JodaTimeMaker.getDateTimeUTC().minusDays(1), days);
    }

    /**
     * The start is counted back from the current UTC time, not from dateTime, and the start date
     * itself is excluded. Example: on 20170110 with days 7 and end 20170109, the rows returned are
     * 20170104 through 20170109, in ascending order.
     */
    public static Single<RealmResults<DBWalkDayUTC>> getHistoryForXdays(Realm realm, DateTime dateTime, int days){
        //xDays ago
        int start = JodaTimeMaker.getDate(JodaTimeMaker.getDateTimeUTC().minusDays(days));
        int end = getFormatedDate(dateTime);
        return  realm.where(DBWalkDayUTC.class)
                .beginGroup()
                .greaterThan("date", start)
                .lessThanOrEqualTo("date", end)
                .endGroup()
                .findAllAsync()
                .sort("date", Sort.ASCENDING)
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .firstOrError();
    }


    /**
     * Returns every record strictly before today's UTC date, oldest first, emitted once after
     * loading.
     */
    public static Observable<RealmResults<DBWalkDayUTC>> getHistoryAll(Realm realm){
        int date = getFormatedDate(JodaTimeMaker.getDateTimeUTC());
        return realm.where(DBWalkDayUTC.class)
                .lessThan("date", date)
                .findAllAsync()
                .sort("date", Sort.ASCENDING)
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .firstOrError()
                .toObservable();
    }

    /**
     * Returns unsynced records strictly before date, in ascending order. These are live results,
     * so changing them requires the caller's transaction.
     */
    public static RealmResults<DBWalkDayUTC> getAllUnsyncedList(Realm realm, int date){
        //가장 최근데이터 - date 까지를 리스트로 가져온다
        return realm.where(DBWalkDayUTC.class)
                .beginGroup()
                .lessThan("date", date)
                .equalTo("synced", false)
                .endGroup()
                .findAll()
                .sort("date", Sort.ASCENDING);
    }

    /**
     * Unlike getAllUnsyncedList, this includes date itself and only returns rows that have steps
     * and have not yet recorded a positive stepsPreSynced.
     */
    public static RealmResults<DBWalkDayUTC> getAllUnsyncedList_preSynced(Realm realm, int date){
        //가장 최근데이터 - date 까지를 리스트로 가져온다
        return realm.where(DBWalkDayUTC.class)
                .beginGroup()
                .greaterThan("steps", 0)
                .lessThanOrEqualTo("date", date)
                .lessThanOrEqualTo("stepsPreSynced", 0)
                .equalTo("synced", false)
                .endGroup()
                .findAll()
                .sort("date", Sort.ASCENDING);
    }

    /**
     * The whole update runs in one transaction on the default Realm, so either every matched
     * record is marked synced or none is.
     */
    public static void setAllListSynced(int date){
        //가장 최근데이터 - date 까지를 synced = true로 바꿔준다
        try(Realm realm = Realm.getDefaultInstance())
        {
            realm.executeTransaction(realm1 -> {
                RealmResults<DBWalkDayUTC> unSyncedList = getAllUnsyncedList(realm1, date);
                if (unSyncedList.size() > 0)
                    for (DBWalkDayUTC walkDay : unSyncedList)
                        walkDay.setSynced(true);
            });
        }
    }

    /**
     * A record that gets a positive stepsPreSynced here stays unsynced. Because the query then
     * excludes it, later calls will not return it again.
     */
    public static void setAllListSynced_presync(int date, int stepsPreSynced){
        //가장 최근데이터 - date 까지를 synced = true로 바꿔준다
        try(Realm realm = Realm.getDefaultInstance())
        {
            realm.executeTransaction(realm1 -> {
                RealmResults<DBWalkDayUTC> unSyncedList = getAllUnsyncedList_preSynced(realm1, date);

                if (unSyncedList.size() > 0)
                    for (DBWalkDayUTC walkDay : unSyncedList) {
                        //date 당일이고 stepsPreSynced > 0 이면 stepsPreSynced 만 기록, 나머지는 synced = true
                        if ( walkDay.getDate() == date  &&  stepsPreSynced > 0 ) {
                            walkDay.stepsPreSynced = stepsPreSynced;
                        } else {
                            walkDay.setSynced(true);
                        }
                    }
            });
        }
    }



    /**
     * Prints in the DateTime's own zone, e.g. 2017-03-15 becomes 20170315.
     */
    public static int getFormatedDate(DateTime dateTime){

        return Integer.valueOf(DateTimeFormat.forPattern("yyyyMMdd").print(dateTime));
    }
    //*********************************
    // Getter & Setters
    //*********************************

    public int getStepReported() {
        return stepReported;
    }
    public void setStepReported(int steps){
        this.stepReported = steps;
    }
    //오늘 리포팅 코인양 + offeringwall 미전송/전송중 +  pending 코인

    public int getCoinAvailable(){
        //받을수 있는 코인이 있는가

        //이미 최대 코인을 받았다면 0
        if( (this.coinReported + this.coinTransferring) >= CSize.getMaxCoin())
            return 0;

        // Integer division by 100 rounding down, capped at the maximum and then reduced by coins
        // already reported or transferring. Example: 2550 steps gives 25, and with 10 reported and
        // 5 transferring the result is 10. A negative result is returned as 0.
        int coinAvailable = new BigDecimal(getSteps()).divide(new BigDecimal(100),0, BigDecimal.ROUND_DOWN).intValue();
        coinAvailable = coinAvailable > CSize.getMaxCoin() ? new BigDecimal(CSize.getMaxCoin()).intValue() : coinAvailable;
        coinAvailable = new BigDecimal(coinAvailable).subtract(new BigDecimal(getCoinReported() + getCoinTransferring())).intValue();

        return coinAvailable >= 0 ? coinAvailable : 0;
    }

    /**
     * Same calculation as the no-argument version, but pendingCoin takes the place of
     * coinTransferring, both in the early cap check and in the subtraction.
     */
    public int getCoinAvailable(int pendingCoin){
        //받을수 있는 코인이 있는가

        int coinAvailable = (this.coinReported + pendingCoin) >= CSize.getMaxCoin()
                ? 0
                : new BigDecimal(getSteps()).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).intValue() > CSize.getMaxCoin()
                    ? new BigDecimal(CSize.getMaxCoin()).intValue() - new BigDecimal(getCoinReported() + pendingCoin).intValue()
                    : new BigDecimal(getSteps()).divide(new BigDecimal(100),0, BigDecimal.ROUND_DOWN).intValue() - new BigDecimal(getCoinReported() + pendingCoin).intValue();

        return coinAvailable >= 0 ? coinAvailable : 0;
    }


    public int getCollectingCoin(int pendningCoin){

        return getCoinReported() + pendningCoin;
    }


    public long getUpdatedAt(){
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt){
        this.updatedAt = updatedAt;
    }

    public long getSensorActivatedAt(){
        return sensorActivatedAt;
    }

    public void setSensorActivatedAt(long sensorActivatedAt){
        this.sensorActivatedAt = sensorActivatedAt;
    }

    public int getCoinTransferring(){
        return coinTransferring;
    }

    @SuppressWarnings("unused")
    public String getSelectedDateRange() {
        return selectedDateRange;
    }

    public void setSelectedDateRange(String selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    public int getCoinReported() {
        return coinReported;
    }

    public void setCoinReported(int steps, int otherCoins){
        //일반 / 특수 리포트 통합 코인양
        int coinAvailable = new BigDecimal(steps >= 10000 ? 10000 : steps).divide(new BigDecimal(100),0, BigDecimal.ROUND_DOWN).intValue();
        coinAvailable = new BigDecimal(coinAvailable).subtract(new BigDecimal(otherCoins)).intValue();

        setCoinReported(coinAvailable);
    }

    public void setCoinTransferring(int collectableCoin){
        this.coinTransferring = collectableCoin;
    }

    public long getActiveTimeInMilliseconds() {
        return activeTimeInMilliseconds;
    }

    public void setActiveTimeInMilliseconds(long activeTimeInMilliseconds) {
        this.activeTimeInMilliseconds = activeTimeInMilliseconds;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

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


    public int getCoinNextAd() {
        return coinNextAd;
    }

    public boolean isChangedBySensor() {
        return changedBySensor;
    }

    public void setChangedBySensor(boolean changedBySensor) {
        this.changedBySensor = changedBySensor;
    }

    /**
     * True once reported plus pending coins reach coinNextAd. With coinNextAd at 0, any
     * non-negative sum returns true.
     */
    public boolean shouldShowAd(int pendingCoin){
        int collectingCoin = getCollectingCoin(pendingCoin);

        return collectingCoin >= getCoinNextAd();
    }

    public void setCoinNextAd(int coinNextAd){
        this.coinNextAd = coinNextAd;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public boolean isSynced() {
        return synced;
    }

	public int getStepsPreSynced() {
		return stepsPreSynced;
	}

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getkCalories() {
        return kCalories;
    }

    public void setkCalories(int kCalories) {
        this.kCalories = kCalories;
    }

    public int getStepsCounter(){
        return this.stepsCounter;
    }

    public void setStepsCounter(int stepsCounter){ this.stepsCounter = stepsCounter;}

    public int getStepsAccelerometer(){
        return this.stepsAccelerometer;
    }

    public void setStepsAccelerometer(int stepsAccelerometer){ this.stepsAccelerometer= stepsAccelerometer;}

    public int getDistanceInCm() {
        return distanceInCm;
    }

    public void setDistanceInCm(int distanceInCm) {
        this.distanceInCm = distanceInCm;
    }

    public int getWalkTime(){ return this.walkTime; }

    public void setWalkTime(int walkTime){ this.walkTime = walkTime; }



}
