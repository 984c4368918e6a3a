/*
 * Reads reward shops, rewards, lottery rewards and the user's purchased rewards from Realm, and
 * refreshes them from the server. Most cached reads filter by the saved token's country code. Each
 * remote method waits on the app's API gate and fetches the list. Most of them preload reward
 * images with Glide. The list is then stored through the matching createRecord method, and a
 * Boolean is emitted on the main thread. The country code is read once when the remote call is
 * built, so the records are saved under that code.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.realm.netModel.DRewardShop;
import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APILottery;
import gala.mix.place.network.api.APIReward;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

public class ObStore {
    public static Single<RealmResults<DRewardShop>> getRewardShopsCached(final Context context, final Realm realm) {
		// Uses the token's country code at call time; rows saved under another code are not
		// returned.
		return DRewardShop.getList(realm, UserSetting.getTokenObject(context).getCountryCode());
	}

	public static Single<Boolean> getRewardShopsRemote(final Context context, final boolean forceUpdate) {
        final String countryCode = UserSetting.getTokenObject(context).getCountryCode();
        return MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
				.flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIReward.class).getRewardShops()
						.map(rewardShops -> {
                            // A failed or empty response emits false, and nothing is handed to
                            // DRewardShop for storage. forceUpdate is passed straight to
                            // createRecord.
                            if (rewardShops.isSuccessful() && rewardShops.getResult() != null && rewardShops.getResult().size() > 0)
                                return DRewardShop.createRecord(rewardShops.getResult(), countryCode, forceUpdate);
                            else
                                return false;
                        }))
				.observeOn(AndroidSchedulers.mainThread());
	}


	public static Single<RealmResults<DReward>> getRewardCached(final Context context, final Realm realm, final int shopId) {
        return DReward.getListProduct(realm, shopId, UserSetting.getTokenObject(context).getCountryCode());
	}

	public static Single<Boolean> getRewardListRemote(final Context context, final int shopId) {
        final String countryCode = UserSetting.getTokenObject(context).getCountryCode();
		return MasterApplication.getInstance().getApiObservable()
				.subscribeOn(Schedulers.io())
				.flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIReward.class).getRewards(shopId)
						.observeOn(AndroidSchedulers.mainThread())
						.flatMap(rRewardList -> {
                            if (rRewardList.isSuccessful() && rRewardList.getResult() != null && rRewardList.getResult().size() > 0) {
								for (DReward dT : rRewardList.getResult()) {
									// Each reward is tagged with its shop id before storage, since
									// DReward.getListProduct filters by it.
									dT.setRewardShopId(shopId);
									// DiskCacheStrategy.DATA stores the downloaded source bytes,
									// so both the icon and the detail image are on disk before the
									// list is shown.
									GlideApp.with(context).load(dT.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
									GlideApp.with(context).load(dT.getDetailImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
								}
							}
							return Single.just(rRewardList);
						})
						.flatMap(rRewardList -> {
							// Unlike the other remote methods, a successful but empty response
							// emits true; only a failure emits false.
							if (rRewardList.isSuccessful() && rRewardList.getResult() != null && rRewardList.getResult().size() > 0)
								return Single.just(DReward.createRecordProduct(rRewardList.getResult(), countryCode, shopId));
							else
								return Single.just(rRewardList.isSuccessful());
						}))
				.observeOn(AndroidSchedulers.mainThread());
	}




	/* 경품추첨 ****************************************************************************/
	public static Single<RealmResults<DReward>> getRewardLotteriesCached(final Context context, final Realm realm) {
        return DReward.getListLottery(realm, UserSetting.getTokenObject(context).getCountryCode());
	}

	/**
	 * Same lottery query with an explicit country code instead of the token's.
	 */
	public static Single<RealmResults<DReward>> getRewardLotteriesCached(final Realm realm, final String countryCode) {
		return DReward.getListLottery(realm, countryCode);
	}

    public static Single<Boolean> getRewardLotteryListRemote(final Context context) {
        final String countryCode = UserSetting.getTokenObject(context).getCountryCode();
		return MasterApplication.getInstance().getApiObservable()
				.subscribeOn(Schedulers.io())
                .flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APILottery.class).getRewardLotteries()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(rRewardList -> {
                            if (rRewardList.isSuccessful() && rRewardList.getResult() != null && rRewardList.getResult().size() > 0) {
								// Only detail images are preloaded for lottery rewards.
								for (DReward dT : rRewardList.getResult())
									GlideApp.with(context).load(dT.getDetailImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
							}
							return Single.just(rRewardList);
						})
						.subscribeOn(Schedulers.io())
						.flatMap(rRewardList -> {
							// This flatMap still follows the observeOn to the main thread, so
							// createRecordLottery runs there. The subscribeOn above only changes
							// where the upstream request is subscribed.
							if (rRewardList.isSuccessful() && rRewardList.getResult() != null && rRewardList.getResult().size() > 0)
								return Single.just(DReward.createRecordLottery(rRewardList.getResult(), countryCode));
							else
								return Single.just(false);
                        }))
                .observeOn(AndroidSchedulers.mainThread());
	}

	/* [User 구매 리스트] ********************************************************************/
	public static Single<RealmResults<DUserReward>> getUserRewardListCached(final Realm realm) {
		// Purchased rewards are not filtered by country.
		return DUserReward.getList(realm);
	}

    public static Single<Boolean> getUserRewardListRemote(final Context context) {
        return MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIReward.class).getUserRewards()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(rUserRewardList -> {
                            if (rUserRewardList.isSuccessful() && rUserRewardList.getResult() != null && rUserRewardList.getResult().size() > 0) {
								// Detail images of purchased rewards are preloaded before storage.
								for (DUserReward dT : rUserRewardList.getResult())
									GlideApp.with(context).load(dT.getDetailImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
							}
							return Single.just(rUserRewardList);
						})
						.subscribeOn(Schedulers.io())
						.flatMap(rUserRewardList -> {
							// A failed or empty response emits false and stores nothing.
							if (rUserRewardList.isSuccessful() && rUserRewardList.getResult() != null && rUserRewardList.getResult().size() > 0)
								return Single.just(DUserReward.createRecord(rUserRewardList.getResult()));
							else
								return Single.just(false);
                        }))
                .observeOn(AndroidSchedulers.mainThread());
	}

}
