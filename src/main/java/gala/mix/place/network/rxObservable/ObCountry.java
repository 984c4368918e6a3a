/*
 * Loads the server's country list, sorts it by name, appends an "other" entry and saves it to
 * UserSetting. It then moves the preferred country to the front of the list. The one-argument
 * getCountryList first waits on the app's API gate, then asks the server for the device's country
 * code and stores it in DeviceSetting. It passes that code on to the two-argument overload.
 * updateUserCountryCode sends a new code to the server. On success it writes the code into the
 * saved token, clears three lottery-winner preferences and deletes every cached DRewardShop and
 * DReward row.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.realm.netModel.DCountryCode;
import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.realm.netModel.DRewardShop;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.api.APICommon;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RCountryList;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Collections;
import java.util.Comparator;

public class ObCountry {
	private static final String TAG = "ObCountry";
	/**
	 * Country code of the placeholder "other" entry appended after sorting; updateUserCountryCode
	 * sends a different request when given this code.
	 */
	public static String NO_COUNTRY_CODE = "xx";

	/**
	 * 목록 + 디바이스 CountryCode획득
	 */
	public static Single<RCountryList> getCountryList(final Context context) {
		// A failed country-code lookup is turned into "" by onErrorReturn, so the list is still
		// fetched. Errors from the API gate or the list call itself still reach the subscriber.
		return MasterApplication.getInstance().getApiObservable()
				.subscribeOn(Schedulers.io())
				.flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIUser.class).getUserCountryCodeAndStateName()
						.map(responseRUserCountryCode -> {
							// An empty code tells the two-argument overload to skip moving a
							// preferred country to the front.
							String defaultCountryCode = "";
							if (responseRUserCountryCode != null && responseRUserCountryCode.isSuccessful()) {
								DCountryCode rUserCountryCode = responseRUserCountryCode.getResult();
								try {
									// If getResult() is null this call throws, the catch swallows
									// it and the code stays "". If only the DeviceSetting write
									// throws, the code read here is still returned.
									defaultCountryCode = rUserCountryCode.getCountryCode();
									DeviceSetting.setDeviceCountryCode(context, defaultCountryCode);
								} catch (Exception e) {
									if (!AppBuildType.isOfficial())
										e.printStackTrace();
								}
							}
							return defaultCountryCode;
						})
						.onErrorReturn(responseThrowable -> ""))
				.flatMap(countryCode -> getCountryList(context, countryCode))
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 목록 호출 + 첫 항목으로 디바이스 CountryCode를 이동 (2가지 작업을 써핑)
	 */
	public static Single<RCountryList> getCountryList(final Context context, String deviceCountryCode) {
		// This overload sets no observeOn, so the map below runs on the io thread; only the
		// one-argument overload switches back to the main thread.
		return MasterApplication.getInstance().createService(context, APICommon.class)
									   .getCountries()
									   .subscribeOn(Schedulers.io())
									   .map(rCountryList -> {
										   //Country List 데이터가 정상일경우 서버에서 받은 데이터를 앱 이름 순으로 소트해서 저장.
										   if (rCountryList.isSuccessful()) {
											   // Sorting before the dummy is added keeps the
											   // "other" entry last, whatever its localized name.
											   Collections.sort(rCountryList.getResult(), new AscCompare());
											   DCountry country = new DCountry(NO_COUNTRY_CODE, context.getString(R.string.country_other));
											   rCountryList.getResult().add(country);//더미 데이터 추가!!
                                               // The list is handed to setCountryList before the
                                               // preferred country is moved to the front.
                                               UserSetting.setCountryList(context, rCountryList.getResult());
                                           }
										   //국가 목록이 정상이고 기기의 국가코드가 있다면 정렬 시작
										   if (rCountryList.isSuccessful() && !TextUtils.isEmpty(deviceCountryCode)) {
											   String deviceCountryCodeAdjusted = deviceCountryCode;

											   // 생성되는 유저별 기본 값이유효하면 해당 값을 우선으로 정렬되어야 함.
											   String serverCountryCode = UserSetting.getTokenObject(context).getCountryCode();
											   if (!TextUtils.isEmpty(serverCountryCode))
												   deviceCountryCodeAdjusted = serverCountryCode;
											   //최우선으로 정렬될 국가 데이터를 확인하고 국가 목록을 정렬
											   for (int i = 0; i < rCountryList.getResult().size(); i++) {
												   DCountry orderedCountry = rCountryList.getResult().get(i);
												   // The match ignores case. Only the first match is
												   // moved, and the order stays as sorted when nothing
												   // matches.
												   if (deviceCountryCodeAdjusted.toLowerCase().equals(orderedCountry.getCountryCode().toLowerCase())) {
													   DCountry preferredCountry = rCountryList.getResult().get(i);
													   // Remove then insert at 0 shifts the earlier entries
													   // right by one: [A,B,C] with a match at index 2
													   // becomes [C,A,B]. The break stops the loop because
													   // the list has just been changed.
													   rCountryList.getResult().remove(i);
													   rCountryList.getResult().add(0, preferredCountry);
													   break;
												   }
											   }
										   }
										   return rCountryList;
									   });
	}

	/**
	 * For the "other" code the first argument is null and the second is the stored device code.
	 * For any other code it is the code itself, with null as the second argument.
	 */
	public static Single<RNumber> updateUserCountryCode(final Context context, final String countryCode) {
		return MasterApplication.getInstance().getApiObservable()
				.subscribeOn(Schedulers.io())
				.flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIUser.class)
						.updateUserCountryCode(
								NO_COUNTRY_CODE.equals(countryCode)? null:countryCode
								,
								NO_COUNTRY_CODE.equals(countryCode)?
										DeviceSetting.getDeviceCountryCode(context) :null
						)
						.map(rNumber -> {
							if (rNumber.isSuccessful()) {//국가 코드 변경 성공
                                RToken rToken = UserSetting.getTokenObject(context);
								// The code is stored exactly as passed, so choosing the
								// placeholder saves NO_COUNTRY_CODE into the token.
								rToken.setCountryCode(countryCode);
                                UserSetting.setTokenObject(context, rToken);

								//경품 내부 저장소 정보를 삭제.
								DeviceSetting.setLotteryWinner(context, null, "PREF_KEY_LotteryWinner");
								DeviceSetting.setLotteryWinner(context, null, "PREF_KEY_StoreWinner");
								DeviceSetting.setLotteryWinner(context, null, "PREF_KEY_MissionWinner");
								// ObStore's cached queries filter by the token country code, which
								// has just changed. All shop and reward rows are deleted in one
								// transaction.
								try (Realm realm = Realm.getDefaultInstance()) {
									realm.executeTransaction(r -> {
										r.where(DRewardShop.class)
										 .findAll()
										 .deleteAllFromRealm();
										r.where(DReward.class)
										 .findAll()
										 .deleteAllFromRealm();
									});
								} catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException exception) {
									// When the Realm cannot be opened, the error is reported, the
									// app is told to quit and the Realm file may be deleted.
									// MainActivity is then relaunched. The error is not rethrown,
									// so the successful rNumber is still emitted.
									Mylog.e(TAG, "RealmFileException");
									FirebaseCrashlytics.getInstance().recordException(exception);
									QuitReceiver receiver = new QuitReceiver(context);
									receiver.sendBroadCast_kill_app();
									if (RealmTool.requiresDeleteRealm(exception))
										RealmTool.deleteRealm();
									MainActivity.launch(context);
								}
							}
							return rNumber;
						})
		)
		.observeOn(AndroidSchedulers.mainThread());
	}

	private static class AscCompare implements Comparator<DCountry> {
		/**
		 * 오름차순(ASC)
		 */
		@Override
		public int compare(DCountry arg0, DCountry arg1) {
			// String.valueOf turns a null name into the text "null" instead of throwing. compareTo
			// sorts by character code, so uppercase letters come before lowercase.
			return String.valueOf(arg0.getName())
						 .compareTo(String.valueOf(arg1.getName()));
		}
	}
}
