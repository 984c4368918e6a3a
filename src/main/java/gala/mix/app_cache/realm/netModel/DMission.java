/*
 * Mission data with a url, title, detail and coin amount; the one-argument constructor sets only
 * the url, leaving the strings null and coin at zero.
 */
package gala.mix.app_cache.realm.netModel;

public class DMission {
    String url;
    String title;
    String detail;
    int coin;

    public DMission(String url) {
        this.url = url;
    }

    public DMission(String url, String title, String detail, int coin) {
        this.url = url;
        this.title = title;
        this.detail = detail;
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
