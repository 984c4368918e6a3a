/*
 * Pairs a link's text with the click listener to run for it; both fields are package-private.
 */
package gala.mix.place.utils;

import android.view.View;

public class HyperLink {
    String text;
    View.OnClickListener listener;

    public HyperLink(String text, View.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
