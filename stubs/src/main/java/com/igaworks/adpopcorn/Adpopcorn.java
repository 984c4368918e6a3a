// Stand-in for IGAWorks Adpopcorn (com.igaworks.adpopcorn isn't served and its offer service can't be reached here):
// the offer wall opens as a plain dialog without offers and closes with its button.
package com.igaworks.adpopcorn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class Adpopcorn {
    public static void setUserId(Context context, String userId) {
    }

    public static void openOfferWall(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Adpopcorn").setMessage("No offers here.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
