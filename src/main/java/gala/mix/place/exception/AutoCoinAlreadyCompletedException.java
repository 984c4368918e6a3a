/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package gala.mix.place.exception;

public class AutoCoinAlreadyCompletedException extends Exception {
    public AutoCoinAlreadyCompletedException() {
    }

    public AutoCoinAlreadyCompletedException(String message) {
        super(message);
    }
}
