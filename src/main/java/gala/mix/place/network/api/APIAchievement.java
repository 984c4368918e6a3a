/*
 * Retrofit interface for achievement endpoints, with paths relative to the service's base URL: the
 * list of achievement types, the achievements of one type sent as the achievementTypeId query, and
 * popup icon URLs in separate calls for existing and new users.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RAchievement;
import gala.mix.place.network.apiResult.RPopupIconUrl;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIAchievement {
    @GET("Achievement/GetAchievementTypes")
    Single<RAchievement> getAchievementTypes();

    @GET("Achievement/GetAchievements")
    Single<RAchievement> getAchievements(@Query("achievementTypeId") int achievementTypeId);

    @GET("Achievement/GetAchievementPopupIconUrls")
    Single<RPopupIconUrl> getAchievementPopupIconUrls();

    @GET("Achievement/GetAchievementPopupIconUrlsForNewUser")
    Single<RPopupIconUrl> getAchievementPopupIconUrlsForNewUser();
}
