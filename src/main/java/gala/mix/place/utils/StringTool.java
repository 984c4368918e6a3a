/*
 * Text helpers: clickable spans over parts of a TextView's text, a random nonce for Play Integrity
 * requests and an IPv4 format check.
 */
package gala.mix.place.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.util.Base64;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

public class StringTool {
    private static final Pattern ipv4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * Makes the first occurrence of each link's text in the view's text clickable. Links whose
     * text does not occur are skipped.
     */
    public static void MakeLinks(TextView textView, List<HyperLink> links) {
        // Built from the current text, so the text must be set before this call. Spans already on
        // the text are carried over.
        SpannableString spannable = new SpannableString(textView.getText());
        String text = spannable.toString();
        for (HyperLink link : links) {
            int start = link.text == null ? -1 : text.indexOf(link.text);
            if (start < 0) continue;
            final View.OnClickListener listener = link.listener;
            // The listener is copied to a final local for the span. A null listener gives a span
            // that does nothing when tapped.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClick(widget);
                }
            }, start, start + link.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 24 random bytes, Base64 URL-safe without padding or line breaks, as Play Integrity takes it.
     */
    public static String generateNonce() {
        byte[] bytes = new byte[24];
        // A new SecureRandom is made on each call. 24 bytes encode to exactly 32 characters, so
        // there is no padding to drop.
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Dotted IPv4 address only.
     */
    public static boolean isValidIp(String ip) {
        // null gives false rather than an exception.
        return ip != null && ipv4.matcher(ip).matches();
    }
}
