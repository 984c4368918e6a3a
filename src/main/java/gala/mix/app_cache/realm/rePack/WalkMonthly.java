/*
 * Monthly walking totals stored as a Realm object keyed by one year-month number. Callers fill an
 * unmanaged instance with setYearMonth and the setters, then pass it to createWalkMonthly, which
 * writes a new row or overwrites the row with the same key. The chart reads it back through
 * WalkTemplate, labelled by month.
 */
package gala.mix.app_cache.realm.rePack;

import gala.mix.app_cache.realm.template.WalkTemplate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class WalkMonthly extends RealmObject implements WalkTemplate {
    @PrimaryKey
    int yearMonth;

    String selectedDateRange;

    int year;

    int month;

    int steps;

    int calory;

    int cm;

    public WalkMonthly() {

    }

    /**
     * Runs an upsert inside one transaction: it finds the row whose key equals data.yearMonth,
     * creates it if absent, and copies the other fields onto it. Any failure cancels the open
     * transaction before rethrowing, so the Realm is not left mid-transaction. The key is read
     * straight from the field, which only setYearMonth assigns in this class, so it is otherwise
     * 0.
     */
    public static WalkMonthly createWalkMonthly(Realm realm,  WalkMonthly data) {
        try {
            realm.beginTransaction();

            WalkMonthly walkMonthly = realm.where(WalkMonthly.class).equalTo("yearMonth",data.yearMonth).findFirst();
            if (walkMonthly == null) {
                walkMonthly = realm.createObject(WalkMonthly.class,data.yearMonth);
            }

            walkMonthly.setYear(data.getYear());
            walkMonthly.setMonth(data.getMonth());
            walkMonthly.setSteps(data.getSteps());
            walkMonthly.setCalory(data.getkCalories());
            walkMonthly.setCm(data.getDistanceInCm());
            walkMonthly.setSelectedDateRange(data.getSelectedDateRange());

            WalkMonthly data1 = realm.copyToRealm(walkMonthly);

            realm.commitTransaction();

            return data1;
        } catch (Throwable e) {
            if(realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            throw e;
        }
    }

    @Override
    public String getSelectedDateRange() {
        return selectedDateRange;
    }

    public void setSelectedDateRange(String selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    public int getYear() {
        return year;
    }

    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
        // The month is appended to the year as two digits; for example, year 1234 and month 5 give
        // "123405" and so 123405. This keeps keys ordered by year and then month for months 1 to
        // 12.
        this.yearMonth = Integer.valueOf(year+String.format("%02d",month));
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setCm(int cm) {
        this.cm = cm;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String getXText() {
        return DateTime.now()
                .withYear(year)
                .withMonthOfYear(month)
                .monthOfYear().getAsShortText();
    }
    @Override
    public int getSteps() {
        return steps;
    }

    @Override
    public int getkCalories() {
        return calory;
    }

    @Override
    public int getDistanceInCm() {
        return cm;
    }
}
