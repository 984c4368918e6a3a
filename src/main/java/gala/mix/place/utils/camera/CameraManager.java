/*
 * Owns one Camera behind synchronized methods. openDriver opens and configures it once,
 * startPreview and stopPreview flip the previewing flag, requestPreviewFrame arms a one-shot
 * callback that forwards a frame to a Handler, and closeDriver stops and releases everything. The
 * expected order is openDriver, startPreview, one requestPreviewFrame per wanted frame, then
 * closeDriver; calls out of order do nothing because each method checks camera and previewing.
 * getFramingRect and buildLuminanceSource map the on-screen scan square onto the preview frame for
 * ZXing decoding.
 */
package gala.mix.place.utils.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

import gala.mix.app_cache.xml.AppSetting;

/**
 * Drives android.hardware.Camera for the QR scanner in portrait: opens the camera chosen in
 * AppSetting (front or back, torch on or off), runs the preview into the SurfaceView and hands
 * single preview frames to a decode Handler. The scan area is a square of frameSize pixels,
 * centred across the screen, frameTop pixels from its top.
 */
public class CameraManager {
    private final Context context;
    private final int frameSize;
    private final int frameTop;
    /**
     * Assigned only after configuration succeeds, so isOpen never reports a half-configured
     * camera.
     */
    private Camera camera;
    /**
     * The size read back from the camera; requestPreviewFrame reports it as the frame width and
     * height.
     */
    private Camera.Size previewSize;
    /**
     * Makes start and stop act once each and keeps frames from being requested while no preview
     * runs.
     */
    private boolean previewing;

    public CameraManager(Context context, int frameSize, int frameTop) {
        this.context = context;
        this.frameSize = frameSize;
        this.frameTop = frameTop;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while open keeps the existing camera and ignores the new holder.
        if (camera != null) return;
        int facing = AppSetting.getCameraFacing(context) ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Stays 0 when no camera faces the wanted way, so the first camera is used instead.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        Camera theCamera = Camera.open(cameraId);
        // A null result from Camera.open becomes an IOException, giving callers a single failure
        // path.
        if (theCamera == null) throw new IOException("Camera " + cameraId + " could not be opened");
        try {
            theCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = theCamera.getParameters();
            // Picks the supported size with the most pixels; with 640x480 and 1280x720 offered,
            // 1280x720 wins.
            previewSize = largest(parameters.getSupportedPreviewSizes());
            if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            if (AppSetting.getCameraFlash(context) && parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            theCamera.setParameters(parameters);
            // Re-read after setParameters so previewSize holds the size the camera reports, not
            // just the one requested.
            previewSize = theCamera.getParameters().getPreviewSize();
            // Turns the preview 90 degrees for portrait; buildLuminanceSource depends on this
            // rotation when mapping screen to frame coordinates.
            theCamera.setDisplayOrientation(90);
        } catch (IOException | RuntimeException e) {
            // Any setup failure releases the camera before rethrowing, so camera stays null and a
            // later openDriver can try again.
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            // The strict comparison keeps the first of several sizes with equal area.
            if (best == null || size.width * size.height > best.width * best.height) best = size;
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first clears the pending one-shot callback before the camera is released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the callback keeps a pending frame request from firing after the preview
            // has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as message what, with the frame's width and height
     * as arg1 and arg2 and its YUV bytes as obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // The callback fires for one frame only; the decoder must call requestPreviewFrame
            // again for every next frame.
            camera.setOneShotPreviewCallback((data, theCamera) -> {
                if (previewSize != null) {
                    handler.obtainMessage(what, previewSize.width, previewSize.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The scan area in screen pixels.
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For a 1080 pixel wide screen and frameSize 600, left is 240 and the square spans x 240
        // to 840.
        int left = (metrics.widthPixels - frameSize) / 2;
        return new Rect(left, frameTop, left + frameSize, frameTop + frameSize);
    }

    /**
     * The part of a landscape preview frame under the scan area. The preview is shown turned by
     * 90 degrees, so the screen's top-to-bottom runs along the frame's width.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Rect rect = getFramingRect();
        // Screen y runs along the frame's x, and the screen's right edge maps to frame y 0. With a
        // 1920 by 1080 frame on a 1080 by 1920 screen, frameSize 600 and frameTop 400: left =
        // 400*1920/1920 = 400, top = (1080-840)*1080/1080 = 240, and both crop sizes come out at
        // 600.
        int left = Math.max(0, rect.top * width / metrics.heightPixels);
        int top = Math.max(0, (metrics.widthPixels - rect.right) * height / metrics.widthPixels);
        // Math.min keeps the crop inside the frame when the square reaches past a screen edge.
        int cropWidth = Math.min(width - left, rect.height() * width / metrics.heightPixels);
        int cropHeight = Math.min(height - top, rect.width() * height / metrics.widthPixels);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, cropWidth, cropHeight, false);
    }
}
