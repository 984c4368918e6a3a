/*
 * Builds a Toasty toast coloured with the current theme's circle-A colour, passing the icon, the
 * duration and the two flags through as given.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import gala.mix.place.R;

public class CustomToasty {
    public static Toast success(Context context, String text, int duration) {
        return Toasty.custom(context
                , text
                , R.drawable.ic_info_outline_white_24dp
                , AppThemeTool.getColors(context).getCircleAColor()
                , duration
                , false
                , true);
    }
}
