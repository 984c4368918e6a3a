// Stand-in for Pollfish's PollfishOpenedListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishOpenedListener {
    void onPollfishOpened();
}
