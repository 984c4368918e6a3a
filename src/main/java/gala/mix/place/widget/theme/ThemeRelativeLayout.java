/*
 * Rebuilds its background from fields whenever one changes. Every setter stores a value and calls
 * resetUI, which sets the drawable from makeBackground, itself built by makeShape from bgShape,
 * the radii and the stroke. Subclasses change the look by overriding getRadiusRes, getRadii or
 * makeBackground. initView reads the radius and draws the first background, so it runs at the end
 * of each constructor, after the attributes are read.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import gala.mix.place.R;

/**
 * Container whose background is built in code: bgColor and bgShape come from the ThemeView
 * attributes, the stroke is set by the callers. Every setter rebuilds the background.
 */
public class ThemeRelativeLayout extends RelativeLayout {

    /**
     * bgShape holds ThemeImageView.BgShape values; a strokeSize of 0 means no stroke.
     */
    protected int bgColor, bgShape, strokeColor, strokeSize;
    protected float roundRadius;

    public ThemeRelativeLayout(Context context) {
        super(context);
        // This constructor reads no attributes, so bgColor starts at 0, which is transparent.
        initView(context);
    }

    public ThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeView);
        bgColor = a.getColor(R.styleable.ThemeView_bgColor, Color.TRANSPARENT);
        bgShape = a.getInt(R.styleable.ThemeView_bgShape, ThemeImageView.BgShape.rec);
        int padding = a.getDimensionPixelSize(R.styleable.ThemeView_padding, 0);
        a.recycle();
        // A positive padding attribute overrides the four side paddings.
        if (padding > 0) setPadding(padding);
        initView(context);
    }

    protected void initView(Context context) {
        // Called from the constructor, so an override of getRadiusRes must not rely on fields a
        // subclass sets in its own constructor.
        roundRadius = getResources().getDimensionPixelSize(getRadiusRes());
        resetUI();
    }

    protected int getRadiusRes() {
        return R.dimen.list_radius;
    }

    /**
     * Radii in the GradientDrawable order: top-left, top-right, bottom-right, bottom-left, two
     * values each. bgShape round rounds all four corners.
     */
    protected float[] getRadii() {
        float r = bgShape == ThemeImageView.BgShape.round ? roundRadius : 0;
        return new float[]{r, r, r, r, r, r, r, r};
    }

    protected GradientDrawable makeShape(int color) {
        // Each call builds a new GradientDrawable, so the background is replaced rather than
        // edited in place.
        GradientDrawable shape = new GradientDrawable();
        // circle makes an oval filling the bounds and ignores the radii; every other shape uses
        // getRadii.
        if (bgShape == ThemeImageView.BgShape.circle)
            shape.setShape(GradientDrawable.OVAL);
        else
            shape.setCornerRadii(getRadii());
        shape.setColor(color);
        if (strokeSize > 0) shape.setStroke(strokeSize, strokeColor);
        return shape;
    }

    protected Drawable makeBackground() {
        return makeShape(bgColor);
    }

    protected void resetUI() {
        setBackground(makeBackground());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's version so the colour lands in bgColor and keeps the shape and stroke,
        // instead of swapping in a plain colour background.
        bgColor = color;
        resetUI();
    }

    /**
     * Only the colour changes; a stroke size of 0 still draws no stroke.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        resetUI();
    }

    public void setStrokeColorAndSize(int color, int size) {
        strokeColor = color;
        strokeSize = size;
        resetUI();
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Works on the layout params the parent gave this view; without them nothing changes.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        setLayoutParams(lp);
    }
}
