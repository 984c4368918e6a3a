// Stand-in for TextJustify's JustifiedSpan (com.bluejamesbond.text isn't served here): marks text as justified; the
// stand-in DocumentView justifies its whole text.
package com.bluejamesbond.text.style;

public class JustifiedSpan {
}
