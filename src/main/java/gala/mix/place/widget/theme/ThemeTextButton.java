/*
 * Builds a themed text button from an inflated layout that holds a text view and a touch overlay
 * view. Both constructors fill the size, padding, colour, text and shape fields, from theme
 * defaults or from two styleable attribute sets, before initView inflates the layout.
 * resetButtonUI then turns those fields into the text view's layout, padding, text, typeface and
 * background, and the setters that change a field call it again. The background is a ripple over a
 * filled shape when hasLollipop is true, otherwise a plain filled shape, with the overlay's alpha
 * driving press feedback.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.ColorTool;

public class ThemeTextButton extends RelativeLayout {

    /**
     * Set in initView and cleared in onDetachedFromWindow, so it is only valid between inflation
     * and detach.
     */
    private Context mContext;
    private int mColorOverlay;
    /**
     * Fill used by resetButtonUI while the view is disabled; starts from a colour resource and can
     * be replaced through setDisabledColor.
     */
    private int bgColorDiabled;

    private float roundRadius;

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
    private int bgShape;

    private String text;

    private int textColor;
    private int textSize;
    private int textStyle;

    private TextView tv_text;
    private View v_overlay;

    /**
     * Values compared against textStyle; any value other than bold falls back to the default
     * typeface.
     */
    private class TextStyle {
        public static final int normal = 0;
        public static final int bold = 1;
    }

    AppColor mAppColor;

    /**
     * Code-built button: wrap-content size, zero min size and padding, theme fill and white text,
     * and text left null until a setText call.
     */
    public ThemeTextButton(Context context) {
        super(context);
        mAppColor = AppThemeTool.getColors(context);
        layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        bgColor = mAppColor.getCircleA();
        textColor = mAppColor.getWhite();
        textSize = context.getResources().getDimensionPixelSize(R.dimen.font_09);
        initView(context);
    }

    /**
     * Indices passed to the TypedArray getters are positions in the generated styleable arrays, so
     * they must match the attribute order in those declarations. All fields are read before
     * initView because resetButtonUI consumes them there.
     */
    public ThemeTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppColor = AppThemeTool.getColors(context);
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
            bgColor = a.getColor(1, mAppColor.getCircleA());
            bgShape = a.getInt(2, 0);
        }
        a = context.obtainStyledAttributes(attrs, R.styleable.ThemeTextButton);
        if (a != null) {
            text = a.getString(0);
            textColor = a.getColor(1, mAppColor.getWhite());
            textSize = a.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.font_09));
            textStyle = a.getInt(3, TextStyle.normal);
        }
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        // setText(int) resolves resources through getContext(), so it still works after detach.
        mContext = null;
        // No method after the constructors reads mAppColor, so clearing it does not affect later
        // rebuilds.
        mAppColor = null;
        super.onDetachedFromWindow();
    }

    /**
     * Order matters: the inflated root is not attached until the end, the child views are looked
     * up first, and resetButtonUI runs before addView so the button is styled when it is first
     * added.
     */
    public void initView(Context context) {
        mContext = context;
        roundRadius = getResources().getDimensionPixelSize(R.dimen.button_radius);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.widget_theme_text_button, this, false);
        mColorOverlay = ContextCompat.getColor(mContext, R.color.black_overlay);

        bgColorDiabled = ActivityCompat.getColor(mContext, R.color.btn_disabled);

        tv_text = rootView.findViewById(R.id.tv_text);
        // Returns false in every case, so the text view still receives the touch for its own click
        // and ripple handling.
        tv_text.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Manual overlay feedback only when no ripple background is used
                if (isEnabled() && !hasLollipop()) {
                    switch (motionEvent.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDown();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            touchUp();
                            break;
                    }
                }
                return false;
            }
        });
        v_overlay = rootView.findViewById(R.id.v_overlay);
        // The overlay stays invisible until touchDown sets alpha to 1.
        v_overlay.setAlpha(0);

        resetButtonUI();

        addView(rootView);
    }

    /**
     * Rebuilds every visual property from the fields, so it can be called repeatedly;
     * setBackgroundColor, setEnabled and setDisabledColor all depend on this.
     */
    private void resetButtonUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        tv_text.setLayoutParams(layoutParams);

        tv_text.setMinWidth(minWidth);
        tv_text.setMinHeight(minHeight);
        // A uniform padding wins over the per-side values: padding 8 gives 8 on every side, while
        // padding 0 with paddingLeft 4 gives left 4 and the other per-side values.
        if (padding > 0)
            tv_text.setPadding(padding, padding, padding, padding);
        else
            tv_text.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        tv_text.setGravity(Gravity.CENTER);
        // Concatenation turns a null text into the string "null", which is what shows when no text
        // attribute or setText was given.
        tv_text.setText(text + "");
        tv_text.setTextColor(textColor);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textStyle == TextStyle.bold)
            tv_text.setTypeface(Typeface.DEFAULT_BOLD);
        else
            tv_text.setTypeface(Typeface.DEFAULT);

        GradientDrawable rect_normal = new GradientDrawable();
        // Enabled state is read at rebuild time, which is why setEnabled calls this method.
        rect_normal.setColor(isEnabled() ? bgColor : bgColorDiabled);
        // Only shape value 3 gets rounded corners; every other value keeps square corners.
        if (bgShape == 3) {
            rect_normal.setCornerRadius(roundRadius);
        }

        // The mask limits the ripple to the same shape as the fill; the ripple colour comes from
        // ColorTool.darkenColor applied to bgColor, even while the fill shows the disabled colour.
        if (hasLollipop()) {
            GradientDrawable maskDrawable = new GradientDrawable();
            maskDrawable.setColor(Color.BLACK);
            if (bgShape == 3) {
                maskDrawable.setCornerRadius(roundRadius);
            }

            maskDrawable.setStroke(3, Color.BLACK); // 设置一个边框
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(ColorTool.darkenColor(bgColor))
                    , rect_normal
                    , maskDrawable);
            tv_text.setBackground(rippleDrawable);
        } else
            tv_text.setBackground(rect_normal);

        // The overlay is always rounded with the button radius, whatever the shape value.
        GradientDrawable rect = new GradientDrawable();
        rect.setColor(mColorOverlay);
        rect.setCornerRadius(roundRadius);
        v_overlay.setBackground(rect);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        tv_text.setTextColor(color);
    }
    /**
     * Calls toString on the argument, so a null CharSequence throws here.
     */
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

    public void touchUp() {
        v_overlay.setAlpha(0);
    }

    /**
     * Equal colours return early to skip a rebuild; the colour goes to the inner text view's
     * background, not to this layout's own background.
     */
    public void setBackgroundColor(int bgColor) {
        if (this.bgColor == bgColor) return;
        this.bgColor = bgColor;
        resetButtonUI();
    }

    /**
     * The fill must switch between bgColor and the disabled colour, so the background is rebuilt
     * after the state changes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        resetButtonUI();
    }
    /**
     * Unlike setBackgroundColor there is no equality check, so every call rebuilds the background.
     */
    public void setDisabledColor(int bgColorDiabled) {
        this.bgColorDiabled = bgColorDiabled;
        resetButtonUI();
    }

    /**
     * Returns true, so resetButtonUI takes the ripple branch and the touch listener leaves the
     * overlay alone.
     */
    public boolean hasLollipop() {
        return true;
    }

}
