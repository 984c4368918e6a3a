/*
 * Fetches the reward shop list once the app's API gate has emitted. When highRes is true and the
 * response is successful, every shop icon URL has each "/x/" replaced by "/xxx/" before the result
 * is delivered on the main thread.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;

import gala.mix.app_cache.realm.netModel.DRewardShop;
import gala.mix.place.MasterApplication;
import gala.mix.place.network.api.APIReward;
import gala.mix.place.network.apiResult.RRewardShopList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObProfile {

    public static Single<RRewardShopList> getRewardShops(final Context context, final boolean highRes) {
        return MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIReward.class).getRewardShops()
                        .map(result -> {
                            // Unsuccessful responses, and any response when highRes is false, are
                            // passed through unchanged.
                            if (highRes && result.isSuccessful()) {
                                for (DRewardShop DT : result.getResult())
                                    DT.setIconUrl(DT.getIconUrl().replace("/x/", "/xxx/"));
                            }
                            return result;
                        }))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
