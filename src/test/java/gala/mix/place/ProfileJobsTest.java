/*
 * Exercises the profile page of the home pager for a new user: the activity summary and chart, the
 * nickname and weight dialogs, the photo pick-crop-upload path, and the shortcut icons.
 * openProfile runs before each test and keeps the MainActivity in main. Each test calls
 * showProfile first, which taps the profile tab and passes 1500 ms, before it looks anything up.
 * Results are checked three ways: on the server through serverProfile, in the cached UserSetting
 * profile, and in the views found through find.
 */
package gala.mix.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.setting.SettingFragment;
import gala.mix.place.activity.window.achievement.AchievementListAdapter;
import gala.mix.place.activity.window.achievement.AchievementListFragment;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import kankan.wheel.widget.WheelView;

/** Jobs C1-C5 of the profile page (page 0 of the home pager). */
public class ProfileJobsTest extends AppTest {
    MainActivity main;

    @Before
    public void openProfile() {
        main = app.startNewUser(null);
    }

    void pass(long millis) {
        HomeJobsTest.pass(app, millis);
    }

    <T extends View> T find(int id) {
        // Searches from the pager view downward, so only views hosted in the home pages can match.
        // A view outside the pager gives null.
        return ((View) main.findViewById(R.id.viewPager)).findViewById(id);
    }

    /** The user's profile as the server keeps it. */
    static JsonObject serverProfile() throws Exception {
        // Reads the profile through the app's API as the current user, so it shows what the server
        // stored, independent of the app's local cache.
        return HomeJobsTest.api("Profile/GetUserProfileSummary").getAsJsonObject();
    }

    void showProfile() {
        app.click(R.id.v_settingMain);
        pass(1500);
    }

    @Test
    public void summaryAndSevenDayChart() throws Exception {
        int today = JodaTimeMaker.getToday();
        // The steps 2000, 4000 and 6000 are recorded with getDay(3), getDay(2) and getDay(1), and
        // 9000 for today.
        HomeJobsTest.record(JodaTimeMaker.getDay(3), 2000);
        HomeJobsTest.record(JodaTimeMaker.getDay(2), 4000);
        HomeJobsTest.record(JodaTimeMaker.getDay(1), 6000);
        HomeJobsTest.record(today, 9000);
        showProfile();
        // For these totals the label is expected to be filled with 7 and the activity_level_2
        // wording.
        assertEquals(String.format(main.getString(R.string.activity_level_lable), 7, main.getString(R.string.activity_level_2)),
                ((TextView) find(R.id.tv_activity)).getText().toString());
        LineDataSet set = (LineDataSet) ((LineChart) find(R.id.lineChart)).getData().getDataSetByIndex(0);
        // The chart's data set is expected to hold three values, with 6000 at index 2. That is the
        // value recorded with getDay(1), not today's 9000.
        assertEquals(3, set.values.size());
        assertEquals(6000, set.values.get(2).getY(), 0);
    }

    @Test
    public void nicknameIsCheckedAndSaved() throws Exception {
        showProfile();
        // A new user has no nickname: the profile asks for one, and a tap opens the dialog.
        TextView nickname = find(R.id.tv_nickname);
        // A new user's server profile has no Nickname field. The empty label is still enabled and
        // clickable, so a tap opens the dialog.
        assertTrue(!serverProfile().has("Nickname") && nickname.isEnabled() && nickname.isClickable());
        assertEquals(main.getString(R.string.dialog_t_set_nickname), nickname.getHint().toString());
        nickname.performClick();
        pass(500);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_input1);
        input.setText("Strider");
        // 2000 ms pass between typing and confirming, so the dialog's check of the name can finish
        // before the positive button is pressed.
        pass(2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        pass(2000);
        // The name must arrive in three places: on the server, in the cached profile, and on the
        // label after the page refreshes.
        assertEquals("Strider", serverProfile().get("Nickname").getAsString());
        assertEquals("Strider", UserSetting.getProfile(main).getNickname());
        assertEquals("Strider", ((TextView) find(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void weightFromTheWheelIsSaved() throws Exception {
        showProfile();
        find(R.id.iv_weight).performClick();
        pass(500);
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_center);
        // The test expects wheel item 55 to be saved as 70 kg, both on the server and in the
        // cached profile.
        wheel.setCurrentItem(55);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        pass(2000);
        assertEquals(70, serverProfile().get("WeightInKg").getAsDouble(), 0);
        assertEquals(70, UserSetting.getProfile(main).getWeightInKg(), 0);
    }

    @Test
    public void pickedAndCroppedPhotoIsUploaded() throws Exception {
        showProfile();
        find(R.id.iv_profile).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The profile image click starts the picker for a result. Its answer is faked with a file
        // in the cache directory.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "walk.jpg");
        // Seven bytes, which is the length the download at the end must give back.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop screen hands back its output file, as uCrop does when the user accepts the crop.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop screen runs here. The picked file is copied to the output path the app asked
        // uCrop for, and that path is returned as the crop result.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        pass(3000);
        String url = serverProfile().get("PhotoUrl").getAsString();
        assertEquals(url, UserSetting.getProfile(main).getPhotoUrl());
        try (java.io.InputStream in = new URL(url).openStream()) {
            // The uploaded photo is fetched back from its URL and must have the seven bytes
            // written above.
            assertEquals(7, in.readAllBytes().length);
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        showProfile();
        find(R.id.iv_setting).performClick();
        assertTrue(app.runUntil(ContainerActivity.class, 5000) instanceof ContainerActivity);
        pass(500);
        // The container's first fragment shows which screen the shortcut opened.
        assertTrue(((ContainerActivity) app.top()).getSupportFragmentManager().getFragments().get(0) instanceof SettingFragment);
        // Each opened screen is finished, and the home screen gets 500 ms to resume before the
        // next shortcut is tapped.
        app.top().finish();
        pass(500);
        find(R.id.iv_achievement).performClick();
        app.runUntil(ContainerActivity.class, 5000);
        pass(500);
        assertTrue(((ContainerActivity) app.top()).getSupportFragmentManager().getFragments().get(0) instanceof AchievementListFragment);
        app.top().finish();
        pass(500);
        find(R.id.simplePedometerView_1).performClick();
        assertTrue(app.runUntil(StatisticsActivity.class, 5000) instanceof StatisticsActivity);
        app.top().finish();
        pass(500);
        find(R.id.iv_home).performClick();
        pass(500);
        // iv_home returns the pager to page 1, the page that home opens on.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void achievementsShownAsDetailCellsCarryTheirBadgeColour() {
        showProfile();
        find(R.id.iv_achievement).performClick();
        app.runUntil(ContainerActivity.class, 5000);
        pass(1500);
        RecyclerView list = app.top().findViewById(R.id.recyclerView);
        AchievementListAdapter adapter = (AchievementListAdapter) list.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        // List mode is switched off before the holder is created, so the view type taken for item
        // 0 is the detail cell's.
        adapter.setListMode(false);
        RecyclerView.ViewHolder cell = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        assertTrue(cell.itemView.findViewById(R.id.img).getBackground() instanceof ColorCircleDrawable);
    }
}
