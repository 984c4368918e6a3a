/*
 * Pairs a display title with an hour value, set once in the constructor and exposed through
 * getters only.
 */
package gala.mix.place.model;

public class LockDialogItem {
    public LockDialogItem(String title, int hour) {
        this.title = title;
        this.hour = hour;
    }

    public String getTitle() {
        return title;
    }

    public int getHour() {
        return hour;
    }

    String title;
    int hour;

}
