/*
 * launch starts the screen; onCreate switches off the entry transition, inflates the frame, tints
 * it with the dialog background colour and has BaseActivity show the permission guide at once.
 * finish switches off the exit transition too, so the dimmed screen appears and disappears without
 * a slide.
 */
package gala.mix.place.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import gala.mix.place.R;

/**
 * Shows the permission guide over a dimmed screen, outside the home screen (e.g. after the steps
 * source is switched back to the phone in the settings). Closing the guide closes this screen.
 */
public class PermissionContainerActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PermissionContainerActivity.class));
    }

    @Override
    public String getActivityName() {
        return PermissionContainerActivity.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // overridePendingTransition takes effect only right after the start or finish, which is
        // why it follows super.onCreate and super.finish.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_frame);
        findViewById(R.id.frameLayout).setBackgroundColor(ActivityCompat.getColor(this, R.color.bgDialog));
        getPermissionDialogDirectlyForMain();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
