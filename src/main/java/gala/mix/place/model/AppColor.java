/*
 * Resolves every color and drawable id a themed screen needs, all at construction, and then serves
 * them through plain getters. The translucent whites come from makeWhiteWithAlpha, the fixed
 * colors from hex strings, and the theme-dependent circle colors from the getCircle* switches
 * keyed by the theme number. When a background image path is given, the circle colors are replaced
 * by dark gray instead of the theme palette. The Context is read only in the constructor, so a
 * change of theme number or background path needs a new instance.
 */
package gala.mix.place.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import gala.mix.place.R;

public class AppColor {

    /**
     * Most of these are resolved ARGB color ints. The exceptions are circleAColor, which holds a
     * color resource id, and the two shadow fields, which hold drawable resource ids. Passing one
     * of those ids where a color int is expected yields a wrong color.
     */
    int white, red, sub, off, line, lineLight, banner, alwaysDarkGray, coin, button, bg, circleAColor, circleA, circleB, circleM, coinShadow, shadowUpDownDrawable, shadowDownUpDrawable,
            noImage, scratch, badge, textSub, grayLine, button2Bg;
    /**
     * Fixed colors set from hex literals, identical for every theme and background path.
     */
    int maf, mmWall, adpopcorn, fyber, adjoe, tapResearch, bitLabs, cpxResearch, pollfish, survey, adgem, ironSource;

    /**
     * Optional background image path. Null or empty selects the theme's circle colors, and any
     * other value selects dark gray.
     */
    String themeBgPath;

    public AppColor(Context context, int theme, String themeBgPath) {
        this.themeBgPath = themeBgPath;
        // Each percentage maps onto a 0–255 alpha on white. For example, 100 gives 255 (opaque
        // white) and 60 gives 153.
        this.white = makeWhiteWithAlpha(100);
        this.sub = makeWhiteWithAlpha(60);
        this.off = makeWhiteWithAlpha(30);
        this.line = makeWhiteWithAlpha(20);
        this.lineLight = makeWhiteWithAlpha(10);
        this.banner = makeWhiteWithAlpha(25);
        this.button = makeWhiteWithAlpha(30);
        this.bg = makeWhiteWithAlpha(15);
        this.coinShadow = makeWhiteWithAlpha(10);
        // These come from the Context's resources, so they follow its resource configuration,
        // unlike the hex-parsed colors below.
        this.coin = ContextCompat.getColor(context, R.color.theme_coin);
        this.alwaysDarkGray = ContextCompat.getColor(context, R.color.darkgray);

        // textSub, grayLine and button2Bg use the same resource ids whatever the theme number is;
        // only the circle colors and shadow drawables vary with it.
        this.textSub = ContextCompat.getColor(context, R.color.theme_midGray);
        this.grayLine = ContextCompat.getColor(context, R.color.theme_light_line);
        this.button2Bg = ContextCompat.getColor(context, R.color.theme_btn2_bg);

        // Six-digit hex strings parse to fully opaque colors, because Color.parseColor supplies an
        // alpha of 0xFF when none is given.
        this.red = Color.parseColor("#ff0000");
        this.badge = Color.parseColor("#fc5656");
        this.scratch = Color.parseColor("#f9d805");
        noImage = Color.parseColor("#e4e4e4");

        //networks
        maf = Color.parseColor("#FFFFFF");
        mmWall = Color.parseColor("#FFD832");
        adpopcorn = Color.parseColor("#FFFFFF");
        fyber = Color.parseColor("#00D691");
        adjoe = Color.parseColor("#635DFF");
        tapResearch = Color.parseColor("#F05C4F");
        bitLabs = Color.parseColor("#007BFF");
        cpxResearch = Color.parseColor("#00BE9D");
        pollfish = Color.parseColor("#E44044");
        survey = Color.parseColor("#F15D4B");
        adgem = Color.parseColor("#FFFFFF");
        ironSource = Color.parseColor("#FFFFFF");

        // TextUtils.isEmpty treats null and an empty string alike, so either one takes the theme
        // branch.
        if (TextUtils.isEmpty(this.themeBgPath)) {
            // circleAColor stores the resource id from getCircleAColor, while circleA stores the
            // resolved color. Both refer to the same theme's circleA entry, so the two stay
            // consistent.
            this.circleAColor = getCircleAColor(context, theme);
            this.circleA = getCircleA(context, theme);
            this.circleB = getCircleB(context, theme);
            this.circleM = getCircleM(context, theme);
        } else {
            // circleAColor still receives a resource id (R.color.darkgray), the same kind of value
            // the theme branch stores. The other three reuse the already resolved alwaysDarkGray
            // color.
            this.circleAColor = R.color.darkgray;
            this.circleA = alwaysDarkGray;
            this.circleB = alwaysDarkGray;
            this.circleM = alwaysDarkGray;
        }
        // The shadow drawables depend only on the theme number, not on themeBgPath. Themes below
        // 6, including zero or negative numbers, get the dark variants; 6 and above get the darker
        // ones.
        this.shadowUpDownDrawable = theme < 6 ? R.drawable.scroll_shadow_dark_top : R.drawable.scroll_shadow_darker_top;
        this.shadowDownUpDrawable = theme < 6 ? R.drawable.scroll_shadow_dark_bottom : R.drawable.scroll_shadow_darker_bottom;
    }

    /**
     * Converts a 0–100 percentage into an alpha on opaque white, truncating the float product. For
     * example, 30 gives 76.5 and so 76, and 15 gives 38.25 and so 38. Keep the input within 0–100
     * so the alpha stays within 0–255.
     */
    private int makeWhiteWithAlpha(int percentage) {
        float alpha = (float) percentage / (float) 100 * 255;
        return ColorUtils.setAlphaComponent(Color.WHITE, (int) alpha);
    }

    private int getColor(Context context, boolean condition, int forTrue, int forFalse) {
        return condition ? ContextCompat.getColor(context, forTrue) : ContextCompat.getColor(context, forFalse);
    }

    /**
     * Maps a theme number to its resolved circleA color. There is no case 13, so 13 and any number
     * outside 1–19 fall back to the theme 1 color.
     */
    private int getCircleA(Context context, int theme) {
        switch (theme) {
            case 1:
                return ContextCompat.getColor(context, R.color.theme_1_circleA);
            case 2:
                return ContextCompat.getColor(context, R.color.theme_2_circleA);
            case 3:
                return ContextCompat.getColor(context, R.color.theme_3_circleA);
            case 4:
                return ContextCompat.getColor(context, R.color.theme_4_circleA);
            case 5:
                return ContextCompat.getColor(context, R.color.theme_5_circleA);
            case 6:
                return ContextCompat.getColor(context, R.color.theme_6_circleA);
            case 7:
                return ContextCompat.getColor(context, R.color.theme_7_circleA);
            case 8:
                return ContextCompat.getColor(context, R.color.theme_8_circleA);
            case 9:
                return ContextCompat.getColor(context, R.color.theme_9_circleA);
            case 10:
                return ContextCompat.getColor(context, R.color.theme_10_circleA);
            case 11:
                return ContextCompat.getColor(context, R.color.theme_11_circleA);
            case 12:
                return ContextCompat.getColor(context, R.color.theme_12_circleA);
            case 14:
                return ContextCompat.getColor(context, R.color.theme_14_circleA);
            case 15:
                return ContextCompat.getColor(context, R.color.theme_15_circleA);
            case 16:
                return ContextCompat.getColor(context, R.color.theme_16_circleA);
            case 17:
                return ContextCompat.getColor(context, R.color.theme_17_circleA);
            case 18:
                return ContextCompat.getColor(context, R.color.theme_18_circleA);
            case 19:
                return ContextCompat.getColor(context, R.color.theme_19_circleA);
            default:
                return ContextCompat.getColor(context, R.color.theme_1_circleA);
        }
    }

    /**
     * Same mapping as getCircleA, but for the circleB palette, with the same theme 1 fallback for
     * 13 and unknown numbers.
     */
    private int getCircleB(Context context, int theme) {
        switch (theme) {
            case 1:
                return ContextCompat.getColor(context, R.color.theme_1_circleB);
            case 2:
                return ContextCompat.getColor(context, R.color.theme_2_circleB);
            case 3:
                return ContextCompat.getColor(context, R.color.theme_3_circleB);
            case 4:
                return ContextCompat.getColor(context, R.color.theme_4_circleB);
            case 5:
                return ContextCompat.getColor(context, R.color.theme_5_circleB);
            case 6:
                return ContextCompat.getColor(context, R.color.theme_6_circleB);
            case 7:
                return ContextCompat.getColor(context, R.color.theme_7_circleB);
            case 8:
                return ContextCompat.getColor(context, R.color.theme_8_circleB);
            case 9:
                return ContextCompat.getColor(context, R.color.theme_9_circleB);
            case 10:
                return ContextCompat.getColor(context, R.color.theme_10_circleB);
            case 11:
                return ContextCompat.getColor(context, R.color.theme_11_circleB);
            case 12:
                return ContextCompat.getColor(context, R.color.theme_12_circleB);
            case 14:
                return ContextCompat.getColor(context, R.color.theme_14_circleB);
            case 15:
                return ContextCompat.getColor(context, R.color.theme_15_circleB);
            case 16:
                return ContextCompat.getColor(context, R.color.theme_16_circleB);
            case 17:
                return ContextCompat.getColor(context, R.color.theme_17_circleB);
            case 18:
                return ContextCompat.getColor(context, R.color.theme_18_circleB);
            case 19:
                return ContextCompat.getColor(context, R.color.theme_19_circleB);
            default:
                return ContextCompat.getColor(context, R.color.theme_1_circleB);
        }
    }

    /**
     * Same mapping again for the circleM palette, falling back to theme 1 for 13 and unlisted
     * numbers.
     */
    private int getCircleM(Context context, int theme) {
        switch (theme) {
            case 1:
                return ContextCompat.getColor(context, R.color.theme_1_circleM);
            case 2:
                return ContextCompat.getColor(context, R.color.theme_2_circleM);
            case 3:
                return ContextCompat.getColor(context, R.color.theme_3_circleM);
            case 4:
                return ContextCompat.getColor(context, R.color.theme_4_circleM);
            case 5:
                return ContextCompat.getColor(context, R.color.theme_5_circleM);
            case 6:
                return ContextCompat.getColor(context, R.color.theme_6_circleM);
            case 7:
                return ContextCompat.getColor(context, R.color.theme_7_circleM);
            case 8:
                return ContextCompat.getColor(context, R.color.theme_8_circleM);
            case 9:
                return ContextCompat.getColor(context, R.color.theme_9_circleM);
            case 10:
                return ContextCompat.getColor(context, R.color.theme_10_circleM);
            case 11:
                return ContextCompat.getColor(context, R.color.theme_11_circleM);
            case 12:
                return ContextCompat.getColor(context, R.color.theme_12_circleM);
            case 14:
                return ContextCompat.getColor(context, R.color.theme_14_circleM);
            case 15:
                return ContextCompat.getColor(context, R.color.theme_15_circleM);
            case 16:
                return ContextCompat.getColor(context, R.color.theme_16_circleM);
            case 17:
                return ContextCompat.getColor(context, R.color.theme_17_circleM);
            case 18:
                return ContextCompat.getColor(context, R.color.theme_18_circleM);
            case 19:
                return ContextCompat.getColor(context, R.color.theme_19_circleM);
            default:
                return ContextCompat.getColor(context, R.color.theme_1_circleM);
        }
    }

    public int getNoImage() {
        return noImage;
    }

    public int getMaf() {
        return maf;
    }

    public int getMmWall() {
        return mmWall;
    }

    public int getAdpopcorn() {
        return adpopcorn;
    }

    public int getFyber() {
        return fyber;
    }

    public int getAdjoe() {
        return adjoe;
    }

    public int getTapResearch() {
        return tapResearch;
    }

    public int getBitLabs() {
        return bitLabs;
    }

    public int getCpxResearch() {
        return cpxResearch;
    }

    public int getPollfish() {
        return pollfish;
    }

    public int getSurvey() {
        return survey;
    }

    public int getAdgem() {
        return adgem;
    }

    public int getIronSource() {
        return ironSource;
    }

    public int getScratch() {
        return scratch;
    }

    public int getBadge() {
        return badge;
    }

    /**
     * May be null or empty; that case is what selected the theme circle colors in the constructor.
     */
    public String getThemeBgPath() {
        return themeBgPath;
    }

    public int getCircleM() {
        return circleM;
    }

    public int getLineLight() {
        return lineLight;
    }

    public int getTextSub() {
        return textSub;
    }

    public int getGrayLine() {
        return grayLine;
    }

    public int getButton2Bg() {
        return button2Bg;
    }

    public int getWhite() {
        return white;
    }

    public int getRed() {
        return red;
    }

    public int getBanner() {
        return banner;
    }

    public int getAlwaysDarkGray() {
        return alwaysDarkGray;
    }

    public int getCoin() {
        return coin;
    }

    public int getSub() {
        return sub;
    }

    public int getOff() {
        return off;
    }

    public int getLine() {
        return line;
    }

    public int getButton() {
        return button;
    }

    /**
     * Returns a color resource id, not a color int. Resolve it with ContextCompat.getColor before
     * using it as a color.
     */
    public int getCircleAColor() {
        return circleAColor;
    }

    public int getCircleA() {
        return circleA;
    }

    public int getCircleB() {
        return circleB;
    }

    public int getBg() {
        return bg;
    }

    public int getCoinShadow() {
        return coinShadow;
    }

    /**
     * Returns a drawable resource id that the constructor chose from the theme number alone.
     */
    public int getShadowUpDownDrawable() {
        return shadowUpDownDrawable;
    }

    public int getShadowDownUpDrawable() {
        return shadowDownUpDrawable;
    }

    /**
     * Returns resource ids instead of resolved colors, mirroring getCircleA case by case,
     * including the theme 1 fallback for 13. The context argument is not used.
     */
    private int getCircleAColor(Context context, int theme) {
        switch (theme) {
            case 1:
                return R.color.theme_1_circleA;
            case 2:
                return R.color.theme_2_circleA;
            case 3:
                return R.color.theme_3_circleA;
            case 4:
                return R.color.theme_4_circleA;
            case 5:
                return R.color.theme_5_circleA;
            case 6:
                return R.color.theme_6_circleA;
            case 7:
                return R.color.theme_7_circleA;
            case 8:
                return R.color.theme_8_circleA;
            case 9:
                return R.color.theme_9_circleA;
            case 10:
                return R.color.theme_10_circleA;
            case 11:
                return R.color.theme_11_circleA;
            case 12:
                return R.color.theme_12_circleA;
            case 14:
                return R.color.theme_14_circleA;
            case 15:
                return R.color.theme_15_circleA;
            case 16:
                return R.color.theme_16_circleA;
            case 17:
                return R.color.theme_17_circleA;
            case 18:
                return R.color.theme_18_circleA;
            case 19:
                return R.color.theme_19_circleA;
            default:
                return R.color.theme_1_circleA;
        }
    }

}
