/*
 * Shows a message screen after the app stops unexpectedly, and ends the process when the user
 * backs out of it. launch() puts the formatted message into the intent under MSG before starting
 * the screen. Any exception while launching is swallowed and only printed in non-official builds.
 */
package gala.mix.place.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;

public class ExceptionActivity extends BaseActivity {

  public static final String MSG = "MSG";

  private Intent mIntent;

  /**
   * The message is the unexpectedly-stopped format string with the app name filled in. CLEAR_TOP
   * removes activities above an existing instance of this screen instead of stacking a new one.
   */
  public static void launch(Context context) {
    try {
      Intent intent = new Intent(context, ExceptionActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra(MSG, String.format(context.getResources().getString(R.string.unexpectedly_app_stoped),
                                             context.getResources().getString(R.string.app_name)));

      context.startActivity(intent);
    } catch (Exception e) {
      if (!AppBuildType.isOfficial()) e.printStackTrace();
    }
  }

  @Override
  public String getActivityName() {
    return ExceptionActivity.class.getCanonicalName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_frame);

    mIntent = getIntent();

    getView();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    finish();

    // Killing the process after finish() ends the whole app, so leaving this screen does not
    // return to an earlier screen.
    Process.killProcess(Process.myPid());
  }

  private void getView() {
  }
}
