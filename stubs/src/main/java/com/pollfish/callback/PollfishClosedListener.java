// Stand-in for Pollfish's PollfishClosedListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishClosedListener {
    void onPollfishClosed();
}
