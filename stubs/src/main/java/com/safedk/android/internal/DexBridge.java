// Stand-in for SafeDK's DexBridge (SafeDK is injected by a build plugin and isn't served here): no SDK monitoring runs here.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
