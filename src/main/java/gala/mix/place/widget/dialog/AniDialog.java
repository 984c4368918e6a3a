/*
 * Base dialog that sets a window animation style from an AnimationMode value while it is being
 * constructed. The no-mode constructor uses DialogTheme with first_single and removes the title
 * bar. The listener constructor keeps the framework's default theme with first_single. The mode
 * constructor uses DialogTheme and also makes the dialog non-cancelable, transparent and undimmed.
 */
package gala.mix.place.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import gala.mix.place.R;

public abstract class AniDialog extends Dialog {

    public AniDialog(Context context) {
        super(context, R.style.DialogTheme);
        init(AnimationMode.first_single);
        // requestWindowFeature has to come before any setContentView, which subclasses call later
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected AniDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(AnimationMode.first_single);
    }

    public AniDialog(Context context, int mode) {
        super(context, R.style.DialogTheme);
        init(mode);
        if (getWindow() != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_DIM_BEHIND removes the system dim behind the window.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void init(int mode) {
        setAnimationMode(mode);
    }

    public void setAnimationMode(int mode) {
        // Picks the window animation style for the given AnimationMode value.
        if (mode == 0) {
            getWindow().getAttributes().windowAnimations = R.style.Ani_fade;/** stack first */
        } else if (mode == 1) {
            getWindow().getAttributes().windowAnimations = R.style.Ani_fade_slide;/** stack first */
        } else if (mode == 2) {
            getWindow().getAttributes().windowAnimations = R.style.Ani_slide;/** stack inner */
        } else if (mode == 4) {
            getWindow().getAttributes().windowAnimations = R.style.Ani_slide_InFromRight_OutToLeft;
        } else {
            getWindow().getAttributes().windowAnimations = R.style.Ani_slide_fade;/** stack last */
        }
    }


}
