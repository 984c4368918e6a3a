/*
 * A rating question's text with its id.
 */
package gala.mix.app_cache.realm.netModel;

public class DRatingQuestion {
    int id;
    String question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
