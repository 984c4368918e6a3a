/*
 * Image view with helpers for tinting the icon and swapping in backgrounds. The icon tint
 * multiplies the drawable's pixels by the stored color. The circle helpers install a
 * ColorCircleDrawable, and setRoundColor builds a rounded rectangle whose corner radius comes from
 * the list_radius dimension. mContext is kept only to read that dimension.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import gala.mix.place.R;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

public class IconImageView extends AppCompatImageView {
    Context mContext;
    int imageColor;

    public IconImageView(Context context) {
        super(context);
        mContext = context;
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setImageColor(int color) {
        imageColor = color;
        setColorFilter(imageColor, PorterDuff.Mode.MULTIPLY);
    }

    public void setCircleBackground(int color) {
        setBackground(new ColorCircleDrawable(color));
    }

    /**
     * Does the same as setCircleBackground: each call replaces the background with a new drawable.
     */
    public void setCircleColor(int color) {
        setBackground(new ColorCircleDrawable(color));
    }

    /**
     * A color of 0 removes the background entirely instead of drawing a transparent shape.
     */
    public void setRoundColor(int color) {
        if (color == 0)
            setBackground(null);
        else {
            GradientDrawable mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setColor(color);
            mGradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.list_radius));
            setBackground(mGradientDrawable);
        }
    }
}
