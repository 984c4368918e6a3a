// Stand-in for TextJustify's ArticleBuilder (com.bluejamesbond.text isn't served here): appends text with spans over
// it, starting a new paragraph first when asked and something precedes it.
package com.bluejamesbond.text.util;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

public class ArticleBuilder extends SpannableStringBuilder {
    public ArticleBuilder append(CharSequence text, boolean newParagraph, Object... spans) {
        if (newParagraph && length() > 0) append('\n');
        int start = length();
        append(text);
        for (Object span : spans) setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
