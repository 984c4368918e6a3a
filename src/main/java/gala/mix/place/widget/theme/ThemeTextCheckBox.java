/*
 * Builds a themed checkable text box from an inflated layout holding a text view, four edge views
 * and a touch overlay. The constructors fill size, padding, colour and text fields, from defaults
 * or from the same two styleable attribute sets the button uses, then initView inflates the
 * layout, creates a gesture detector and styles the text view through resetButtonUI. Touches go
 * through onTouchEvent, which drives the overlay and feeds the detector; click and long-click
 * listeners are kept in fields of this class and fired either on finger-up or through the
 * detector, depending on whether a long-click listener is set. setChecked shows or hides the four
 * edge views.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import gala.mix.place.R;
import gala.mix.place.utils.AppThemeTool;

public class ThemeTextCheckBox extends RelativeLayout {

    private Context mContext;
    private int mColorOverlay;
    private int bgColorDiabled;

    private int layoutWidth;
    private int layoutHeight;
    private int minWidth;
    private int minHeight;
    private int padding;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int bgColor;

    private String text;

    private int textColor;
    private int textSize;

    private TextView tv_text;
    private View v_rec_top;
    private View v_rec_bottom;
    private View v_rec_left;
    private View v_rec_right;
    private View v_overlay;

    /**
     * Code-built box: wrap-content size, zero min size and padding, white fill and text coloured
     * from the bgColor resource.
     */
    public ThemeTextCheckBox(Context context) {
        super(context);
        layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        bgColor = AppThemeTool.getColors(context).getWhite();
        textColor = ContextCompat.getColor(context, R.color.bgColor);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.font_09);
        initView(context);
    }

    /**
     * Reads the same attribute indices as ThemeTextButton, but ignores shape and text style.
     */
    public ThemeTextCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);
        if (a != null) {
            layoutWidth = a.getDimensionPixelSize(7, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutHeight = a.getDimensionPixelSize(6, ViewGroup.LayoutParams.WRAP_CONTENT);
            minWidth = a.getDimensionPixelSize(9, 0);
            minHeight = a.getDimensionPixelSize(8, 0);
            padding = a.getDimensionPixelSize(10, 0);
            paddingLeft = a.getDimensionPixelSize(12, 0);
            paddingRight = a.getDimensionPixelSize(13, 0);
            paddingTop = a.getDimensionPixelSize(14, 0);
            paddingBottom = a.getDimensionPixelSize(11, 0);

            bgColor = a.getColor(1, AppThemeTool.getColors(context).getWhite());
        }
        a = context.obtainStyledAttributes(attrs, R.styleable.ThemeTextButton);
        if (a != null) {
            text = a.getString(0);

            textColor = a.getColor(1, ContextCompat.getColor(context, R.color.bgColor));
            textSize = a.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.font_09));
        }
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        mContext = null;
        super.onDetachedFromWindow();
    }

    /**
     * Listener for the gesture detector; only tap confirmation and long press fire listeners.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // With a long-click listener set, clicks wait for tap confirmation
            if (mOnLongClickListener != null && mOnClickListener != null) {
                // Without a long-click listener, the ACTION_UP branch of onTouchEvent fires the
                // click instead, so each tap goes through exactly one of the two paths.
                mOnClickListener.onClick(ThemeTextCheckBox.this);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // onTouchEvent already returns before feeding the detector when disabled, so this
            // check only matters if the detector is fed from elsewhere.
            if (!isEnabled()) return false;
            return true;
        }
        @Override
        public void onLongPress(MotionEvent event) {
            // Fires while the finger is still down, after the detector's long-press timeout.
            if (mOnLongClickListener != null)
                mOnLongClickListener.onLongClick(ThemeTextCheckBox.this);
        }
    }

    /**
     * Created in initView before any touch can arrive; onTouchEvent still guards against null.
     */
    GestureDetectorCompat mDetector;

    public void initView(Context context) {
        mContext = context;

        mDetector = new GestureDetectorCompat(mContext, new GestureListener());

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.widget_theme_check_box, this, false);
        mColorOverlay = ContextCompat.getColor(mContext, R.color.black_overlay);

        bgColorDiabled = ActivityCompat.getColor(mContext, R.color.btn_disabled);

        tv_text = rootView.findViewById(R.id.tv_text);
        v_rec_top = rootView.findViewById(R.id.v_rec_top);
        v_rec_bottom = rootView.findViewById(R.id.v_rec_bottom);
        v_rec_left = rootView.findViewById(R.id.v_rec_left);
        v_rec_right = rootView.findViewById(R.id.v_rec_right);

        v_overlay = rootView.findViewById(R.id.v_overlay);
        // A flat overlay colour with no rounding, unlike the button's rounded overlay.
        v_overlay.setBackgroundColor(mColorOverlay);
        v_overlay.setAlpha(0);

        resetButtonUI();

        addView(rootView);
    }

    /**
     * Reapplies every field to the text view, using a plain colour background chosen by the
     * enabled state.
     */
    private void resetButtonUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        tv_text.setLayoutParams(layoutParams);

        tv_text.setMinWidth(minWidth);
        tv_text.setMinHeight(minHeight);
        if (padding > 0)
            tv_text.setPadding(padding, padding, padding, padding);
        else
            tv_text.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        tv_text.setBackgroundColor(isEnabled() ? bgColor : bgColorDiabled);
        tv_text.setGravity(Gravity.CENTER);
        tv_text.setText(text + "");
        tv_text.setTextColor(textColor);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setText(CharSequence text) {
        this.text = text.toString();
        tv_text.setText(text + "");
    }

    public void setText(int resId) {
        this.text = getContext().getString(resId);
        tv_text.setText(text + "");
    }

    public void setText(String text) {
        this.text = text;
        tv_text.setText(text + "");
    }

    public void touchDown() {
        v_overlay.setAlpha(1);
    }

    /**
     * The checked state is not stored anywhere; the visibility of the four edge views is the only
     * record of it.
     */
    public void setChecked(boolean checked) {
        v_rec_top.setVisibility(checked ? VISIBLE : GONE);
        v_rec_bottom.setVisibility(checked ? VISIBLE : GONE);
        v_rec_left.setVisibility(checked ? VISIBLE : GONE);
        v_rec_right.setVisibility(checked ? VISIBLE : GONE);
    }

    public void touchUp() {
        v_overlay.setAlpha(0);
    }

    public void setBackgroundColor(int bgColor) {
        if (this.bgColor == bgColor) return;
        this.bgColor = bgColor;
        resetButtonUI();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        resetButtonUI();
    }

    /**
     * Disabled returns false so the touch is not consumed. When enabled it always returns true, so
     * this view receives the whole gesture: for example down shows the overlay, up hides it and,
     * with only a click listener set, fires the click.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (mDetector != null) {
            mDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchUp();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                // With a long-click listener set, the click waits for the detector's tap
                // confirmation instead, so a long press is not also reported as a click.
                if (mOnLongClickListener == null && mOnClickListener != null)
                    mOnClickListener.onClick(ThemeTextCheckBox.this);
                break;
        }
        return true;
    }

    /**
     * Kept here instead of in View, so the click and long-click handling above replaces View's
     * own.
     */
    View.OnClickListener mOnClickListener;
    View.OnLongClickListener mOnLongClickListener;

    /**
     * Overrides View's setter, so View's built-in click dispatch never sees this listener.
     */
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    public void setOnLongClickListener(View.OnLongClickListener l) {
        mOnLongClickListener = l;
    }

}
