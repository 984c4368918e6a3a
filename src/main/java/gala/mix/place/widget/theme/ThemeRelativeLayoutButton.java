/*
 * Builds on the parent's rebuild-on-change background. initView makes the view clickable,
 * makeBackground wraps two makeShape copies in a RippleDrawable, and getRadii rounds chosen sides
 * with the button_radius dimension. The round flags and setBgColorWithStroke each call resetUI, so
 * the last setter decides the drawn shape.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import gala.mix.place.R;
import gala.mix.place.utils.ColorTool;

/**
 * Pressable ThemeRelativeLayout: the background ripples in a darker shade of bgColor, and single
 * sides can be rounded (segment ends, dialog bottoms). Callers swap the colour for the disabled
 * state themselves.
 */
public class ThemeRelativeLayoutButton extends ThemeRelativeLayout {

    private boolean roundLeft, roundRight, roundBottom;

    public ThemeRelativeLayoutButton(Context context) {
        super(context);
    }

    public ThemeRelativeLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        // Runs from both constructors because the parent calls initView, and it runs before
        // super.initView draws the first background.
        setClickable(true);
        super.initView(context);
    }

    @Override
    protected int getRadiusRes() {
        return R.dimen.button_radius;
    }

    @Override
    protected float[] getRadii() {
        // A round bgShape overrides the side flags and rounds all four corners.
        if (bgShape == ThemeImageView.BgShape.round) return super.getRadii();
        float left = roundLeft ? roundRadius : 0;
        float right = roundRight ? roundRadius : 0;
        // A bottom corner follows its side or roundBottom: roundLeft alone rounds top-left and
        // bottom-left, and roundBottom alone rounds only the two bottom corners.
        float bottomLeft = roundLeft || roundBottom ? roundRadius : 0;
        float bottomRight = roundRight || roundBottom ? roundRadius : 0;
        return new float[]{left, left, right, right, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    protected Drawable makeBackground() {
        // The mask keeps the ripple inside the same shape as the background.
        return new RippleDrawable(ColorStateList.valueOf(ColorTool.darkenColor(bgColor)),
                makeShape(bgColor), makeShape(Color.BLACK));
    }

    public void setRoundLeft(boolean round) {
        roundLeft = round;
        resetUI();
    }

    public void setRoundRight(boolean round) {
        roundRight = round;
        resetUI();
    }

    public void setRoundBottom(boolean round) {
        roundBottom = round;
        resetUI();
    }

    /**
     * bgShape takes the BgShape values; the stroke keeps the colour from setStrokeColor.
     */
    public void setBgColorWithStroke(int bgShape, int bgColor, int strokeSize) {
        this.bgShape = bgShape;
        this.bgColor = bgColor;
        this.strokeSize = strokeSize;
        resetUI();
    }

    /**
     * Click listeners read the value back with getTag().
     */
    public void setDataTag(int tag) {
        setTag(tag);
    }
}
