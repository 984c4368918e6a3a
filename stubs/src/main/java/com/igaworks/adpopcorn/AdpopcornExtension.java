// Stand-in for IGAWorks AdpopcornExtension (com.igaworks.adpopcorn isn't served here): there is no service to tell.
package com.igaworks.adpopcorn;

import android.content.Context;

public class AdpopcornExtension {
    public static void setUserAgreement(Context context, boolean agreed) {
    }
}
