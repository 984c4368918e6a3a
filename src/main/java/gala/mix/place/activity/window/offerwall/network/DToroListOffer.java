/*
 * Holds one listed offer: ids and names, texts, payout and payout type, categories, countries,
 * platform, device, and image and offer addresses. The two offer address getters take a Context so
 * they can put the current user's id into the address before returning it. The other getters
 * return the stored values unchanged.
 */
package gala.mix.place.activity.window.offerwall.network;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.xml.UserSetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class DToroListOffer {
    /**
     * Placeholder text inside the offer addresses. String.replace swaps every occurrence, not just
     * the first.
     */
    final String USER_ID = "[USER_ID]";
    int amount;
    HashMap<Integer, String> category;
    String offer_id;
    BigDecimal payout;
    String payout_type;
    String offer_name;
    String offer_desc;
    String call_to_action;
    ArrayList<String> countries;
    String offer_url;
    String offer_url_easy;
    String image_url;
    String image_url_220x124;
    String platform;
    String device;

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public String getOffer_desc() {
        return offer_desc;
    }

    public String getCall_to_action() {
        return call_to_action;
    }

    /**
     * A null or empty address is returned as it is, without reading the user settings. Otherwise,
     * with user id 42, 'a?u=[USER_ID]' becomes 'a?u=42'. The token is read from UserSetting on
     * every call, so the result follows whichever user is stored at that moment.
     */
    public String getOffer_url(Context context) {
        if (!TextUtils.isEmpty(offer_url)) {
            return offer_url.replace(USER_ID, UserSetting.getTokenObject(context).getUserId());
        }
        return offer_url;
    }

    /**
     * Applies the same substitution as getOffer_url, to the offer_url_easy field.
     */
    public String getOffer_url_easy(Context context) {
        if (!TextUtils.isEmpty(offer_url_easy)) {
            return offer_url_easy.replace(USER_ID, UserSetting.getTokenObject(context).getUserId());
        }
        return offer_url_easy;
    }

    public BigDecimal getPayout() {
        return payout;
    }

    public String getPayout_type() {
        return payout_type;
    }

    public int getAmount() {
        return amount;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImage_url_220x124() {
        return image_url_220x124;
    }

    public ArrayList<String> getCountries() {
        return countries;
    }

    public String getPlatform() {
        return platform;
    }

    public HashMap<Integer, String> getCategory() {
        return category;
    }

    public String getDevice() {
        return device;
    }
}
