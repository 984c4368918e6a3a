// Stand-in for Toasty (es.dmoral:toasty isn't served here): each toast is a plain android.widget.Toast with the text,
// without Toasty's icons and tinted backgrounds.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return normal(context, message, duration);
    }

    public static Toast custom(Context context, CharSequence message, int icon, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        return normal(context, message, duration);
    }
}
