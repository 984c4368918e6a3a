/*
 * The current user's ranking data for one type: country and coins, plus a popup's message, button
 * text, command and type, and whether it shows only once. All values are read-only through
 * getters.
 */
package gala.mix.app_cache.realm.netModel;

public class DRankingsForCurrentUser {
    int type;
    String countryName;
    boolean displaysPopupOnce;
    String popupMessage;
    String popupButton;
    String popupCommand;
    int coins;
    int popupType;

    public int getType() {
        return type;
    }

    public String getCountryName() {
        return countryName;
    }

    // 팝업을 한번만 보여지도록 한다.
    public boolean isDisplaysPopupOnce() {
        return displaysPopupOnce;
    }

    // 팝업에 보여줄 메시지
    public String getPopupMessage() {
        return popupMessage;
    }
    // 버튼 글자
    public String getPopupButton() {
        return popupButton;
    }
    // 팝업 명령
    public String getPopupCommand() {
        return popupCommand;
    }

    public int getCoins() {
        return coins;
    }

    public int getPopupType() {
        return popupType;
    }
}
