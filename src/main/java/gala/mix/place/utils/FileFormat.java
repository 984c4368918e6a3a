/*
 * Formats byte counts as readable sizes using binary units based on 1024.
 */
package gala.mix.place.utils;

public class FileFormat {
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String convert(final long filesize) {

        final long[] dividers = new long[]{T, G, M, K, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes give "0 B"; every larger size is at least 1, so the loop below
        // always finds a divider.
        if (filesize < 1)
            return "0 B";
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            // The first divider not above the size picks the unit: 1536 is below M but at least K,
            // so it prints 1.5 KB.
            if (filesize >= divider) {
                result = format(filesize, divider, units[i]);
                break;
            }
        }

        return result;
    }

    private static String format(final long filesize, final long divider, final String unit) {
        final double result =
                divider > 1 ? (double) filesize / (double) divider : (double) filesize;
        return String.format("%.1f %s", result, unit);
    }

    public static long getSizeInKB(long fileSize) {
        return fileSize / K;
    }
}
