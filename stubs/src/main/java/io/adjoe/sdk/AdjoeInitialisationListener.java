// Stand-in for adjoe's AdjoeInitialisationListener (io.adjoe.sdk isn't served here).
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
