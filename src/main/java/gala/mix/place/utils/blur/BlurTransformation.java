/*
 * Produces a blurred, downscaled copy of a bitmap for Glide. transform draws the source scaled by
 * 1/sampling into a pooled ARGB_8888 bitmap, copies it to an int array and runs boxBlur three
 * times along rows and then columns, bouncing between two buffers. equals, hashCode and
 * updateDiskCacheKey all derive from radius and sampling, so Glide keeps one cached result per
 * pair of settings.
 */
package gala.mix.place.utils.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that shrinks the image by sampling and blurs it with radius (three box
 * blur passes, close to a Gaussian). The result keeps the reduced size; the view scales it up.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "gala.mix.place.utils.blur.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 is raised to 1, which keeps the divisions in transform from dividing
        // by zero or producing negative sizes.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 1000 by 750 image at sampling 4 gives 250 by 187,
        // and a 3 pixel wide image at sampling 4 still gets width 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The row pass writes into temp and the column pass writes back into pixels, so each of
        // the three passes ends with its result in pixels, ready for setPixels.
        int[] temp = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, 1, width);   // rows
            boxBlur(temp, pixels, height, width, width, 1);   // columns
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with radius neighbours on both sides along lines of length len, stepping
     * by step within a line and by lineStep from one line to the next; edges repeat.
     */
    private void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        // window is the number of samples in every running sum; radius 2 averages 5 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for position 0. Indices below 0 clamp to the first pixel, so with
            // radius 2 the first pixel counts three times, and indices past the end clamp to the
            // last pixel on short lines.
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + Math.min(Math.max(i, 0), len - 1) * step];
                // Alpha is taken with the unsigned shift so an opaque 0xff is not sign-extended
                // into a negative sum; the other channels are masked to 0 to 255.
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel is averaged separately with truncating integer division before the
                // four are packed back into one ARGB int.
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: the sample at i+radius+1 enters and the one at
                // i-radius leaves, both clamped to the line ends like the seed, so every output
                // costs the same work whatever the radius.
                int add = in[base + Math.min(i + radius + 1, len - 1) * step];
                int drop = in[base + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, which keeps this consistent with equals.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key uses the same ID, radius and sampling that equals compares, encoded
        // as UTF-8.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
