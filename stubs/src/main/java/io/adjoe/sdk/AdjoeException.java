// Stand-in for adjoe's AdjoeException (io.adjoe.sdk isn't served here).
package io.adjoe.sdk;

public class AdjoeException extends Exception {
    public AdjoeException(String message) {
        super(message);
    }
}
