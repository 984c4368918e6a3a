/*
 * Retrofit interface for rating prompts: it fetches the rating questions and then posts an answer
 * identified only by a ratingQuestionId form field.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RRatingQuestion;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIRating {
    @GET("Rating/GetRatingQuestions")
    Single<RRatingQuestion> getRatingQuestions();


    @POST("Rating/AddRatingAnswer")
    @FormUrlEncoded
    Single<RNumber> addRatingAnswer(@Field("ratingQuestionId") int ratingQuestionId);
}
