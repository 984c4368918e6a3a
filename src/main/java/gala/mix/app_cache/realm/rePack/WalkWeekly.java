/*
 * Weekly walking totals stored as a Realm object keyed by year and day-of-year combined into one
 * number. An unmanaged instance filled by setYearNDayOfYear and the setters is written by
 * createWalkWeekly as a new or replacing row. WalkTemplate exposes it to the chart, labelled by
 * week number.
 */
package gala.mix.app_cache.realm.rePack;

import gala.mix.app_cache.realm.template.WalkTemplate;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class WalkWeekly extends RealmObject implements WalkTemplate {
    @PrimaryKey
    int yearDay;

    String selectedDateRange;

    int year;

    int dayOfYear;

    int steps;

    int calory;

    int cm;

    public WalkWeekly() {

    }

    /**
     * Performs the same upsert as for months, keyed by getYearDay(): it looks up or creates the
     * row, copies the fields and commits. On any failure it cancels the open transaction before
     * rethrowing.
     */
    public static WalkWeekly createWalkWeekly(Realm realm, WalkWeekly data) {

        try {
            realm.beginTransaction();

            WalkWeekly walkWeekly = realm.where(WalkWeekly.class).equalTo("yearDay",data.getYearDay()).findFirst();
            if (walkWeekly == null) {
                walkWeekly = realm.createObject(WalkWeekly.class,data.getYearDay());
            }


            walkWeekly.setYear(data.getYear());
            walkWeekly.setDayOfYear(data.getDayOfYear());
            walkWeekly.setSteps(data.getSteps());
            walkWeekly.setCalory(data.getkCalories());
            walkWeekly.setCm(data.getDistanceInCm());
            walkWeekly.setSelectedDateRange(data.getSelectedDateRange());

            WalkWeekly data1 = realm.copyToRealm(walkWeekly);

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

    public void setYearNDayOfYear(int year, int dayOfYear) {
        this.year = year;
        this.dayOfYear = dayOfYear;
        // The day is padded to three digits so keys stay unique and ordered; for example, year
        // 1234 with day 5 gives 1234005, and day 45 gives 1234045.
        this.yearDay = Integer.valueOf(year+String.format("%03d",dayOfYear));
    }

    public int getYearDay() {
        return yearDay;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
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

    @Override
    public String getXText() {
        // The year is set before the day so the day is checked against that year's length. Moving
        // to Saturday stays inside the same Monday-to-Sunday ISO week, so the label is that week's
        // number as text. Days at the very start of a year can therefore show week 52 or 53 of the
        // previous week-year.
        return DateTime.now()
                .withYear(year)
                .withDayOfYear(dayOfYear)
                .withDayOfWeek(6) //Saturday of that week
                .weekOfWeekyear()
                .getAsText();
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
