/*
 * Deep-link entry that shows no screen of its own: it passes only the referral_id query parameter,
 * wrapped in a FirePush, to MainActivity as an extra, then closes.
 */
package gala.mix.place.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.model.FirePush;
import gala.mix.place.utils.AppThemeTool;

public class InvitationPostActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppThemeTool.getTransparentTheme(this));
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        if (intent != null) {
            try {
                Uri data = intent.getData();
                if (data != null) {

                    String str = "";
                    if (!TextUtils.isEmpty(data.getPath())) {
                        str = data.getPath();
                    } else {
                        str = data.toString();
                    }
                    // getQueryParameter returns null when referral_id is absent, and that null
                    // goes into the FirePush as it is.
                    FirePush firePush = new FirePush(data.getQueryParameter("referral_id"));
                    // start target page
                    Intent targetIntent = new Intent();
                    targetIntent.putExtra(FirePush.getObjectName(), firePush);

                    MainActivity.launch(this, targetIntent);
                }
            } catch (NumberFormatException e) {
                // Only NumberFormatException is caught here; its stack trace is printed only in
                // builds that are not official, and any other exception escapes onCreate.
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
        }



        // Closes the activity on every path, whether or not MainActivity was launched.
        finish();
    }
}
