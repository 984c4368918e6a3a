/*
 * Keeps the latest ranking data as one Gson JSON string in its own private SharedPreferences file.
 * setRanking overwrites it, getRanking parses it back and clear removes it.
 */
package gala.mix.app_cache.xml;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gala.mix.app_cache.realm.netModel.DRankingSets;
import gala.mix.app_com.HackCheck;

public class RankingSaver {
    public static final String PREF_File = "RankingSaver";

    public static final String PREF_KEY_RANKING_LIST = "PREF_KEY_RANKING_LIST";

    public static void clear(Context context){
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();

        editor.remove(PREF_KEY_RANKING_LIST);

        editor.apply();
    }
    public static void setRanking(Context context, DRankingSets data){
        SharedPreferences settings = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // A null argument is written as the text "null", which getRanking reads back as null.
        String json = gson.toJson(data);
        editor.putString(PREF_KEY_RANKING_LIST, json);

        editor.apply();
    }

    /**
     * Returns null when nothing is stored, when the string is empty, or when parsing throws
     * JsonSyntaxException, which is logged unless HackCheck.isEmulator() is true. Callers must
     * handle null.
     */
    public static DRankingSets getRanking(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = settings.getString(PREF_KEY_RANKING_LIST, "");
        DRankingSets info = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                info = gson.fromJson(json, DRankingSets.class);
            }
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
            info = null;
        }
        return info;
    }
}
