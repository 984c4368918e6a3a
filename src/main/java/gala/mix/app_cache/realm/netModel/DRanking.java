/*
 * One ranking row: its ranking type, position, user id, coin total and the user's nickname, photo
 * url and country.
 */
package gala.mix.app_cache.realm.netModel;

public class DRanking {
    int type;
    int rank;
    int userId;
    int coins;
    String nickname;
    String photoUrl;
    String countryName;

    public int getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public int getUserId() {
        return userId;
    }

    public int getCoins() {
        return coins;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCountryName() {
        return countryName;
    }
}
