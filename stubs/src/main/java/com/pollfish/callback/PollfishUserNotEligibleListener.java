// Stand-in for Pollfish's PollfishUserNotEligibleListener (com.pollfish isn't served here).
package com.pollfish.callback;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}
