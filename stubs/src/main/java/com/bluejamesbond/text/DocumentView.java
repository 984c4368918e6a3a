// Stand-in for TextJustify's DocumentView (com.bluejamesbond.text isn't served here): a ScrollView around a TextView
// (the viewport) that shows the text with the platform's inter-word justification and hyphenation, and fades it in
// along the given tween when attached. The layout type is not used: the TextView shows plain and styled text alike.
package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bluejamesbond.text.hyphen.SqueezeHyphenator;

public class DocumentView extends ScrollView {
    public enum CacheConfig { NO_CACHE }

    public interface ITween {
        float get(float time, float start, float end, float duration);
    }

    private final TextView viewport;
    private final DocumentLayoutParams params = new DocumentLayoutParams();
    private int fadeInDuration;
    private ITween fadeInTween;

    public DocumentView(Context context, int layoutType) {
        super(context);
        viewport = new TextView(context);
        addView(viewport);
    }

    public class DocumentLayoutParams {
        public void setTextColor(int color) {
            viewport.setTextColor(color);
        }

        public void setTextTypeface(Typeface typeface) {
            viewport.setTypeface(typeface);
        }

        public void setTextSize(int unit, float size) {
            viewport.setTextSize(unit, size);
        }

        // Named in full: inside a View, View.TextAlignment would hide an imported TextAlignment.
        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            // Below Android 8.0 this does nothing, whereas the library justifies text itself on
            // any version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) viewport.setJustificationMode(alignment == com.bluejamesbond.text.style.TextAlignment.JUSTIFIED ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }

        /**
         * The hyphenator is ignored; the platform's hyphenation is used instead, and only from
         * Android 6.0.
         */
        public void setHyphenator(SqueezeHyphenator hyphenator) {
        }

        public void setHyphenated(boolean hyphenated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) viewport.setHyphenationFrequency(hyphenated ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE);
        }

        public void setLineHeightMultiplier(float multiplier) {
            viewport.setLineSpacing(0, multiplier);
        }

        public void setReverse(boolean reverse) {
            viewport.setTextDirection(reverse ? TEXT_DIRECTION_RTL : TEXT_DIRECTION_FIRST_STRONG);
        }
    }

    public DocumentLayoutParams getDocumentLayoutParams() {
        return params;
    }

    /**
     * Ignored here; the library uses it to choose how rendered text is cached.
     */
    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public void setText(CharSequence text) {
        viewport.setText(text);
    }

    public void setFadeInDuration(int duration) {
        fadeInDuration = duration;
    }

    // The fade runs as one animation, so there are no steps to space out.
    public void setFadeInAnimationStepDelay(int delay) {
    }

    public void setFadeInTween(ITween tween) {
        fadeInTween = tween;
    }

    public TextView getViewportView() {
        return viewport;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fadeInDuration > 0 && fadeInTween != null) {
            viewport.setAlpha(0);
            viewport.animate().alpha(1).setDuration(fadeInDuration).setInterpolator(t -> fadeInTween.get(t, 0, 1, 1));
        }
    }
}
