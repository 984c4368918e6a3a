/*
 * Logs the install referrer extra, classing it as wrong when it is empty or is exactly eight ASCII
 * letters.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import gala.mix.place.utils.Mylog;

import java.util.regex.Pattern;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // Pattern.matches needs the whole string to match, so "abcdefgh" counts as wrong while
        // "abcdefgh1" counts as correct.
        if (TextUtils.isEmpty(referrer) || Pattern.matches("^[a-zA-Z]{8}",referrer) ){
            Mylog.e("MyApp","InstallReferrerReceiver- Wrong: " + referrer);
        }else {
            Mylog.i("MyApp","InstallReferrerReceiver- Correct: " + referrer);
        }
    }

}
