// Stand-in for TextJustify's SqueezeHyphenator (com.bluejamesbond.text isn't served here): the stand-in DocumentView
// hyphenates with the platform's hyphenator, so this only names the choice.
package com.bluejamesbond.text.hyphen;

public class SqueezeHyphenator {
    private static final SqueezeHyphenator INSTANCE = new SqueezeHyphenator();

    public static SqueezeHyphenator getInstance() {
        return INSTANCE;
    }
}
