// Stand-in for TextJustify's TextAlignment (com.bluejamesbond.text isn't served here).
package com.bluejamesbond.text.style;

public enum TextAlignment { LEFT, JUSTIFIED }
