/*
 * Text view whose text colour follows touch and enabled state and whose background can be a
 * circle, a rounded shape or a plain colour. The attribute constructor reads the off and on
 * colours, a group-touch flag and a shape value, and initView applies the off colour and the
 * shape. With group touch on, a touch listener switches the text to the on colour while pressed
 * and back to the off colour on release. setEnabled and the colour setters recolour the text from
 * the off colour or a disabled colour.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import gala.mix.place.R;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

public class ThemeTextView extends AppCompatTextView {

    private Context mContext;

    public ThemeTextView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Shape defaults to 2, which matches no branch in setBgShape, so the background is left as
     * styled.
     */
    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);

        if (a != null) {
            colorOff = a.getColor(4, ContextCompat.getColor(context, R.color.bgColor));
            colorOn = a.getColor(3, AppThemeTool.getColors(context).getCircleB());

            groupTouch = a.getBoolean(5, false);
            bgShape = a.getInt(2, 2);
        }

        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        mContext = null;
        super.onDetachedFromWindow();
    }


    /**
     * Mirrors the enabled state so the touch listener can read it.
     */
    private boolean enabled = true;
    private int disabledColor;
    private int colorOff;
    private int colorOn;
    private int bgColor;
    private boolean groupTouch;
    private int bgShape;

    GradientDrawable mGradientDrawable;

    public void initView(Context context) {
        mContext = context;
        disabledColor = ContextCompat.getColor(mContext, R.color.disabledTextColor);

        // The flag is only read from attributes, so the one-argument constructor never installs
        // this listener. The listener returns false, leaving normal click handling to the view.
        if (groupTouch) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!enabled) return false;
                    switch (motionEvent.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDown();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            touchUp();
                            break;
                    }
                    return false;
                }
            });
        }

        // A zero off colour, as in the one-argument constructor, is replaced by the current text
        // colour so touchUp and setEnabled restore the original colour.
        if (colorOff != 0)
            setTextColor(colorOff);
        else
            colorOff = getCurrentTextColor();
        setBgShape(bgShape);
    }

    /**
     * For shapes 3 and 4 the colour goes into the shaped drawable; every other shape also gets a
     * plain colour background.
     */
    public void setBackgroundColor(int bgColor) {
        if (this.bgColor == bgColor) return;
        this.bgColor = bgColor;
        setBgShape(bgShape);
        if (bgShape != 3 && bgShape != 4)
            super.setBackgroundColor(bgColor);
    }

    /**
     * Shape 4 draws a ColorCircleDrawable and shape 3 loads round_button, which must be a
     * GradientDrawable for the cast below; the fill colour is the current bgColor.
     */
    private void setBgShape(int bgShape) {
        this.bgShape = bgShape;
        if (bgShape == 4) {
            ColorCircleDrawable drawableTop = new ColorCircleDrawable(bgColor);
            setBackground(drawableTop);
        } else if (bgShape == 3) {
            setBackgroundResource(R.drawable.round_button);
            mGradientDrawable = (GradientDrawable) getBackground();
            mGradientDrawable.setColor(bgColor);
        } else if (bgShape == 0) {
            super.setBackgroundColor(bgColor);
            super.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void refreshTextUI() {
        setTextColor(isEnabled() ? colorOff : disabledColor);
    }


    /**
     * Stores the flag for the touch listener before updating the view, then picks the off or
     * disabled text colour.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        super.setEnabled(enabled);
        setTextColor(enabled ? colorOff : disabledColor);
    }

    public void setColorOff(int colorOff) {
        if (this.colorOff == colorOff) return;
        this.colorOff = colorOff;
        refreshTextUI();
    }

    public void setColorOn(int colorOn) {
        if (this.colorOn == colorOn) return;
        this.colorOn = colorOn;
        refreshTextUI();
    }

    /**
     * The on colour is applied only while pressed; touchUp returns to the off colour even if the
     * view is disabled.
     */
    public void touchDown() {
        setTextColor(colorOn);
    }

    public void touchUp() {
        setTextColor(colorOff);
    }
}
