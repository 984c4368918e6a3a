/*
 * Integer modes that AniDialog.setAnimationMode maps to window animation styles; 3 takes the
 * fallback style.
 */
package gala.mix.place.widget.dialog;

public class AnimationMode {

    public static final int first_single = 0;
    public static final int first_multi = 1;
    public static final int multi = 2;
    public static final int last_multi = 3;
    public static final int slide_InFromRight_OutToLeft = 4;

}
