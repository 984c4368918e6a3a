/*
 * Static accessors over one private SharedPreferences file that holds app flags, an update URL and
 * an update-info object. Each setter opens the file, writes one key and applies the change; each
 * getter reads with a fixed default. Update info is serialized to JSON with Gson and mirrored in a
 * static field, so reads after the first successful load come from memory.
 */
package gala.mix.app_cache.xml;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.app_com.HackCheck;

public class AppSetting {
    public static final String PREF_FILE = "AppSetting";

    /**
     * These key strings are stored as-is in the file, so changing one makes previously saved
     * values unreachable.
     */
    public static final String PREF_KEY_GUIDE_WATCHED = "HJAYWJENOEBEOEBE90u209u203AHJhah";
    public static final String PREF_KEY_LOCATION_DLG_SHOW = "1e0e27c1f2e57b9f6a83fd8656f295ea";
    public static final String PREF_KEY_CAMERA_FLASH = "20hg03H23u3u903281avbz3goqgi338t";
    public static final String PREF_KEY_CAMERA_FACING = "hhiohiohioaie9939236892y8ueguegu";
    public static final String PREF_KEY_LOCATION_TUTORIAL = "HAHIEIHE393939393HH9D9HD9HD9GHD9";
    public static final String PREF_KEY_MENU_EXPAND = "h84ggfgi3og3ggZHHHHDDY93939g9e9g";
    public static final String PREF_KEY_UPDATE_URL = "H9hHay37aHAHuzJzihw8ka83gozt83gz";
    public static final String PREF_KEY_UPDATE_INFO = "PREF_KEY_UPDATE_INFO";

    /**
     * This in-memory copy of the update info is shared by getUpdateInfo and setUpdateInfo. It
     * stays null until a non-null value is parsed or set.
     */
    private static UpdateInfo mUpdateInfo;

    /**
     * Only the camera, menu and location-tutorial keys are removed. The guide, location-dialog,
     * update URL and update-info entries survive, and the static update-info cache is not touched.
     */
    public static void clear(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        editor.remove(PREF_KEY_CAMERA_FLASH);
        editor.remove(PREF_KEY_MENU_EXPAND);
        editor.remove(PREF_KEY_CAMERA_FACING);
        editor.remove(PREF_KEY_LOCATION_TUTORIAL);

        editor.apply();
    }

    public static boolean getGuideWatched(Context context) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return true;
    }

    public static void setGuideWatched(Context context, boolean watched) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_GUIDE_WATCHED, watched);

        // apply() writes to disk in the background, so reads in this process see the value at
        // once, but a crash right after may lose it.
        editor.apply();
    }

    public static boolean getLocationDialogShow(Context context) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return true;
    }

    public static void setLocationDialogShow(Context context, boolean show) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_LOCATION_DLG_SHOW, show);

        editor.apply();
    }

    public static boolean getCameraFlash(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // An unset flag reads as false.
        return settings.getBoolean(PREF_KEY_CAMERA_FLASH, false);
    }

    public static void setCameraFlash(Context context, boolean on) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_CAMERA_FLASH, on);

        editor.apply();
    }

    /**
     * Returns whatever setCameraFacing stored as its front argument, or false when it was never
     * set.
     */
    public static boolean getCameraFacing(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_KEY_CAMERA_FACING, false);
    }

    public static void setCameraFacing(Context context, boolean front) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_CAMERA_FACING, front);

        editor.apply();
    }

    public static boolean getLocationTutorial(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_KEY_LOCATION_TUTORIAL, false);
    }

    public static void setLocationTutorial(Context context, boolean tutorial) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_LOCATION_TUTORIAL, tutorial);

        editor.apply();
    }


    public static boolean getOpenedMenuOnce(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_KEY_MENU_EXPAND, false);
    }

    public static void setOpenedMenuOnce(Context context, boolean expand) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_KEY_MENU_EXPAND, expand);
        editor.apply();
    }

    /**
     * Returns defValue until setUpdateUrl has stored a string.
     */
    public static String getUpdateUrl(Context context, String defValue){
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getString(PREF_KEY_UPDATE_URL, defValue);
    }

    public static void setUpdateUrl(Context context, String url){
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_KEY_UPDATE_URL, url);

        editor.apply();
    }

    public static UpdateInfo getUpdateInfo(Context context){
        // A cached value wins over the file. A null cache means the file is read again on every
        // call.
        if(mUpdateInfo != null){
            return mUpdateInfo;
        }

        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing or empty entry makes Gson return null, so the cache stays null. Malformed JSON
        // throws JsonSyntaxException, which is logged unless HackCheck.isEmulator() is true, and
        // it also yields null.
        String info = settings.getString(PREF_KEY_UPDATE_INFO, "");
        try{
            mUpdateInfo = gson.fromJson(info, UpdateInfo.class);
        }catch (JsonSyntaxException e){
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
            mUpdateInfo = null;
        }

        return mUpdateInfo;
    }

    public static void setUpdateInfo(Context context, UpdateInfo info){
        // The cache is updated before the write is applied, so getUpdateInfo sees the new value at
        // once. Passing null clears both the cache and the stored entry.
        mUpdateInfo = info;
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if(mUpdateInfo == null){
            editor.remove(PREF_KEY_UPDATE_INFO);
        }else{
            Gson gson = new Gson();
            String json = gson.toJson(mUpdateInfo);
            editor.putString(PREF_KEY_UPDATE_INFO, json);
        }

        editor.apply();
    }
}
