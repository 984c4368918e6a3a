/*
 * One chart point: an x-axis label plus steps, calories and distance values.
 */
package gala.mix.app_cache.realm.template;

public interface WalkTemplate {
    String getSelectedDateRange();
    //x axis
    String getXText();
    //y axis
    int getSteps();
    int getkCalories();
    int getDistanceInCm();
}
