/*
 * Checked exception that can wrap an RSuper result and take its message from it; getrSuper returns
 * null unless the RSuper constructor was used.
 */
package gala.mix.place.exception;

import gala.mix.place.network.apiResult.RSuper;

public class ManipulatedTimeException extends Exception {
    RSuper rSuper;

    public ManipulatedTimeException() {
    }

    public ManipulatedTimeException(String message) {
        super(message);
    }

    public ManipulatedTimeException(RSuper rSuper) {
        // Dereferences the argument first, so passing null throws NullPointerException.
        super(rSuper.getMessage());
        this.rSuper = rSuper;
    }

    public RSuper getrSuper() {
        return rSuper;
    }
}
