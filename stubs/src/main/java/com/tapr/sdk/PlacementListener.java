// Stand-in for TapResearch's placement callback (com.tapr.sdk isn't served here).
package com.tapr.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
