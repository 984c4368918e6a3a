/*
 * Keeps two threads apart: the camera calls and the ResultListener run on the main looper, and
 * MultiFormatReader runs only on the decode thread. Each frame request names decodeHandler with
 * DECODE, and the decode thread posts DECODE_SUCCEEDED or DECODE_FAILED back to this handler. A
 * failure triggers the next request, so only one frame is ever in flight. The running flag is read
 * and written on the main thread and ends the loop at the first success or at quitSynchronously.
 */
package gala.mix.place.activity.window.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import gala.mix.place.utils.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan loop of the QR scanner: starts the preview, hands one preview frame at a time to a
 * decode thread and asks for the next frame until a code is read. The first result goes to the
 * listener on the main thread and scanning stops there.
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * Values of Message.what: DECODE goes to decodeHandler, and the other two come back to this
     * handler.
     */
    private static final int DECODE = 1, DECODE_SUCCEEDED = 2, DECODE_FAILED = 3;

    public interface ResultListener {
        void handleDecode(Result result, Bitmap barcode, float scaleFactor);

        void drawViewfinder();

        void returnScanResult(Intent intent);
    }

    private final CameraManager cameraManager;
    private final ResultListener listener;
    /**
     * Used only on the decode thread, so it needs no locking; its hints are set once in the
     * constructor.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean running = true;

    /**
     * Null formats mean QR codes only; hints and character set are optional.
     */
    public CaptureActivityHandler(CameraManager cameraManager, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, ResultListener listener) {
        super(Looper.getMainLooper());
        this.cameraManager = cameraManager;
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // The requested formats replace any POSSIBLE_FORMATS in baseHints, since this put runs
        // after putAll.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats != null ? decodeFormats : EnumSet.of(BarcodeFormat.QR_CODE));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        // The handler expects the frame bytes in obj and the width and height in arg1 and arg2.
        decodeHandler = new Handler(decodeThread.getLooper(), message -> {
            if (message.what == DECODE) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            }
            return true;
        });
        // Creating the handler starts scanning at once; there is no separate start call.
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        listener.drawViewfinder();
    }

    /**
     * Decode thread.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // An IllegalArgumentException is treated like a frame with no code, and the loop goes
            // on.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(cameraManager.buildLuminanceSource(data, width, height))));
        } catch (ReaderException | IllegalArgumentException ignored) {
            // no code in this frame
        } finally {
            // Runs after every frame, found or not, so reader state does not carry over to the
            // next frame.
            reader.reset();
        }
        // Posts to this handler on the main looper, so the listener is never called on the decode
        // thread.
        obtainMessage(result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message message) {
        // Drops results that arrive after a success or after quitSynchronously.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            // No frame bitmap is kept, so the listener gets a null barcode and a scale factor of
            // 1.
            listener.handleDecode((Result) message.obj, null, 1f);
        } else if (message.what == DECODE_FAILED) {
            requestFrame();
        }
    }

    /**
     * Stops the preview and the decode thread; no result is delivered afterwards.
     */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms; a frame still decoding after that has its result dropped
            // because running is false. On interrupt, the thread's interrupt flag is set again.
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        // Discards results already queued before the quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
