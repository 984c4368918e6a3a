/*
 * Decides from BuildConfig whether the running build is the official one and whether it is a debug
 * build.
 */
package gala.mix.place.constant;

import gala.mix.place.BuildConfig;

/**
 * Build switches read from BuildConfig: the official build is the release build of the playstore
 * flavour; the debugging tools belong to debug builds.
 */
public class AppBuildType {
    public static boolean isOfficial() {
        // Both checks must match, so a release build of any other flavour is not official.
        return "release".equals(BuildConfig.BUILD_TYPE) && "playstore".equals(BuildConfig.FLAVOR);
    }

    public static boolean isDebuging() {
        return BuildConfig.DEBUG;
    }
}
