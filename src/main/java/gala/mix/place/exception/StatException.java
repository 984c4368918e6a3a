/*
 * Checked exception carrying only an optional message, with no other state.
 */
package gala.mix.place.exception;

public class StatException extends Exception {

    public StatException() {
    }

    public StatException(String message) {
        super(message);
    }
}
