// Stand-in for Realm (io.realm): decides whether a Realm file is compacted when first opened. The in-memory
// store has no file to compact, so it never asks.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
