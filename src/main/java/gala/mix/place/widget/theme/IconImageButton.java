/*
 * Image button whose setImageColor stores a color and tints the drawable by multiplying its pixels
 * with it.
 */
package gala.mix.place.widget.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class IconImageButton extends AppCompatImageButton {
    int imageColor;

    public IconImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IconImageButton(Context context) {
        super(context);
    }

    public IconImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageColor(int color) {
        imageColor = color;
        setColorFilter(imageColor, PorterDuff.Mode.MULTIPLY);
    }
}
