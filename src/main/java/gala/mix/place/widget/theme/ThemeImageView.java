/*
 * Builds an icon button as a RelativeLayout: a background view, an overlay view and a tinted
 * ImageView, inflated from one layout and sized from custom attributes. The background shape code
 * decides how resetButtonUI paints the background, how touchDown and touchUp show pressed
 * feedback, and how setEnabled shows the disabled state. Touches go through onTouchEvent and a
 * gesture detector. Without a long-click listener, a click fires on finger up; with one, the click
 * waits for a confirmed single tap so that a long press can win. The icon tint is colorOn while
 * isOn is set, otherwise colorOff.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import gala.mix.place.R;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

/**
 * Description:image button with a configurable background shape and on/off icon colors
 */
public class ThemeImageView extends RelativeLayout {
    private View v_root;
    private View v_overlay;
    private RelativeLayout v_imageviewBox;
    private ImageView imageview;
    private View v_bg;
    private Context mContext;
    private int disabledBgColor;
    private int disabledTextColor;
    /**
     * colorOff and colorOn are icon tints. bgColor fills the background shape when the button is
     * enabled.
     */
    private int bgColor, colorOff, colorOn;
    private int padding, paddingLeft, paddingRight, paddingTop, paddingBottom, minWidth, minHeight, layoutWidth, layoutHeight;
    private int bgShape, src, srcCompat;
    private boolean groupTouch;
    private boolean translucency;

    GradientDrawable mGradientDrawable;
    GradientDrawable mGradientDrawable_overlay;
    private int mColorOverlay;
    private Drawable mDrawableOverlay;

    /**
     * Values matched against bgShape. Only circle, round and rec draw a background and overlay.
     * For transparent, pressing tints the icon with colorOn. Transparent and icon both show the
     * disabled state by tinting the icon.
     */
    public class BgShape {
        public static final int icon = 1;
        public static final int circle = 4;
        public static final int transparent = 2;
        public static final int round = 3;
        public static final int rec = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        mContext = null;
        super.onDetachedFromWindow();
    }

    /**
     * This constructor reads no attributes, so every setting keeps its Java default. bgShape is
     * then 0, which equals BgShape.rec, and src is 0.
     */
    public ThemeImageView(Context context) {
        super(context);
        initView(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /* parse attrs.xml and init */
        TypedArray t1 = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);
        if (t1 != null) {
            colorOff = t1.getColor(R.styleable.ThemeView_colorOff, ContextCompat.getColor(context, R.color.bgColor));
            colorOn = t1.getColor(R.styleable.ThemeView_colorOn, AppThemeTool.getColors(context).getCircleB());
            groupTouch = t1.getBoolean(R.styleable.ThemeView_groupTouch, false);
            bgColor = t1.getColor(R.styleable.ThemeView_bgColor, ContextCompat.getColor(context, R.color.darkgray));
            layoutWidth = t1.getDimensionPixelSize(R.styleable.ThemeView_layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutHeight = t1.getDimensionPixelSize(R.styleable.ThemeView_layoutHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            minWidth = t1.getDimensionPixelSize(R.styleable.ThemeView_minWidth, 0);
            minHeight = t1.getDimensionPixelSize(R.styleable.ThemeView_minHeight, 0);
            padding = t1.getDimensionPixelSize(R.styleable.ThemeView_padding, 0);
            paddingLeft = t1.getDimensionPixelSize(R.styleable.ThemeView_paddingLeft, 0);
            paddingRight = t1.getDimensionPixelSize(R.styleable.ThemeView_paddingRight, 0);
            paddingTop = t1.getDimensionPixelSize(R.styleable.ThemeView_paddingTop, 0);
            paddingBottom = t1.getDimensionPixelSize(R.styleable.ThemeView_paddingBottom, 0);
            bgShape = t1.getInt(R.styleable.ThemeView_bgShape, BgShape.transparent);
        }

        // Reads this styleable's entries by index and stores them in srcCompat, src and
        // translucency.
        TypedArray t2 = context.obtainStyledAttributes(attrs, R.styleable.ThemeImageView);
        if (t2 != null) {
            srcCompat = t2.getResourceId(1, 0);
            src = t2.getResourceId(0, 0);
            translucency = t2.getBoolean(2, false);
        }

        initView(context);
    }

    public void initView(Context context) {
        // The detector must exist before any touch reaches onTouchEvent, which feeds every event
        // to it without a null check.
        mDetector = new GestureDetectorCompat(context, new GestureListener());

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_theme_imageview, this, false);

        disabledBgColor = ContextCompat.getColor(mContext, R.color.gray);
        disabledTextColor = ContextCompat.getColor(mContext, R.color.disabledTextColor);
        mColorOverlay = ContextCompat.getColor(mContext, R.color.black_overlay);

        v_root = view.findViewById(R.id.v_root);
        v_imageviewBox = (RelativeLayout) view.findViewById(R.id.v_imageviewBox);
        v_bg = (View) view.findViewById(R.id.v_bg);
        v_overlay = view.findViewById(R.id.v_overlay);

        imageview = view.findViewById(R.id.imageview);
        // Uses src, so the attribute parsing in the constructor must run before initView.
        imageview.setImageResource(src);
        imageview.setColorFilter(getColorOff(), PorterDuff.Mode.MULTIPLY);

        // With translucency set, only the background view is drawn at 85% opacity; the icon stays
        // opaque.
        if (translucency)
            v_bg.setAlpha(0.85f);
        else
            v_bg.setAlpha(1f);

        resetButtonUI();

        addView(view);
    }

    public void setDiabledColor(int color) {
        disabledBgColor = color;
    }

    /**
     * Rebuilds size, padding and background from the current fields. It runs on init, on setSrc
     * and on setBackgroundColor. A single padding above 0 overrides all four sides: padding 8
     * gives 8 on every side and ignores paddingLeft and the others.
     */
    private void resetButtonUI() {
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        v_imageviewBox.setLayoutParams(buttonLayoutParams);
        v_imageviewBox.setMinimumWidth(minWidth);
        v_imageviewBox.setMinimumHeight(minHeight);

        if (padding > 0)
            v_imageviewBox.setPadding(padding, padding, padding, padding);
        else
            v_imageviewBox.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // background shape
        if (bgShape == BgShape.circle) {
            // The pressed-state circle is built here but only shown in touchDown.
            v_bg.setBackground(new ColorCircleDrawable(bgColor));

            mDrawableOverlay = new ColorCircleDrawable(mColorOverlay);
        } else if (bgShape == BgShape.round) {
            v_bg.setBackgroundResource(R.drawable.round_button);
            // mutate gives this instance its own copy of the drawable state, so recoloring it does
            // not change other views that use the same resource. Later color changes go through
            // the kept GradientDrawable references.
            mGradientDrawable = (GradientDrawable) v_bg.getBackground().mutate();
            mGradientDrawable.setColor(bgColor);

            v_overlay.setBackgroundResource(R.drawable.round_button);
            mGradientDrawable_overlay = (GradientDrawable) v_overlay.getBackground().mutate();
            // The overlay starts fully transparent (color 0), and touchDown fills it with the
            // overlay color.
            mGradientDrawable_overlay.setColor(0);
        } else if (bgShape == BgShape.rec) {
            v_bg.setBackgroundColor(bgColor);
            v_overlay.setBackgroundColor(0);
        }
    }

    public void setSrc(int iconRes) {
        imageview.setImageResource(iconRes);
        resetButtonUI();
    }

    /**
     * The filter is reapplied through getColorOff, so while isOn is set the icon stays colorOn and
     * the new colorOff only shows after setOn(false).
     */
    public void setColorOff(int color) {
        if (colorOff == color)
            return;

        colorOff = color;
        imageview.setColorFilter(getColorOff(), PorterDuff.Mode.MULTIPLY);
    }

    public void setColorOn(int color) {
        // Stores the color without reapplying the filter; the icon changes on the next setOn,
        // touch or setEnabled.
        colorOn = color;
    }

    /**
     * Returns colorOn when isOn is true, otherwise colorOff. It is used for every tint that
     * depends on the on/off state.
     */
    private int getColorOff() {
        return (isOn) ? colorOn : colorOff;
    }

    boolean isOn;

    public void setOn(boolean isOn) {
        this.isOn = isOn;
        imageview.setColorFilter(getColorOff(), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Shows pressed feedback: the overlay is filled for circle, round and rec shapes, and only the
     * transparent shape tints the icon instead.
     */
    public void touchDown() {
        //OVERLAY
        if (bgShape == BgShape.circle) {
            v_overlay.setBackground(mDrawableOverlay);
        } else if (bgShape == BgShape.round) {
            mGradientDrawable_overlay.setColor(mColorOverlay);
        } else if (bgShape == BgShape.rec) {
            v_overlay.setBackgroundColor(mColorOverlay);
        }

        //ICON
        if (bgShape == BgShape.transparent) {
            imageview.setColorFilter(colorOn, PorterDuff.Mode.MULTIPLY);
            imageview.invalidate();
        }
    }

    /**
     * Undoes touchDown. The transparent shape goes back to the on/off tint rather than always to
     * colorOff.
     */
    public void touchUp() {
        if (bgShape == BgShape.circle) {
            v_overlay.setBackground(null);
        } else if (bgShape == BgShape.round) {
            mGradientDrawable_overlay.setColor(0);
        } else if (bgShape == BgShape.rec) {
            v_overlay.setBackgroundColor(0);
        }

        if (bgShape == BgShape.transparent) {
            imageview.setColorFilter(getColorOff(), PorterDuff.Mode.MULTIPLY);
            imageview.invalidate();
        }
    }

    /**
     * Shaped buttons swap their background color, while transparent and icon shapes tint the icon
     * instead. For example, a round button with bgColor blue shows the gray from R.color.gray (or
     * the value from setDiabledColor) when disabled, and blue again when enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        int toColor = (enabled) ? bgColor : disabledBgColor;

        if (bgShape == BgShape.circle) {
            v_bg.setBackground(new ColorCircleDrawable(toColor));
        } else if (bgShape == BgShape.round) {
            mGradientDrawable.setColor(toColor);
        } else if (bgShape == BgShape.rec) {
            v_bg.setBackgroundColor(toColor);
        } else {
            int iconColor = enabled ? getColorOff() : disabledTextColor;
            imageview.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (bgColor == color)
            return;

        bgColor = color;
        resetButtonUI();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when groupTouch is set or the button is disabled lets the touch go to
        // the parent, and the detector sees none of these events.
        if (groupTouch) return false;
        if (!isEnabled()) return false;

        mDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown();
                break;

            case MotionEvent.ACTION_UP:
                // Without a long-click listener the click fires at once on finger up. With one,
                // the click is left to onSingleTapConfirmed.
                if (!longClickable)
                    performClick();
                // fall through: release the pressed state as on cancel
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both clear the pressed state; up reaches this line by falling
                // through.
                touchUp();
                break;
        }

        return true;
    }

    boolean longClickable;

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Tells onTouchEvent and the gesture listener which click path to use; passing null goes
        // back to clicking on finger up.
        longClickable = (listener != null) ? true : false;
        super.setOnLongClickListener(listener);
    }

    GestureDetectorCompat mDetector;

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is needed for the detector to go on reporting taps and long
            // presses for this gesture.
            if (!isEnabled()) return false;

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap is confirmed only once the double-tap timeout passes without a second
            // tap, so clicks on a long-clickable button arrive a little late.
            if (longClickable)
                performClick();

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            performLongClick();
        }
    }
}
