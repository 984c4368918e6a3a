/*
 * Draws the viewfinder mask by asking the CameraManager for the scan square on every draw, moving
 * it from screen to view coordinates and filling four rectangles around it. setCameraManager and
 * drawViewfinder both only request a redraw.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import gala.mix.place.utils.camera.CameraManager;

/**
 * Viewfinder laid over the camera preview: everything outside the CameraManager's scan square is
 * dimmed. Nothing is drawn before a CameraManager is set.
 */
public class QRCameraView extends View {

    private final Paint maskPaint = new Paint();
    private CameraManager cameraManager;

    public QRCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ARGB colour of black at partial alpha, so the preview shows through dimmed.
        maskPaint.setColor(0x60000000);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) return;
        // The framing rect is in screen pixels; it is moved into this view's coordinates.
        Rect frame = cameraManager.getFramingRect();
        int[] location = new int[2];
        getLocationOnScreen(location);
        frame.offset(-location[0], -location[1]);
        int width = getWidth(), height = getHeight();
        // Top and bottom bands span the full width and the side bands only the square's height, so
        // no area is painted twice and the square stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
    }
}
