/*
 * Holds the status shared by the R result classes. Their isSuccessful methods treat returnValue 0
 * as success. The fields have no setters.
 */
package gala.mix.place.network.apiResult;

public class RSuper {
    int returnValue;
    boolean showsMessage;
    String message;

    public int getReturnValue() {
        return returnValue;
    }

    public boolean isShowsMessage() {
        return showsMessage;
    }

    public String getMessage() {
        return message;
    }
}
