/*
 * Deep-link entry that shows no screen of its own: it reads the notice_id and referral_id query
 * parameters, wraps them in a notice FirePush, passes it to MainActivity as an intent extra, then
 * closes.
 */
package gala.mix.place.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.model.FirePush;
import gala.mix.place.receiver.push.ClickAction;
import gala.mix.place.utils.AppThemeTool;

public class InvitationNoticeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transparent theme is set before super.onCreate, so it applies before the window is
        // built and nothing flashes on screen.
        setTheme(AppThemeTool.getTransparentTheme(this));
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {

                String notice = data.getQueryParameter("notice_id");
                String referral = data.getQueryParameter("referral_id");
                // A missing or non-numeric notice_id makes Integer.valueOf throw here; the screen then just closes.
                Integer noticeId;
                try {
                    noticeId = Integer.valueOf(notice);
                } catch (NumberFormatException e) {
                    finish();
                    return;
                }
                // Notice pushes carry the parsed id, the notice click action and the referral id,
                // which can be null if the parameter is missing.
                FirePush firePush = new FirePush(noticeId, ClickAction.notice, referral);
                // start target page
                Intent targetIntent = new Intent();
                targetIntent.putExtra(FirePush.getObjectName(), firePush);

                MainActivity.launch(this, targetIntent);
            }
        }



        // Runs on every path, including a missing intent or missing link data, so this activity
        // never stays open.
        finish();
    }
}
