/*
 * Shows one reward's detail screen in store mode (buy with coins) or lottery mode (play, with the
 * price hidden); the static factories set the reward id, reward type and mode before the fragment
 * is attached. Once the view is bound, initView wires the button and a throttled confirmation
 * subject, fills title, coins, detail and terms from the locally stored reward, loads the image
 * and may fetch fresh detail from the server. A successful fetch is saved and redrawn through
 * refreshUI. The reward field is shared by these methods and filled lazily by getReward. Buying
 * posts to the reward API, then reloads the user's coins and shows a win dialog.
 */
package gala.mix.place.activity.window.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.databinding.FragmentStoreDetailBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIReward;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Store商品與分店一覽後，點選物件進入的商品介紹畫面。
 * 按下購買後可進行兌換，或由Lottery寶箱頁面跳轉至此。<br/>
 * {@link #getLotteryInstance(DReward)}或{@link #getStoreInstance(DReward)}可生成對應的畫面
 */
public class StoreDetailFragment extends BaseContainerFragment {

    /**
     * Mode values kept in type: typeStore leads to a purchase, typeLottery to the coin dialog or a
     * video ad; any other value, such as the default -1, gets the buy label and the reward name as
     * title.
     */
    public static final int typeStore = 0;
    public static final int typeLottery = 2;

    /**
     * Only the reward id is kept, with reward type 0; the reward itself is read again from local
     * storage by getReward.
     */
    public static BaseContainerFragment getStoreInstance(DReward reward) {
        return getInstance(typeStore, reward.getRewardId(), 0);
    }

    public static BaseContainerFragment getLotteryInstance(DReward reward) {
        return getInstance(typeLottery, reward.getRewardId(), 1);
    }

    /**
     * Also flags the fragment so onResume starts the video ad once and then clears the flag, so
     * later resumes do not replay it.
     */
    public static BaseContainerFragment getLotteryPlaying(int rewardId) {
        StoreDetailFragment storeDetailFragment = getInstance(typeLottery, rewardId, 1);
        storeDetailFragment.setLotteryPlaying(true);
        return storeDetailFragment;
    }

    /**
     * State goes in through setters; of these, only rewardId is written to the saved instance
     * state.
     */
    private static StoreDetailFragment getInstance(int type, int rewardId, int rewardType) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setRewardId(rewardId);
        fragment.setRewardType(rewardType);
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLotteryPlaying(boolean lotteryPlaying) {
        this.lotteryPlaying = lotteryPlaying;
    }


    private Unbinder unbinder;

    @BindView(R.id.imageView)
    IconImageView imageView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_detail)
    LinearLayout v_detail;
    @BindView(R.id.v_terms)
    LinearLayout v_terms;
    @BindView(R.id.coinView)
    CoinView coinView;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.v_detail_root)
    View v_detail_root;
    @BindView(R.id.v_sub_content)
    RelativeLayout v_sub_content;

    /**
     * Relays a confirmed action, from the dialog's positive button in store mode or straight from
     * the button in lottery mode; its own one-second throttle drops a second confirmation in that
     * window.
     */
    private PublishSubject<Integer> throttleLastPopupClick;

    int rewardId;
    int rewardType;
    /**
     * Stays -1 until a factory sets it; getTitle returns an empty title for a negative type while
     * no reward is loaded.
     */
    public int type = -1;

    boolean lotteryPlaying;

    /**
     * Retry view currently added to v_sub_content after a host lookup failure, or null when none
     * is shown.
     */
    View remoteRetryView;

    @Override
    public String getTAG() {
        return StoreDetailFragment.class.getCanonicalName();
    }

    @Override
    public boolean getCoinView() {
        return true;
    }


    @Override
    public String getTitle(Context context) {
        // Store and lottery modes use fixed menu titles; only another mode uses the reward's own
        // name.
        if (type < 0 && reward == null)
            return "";
        else {
            if (type == typeStore)
                return context.getString(R.string.menu_shoping);
            else if (type == typeLottery) {
                return context.getString(R.string.menu_lottery);
            } else {
                return reward.getName();
            }
        }
    }

    @Override
    public boolean isBackInUse() {
        if (mActivity.isLoadingShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran; unbinding nulls the bound view fields, so
        // they must not be touched after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    DReward reward;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FragmentStoreDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_detail, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();

        // Fills the annotated view fields, which initView relies on, so this must run before
        // initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only rewardId comes back from saved state; with no saved state the value set by the
        // factory stays.
        if (savedInstanceState != null) {
            rewardId = savedInstanceState.getInt("rewardId", 0);
        }
        initView();
    }

    /**
     * Reads the reward from the activity's Realm on first use and caches it; while no record
     * exists for rewardId it returns null and the next call queries again.
     */
    private DReward getReward() {
        if (reward == null) {
            reward = DReward.getItem(mActivity.getRealm(), rewardId);
        }
        return reward;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rewardId", rewardId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the one-shot flag from getLotteryPlaying so the ad starts only the first time
        // the screen resumes.
        if (lotteryPlaying) {
            mActivity.showVideoAd(type, getReward());
            setLotteryPlaying(false);
        }
    }

    private void initView() {
        // Created before the button subscription below, which pushes into it.
        throttleLastPopupClick = PublishSubject.create();
        // Store mode calls the purchase API and lottery mode opens the coin dialog; both stop
        // first when the connectivity check returns false.
        _disposables.add(throttleLastPopupClick
                .throttleFirst(1, TimeUnit.SECONDS) //過濾掉1秒內的重複事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        if (!MasterApplication.getInstance().getConnectivityShowingToast()) {
                            return;
                        }
                        if (type == typeStore) { //購買
                            getAPIAddUserReward(rewardId);
                        } else if (type == typeLottery) { //兌換
                            mActivity.showMoreCoinDialog(type, getReward());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

        // Clicks are throttled to one per second. In store mode a reward the user cannot afford
        // opens the coin dialog; otherwise a confirmation with the coin count appears, its
        // positive button forwards to throttleLastPopupClick and its other button does nothing.
        // Lottery mode forwards straight to the subject.
        _disposables.add(RxView.clicks(btn_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //防呆
                    if (!MasterApplication.getInstance().getConnectivityShowingToast()) {
                        return;
                    }
                    if (type == typeStore) { //購買
                        if (!mActivity.hasEnoughCoin(getReward())) {
                            mActivity.showMoreCoinDialog(type, getReward());
                            return;
                        }
                        DialogFactory.show(mActivity, null, String.format(getString(R.string.dialog_m_comfirmation_for_purchase), reward.getCoins()), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                throttleLastPopupClick.onNext(1);
                            }
                        }, getButtonText(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true);

                    } else if (type == typeLottery) { //兌換
                        throttleLastPopupClick.onNext(1);
                    }
                }));

        // Set before the null check so the label shows even when no reward is found.
        btn_next.setText(getButtonText());

        //找不到獎品資料時不繼續初始化
        if (getReward() == null) {
            return;
        }

        tv_title.setText(getReward().getName());

        if (type == typeLottery) {
            coinView.setVisibility(View.GONE);

        } else {
            coinView.setCoin(Utils.formatNumber(getReward().getCoins()));
            coinView.getSubCoin2();
            coinView.setVisibility(View.VISIBLE);
        }

        // refreshUI and loadImage need the reward, which the early return above guarantees;
        // getDetailRemotely may then replace the stored detail.
        refreshUI(true);
        loadImage();
        getDetailRemotely();
        //依畫面寬度調整獎品圖片大小
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (mActivity == null) {
                        return;
                    }
                    int totalWidth = v_detail_root.getMeasuredWidth();
                    LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    float width = totalWidth;
                    imageLayoutParams.width = (int) (CSize.STORE_PRODUCT_W * width);
                    imageLayoutParams.height = (int) (width * CSize.STORE_PRODUCT_H);
                    imageView.setLayoutParams(imageLayoutParams);


                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            }
        });


    }

    //從伺服器取得獎品詳細資料
    private void getDetailRemotely() {
        // Returns early when the detail's cached time says no refresh is needed.
        if (!AppUIControl.needToRefresh(mActivity, getReward().getDetailCachedAt()))
            return;
        // The loading overlay appears only when there is no detail to show yet, so refreshing over
        // existing detail stays silent.
        if (getReward() != null && TextUtils.isEmpty(getReward().getDetail())) {
            showDelayedLoading(mActivity, mActivity.getAppColor(), v_sub_content);
        }
        // Waits on the app's API observable on an io thread, fetches the reward, then handles it
        // on the main thread. A failed response goes to dealWithError and maps to false; a
        // successful one is saved with name, detail, terms, image url and coins, and refreshUI
        // runs when the save returns true.
        _disposables.add(MasterApplication.getInstance().
                getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> MasterApplication.getInstance().createService(mActivity, APIReward.class).getReward(rewardId))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(reward -> {
                    // Hidden before the success check so the overlay is also removed for failed
                    // responses.
                    hideInternalLoading();
                    if (!reward.isSuccessful()) {
                        mActivity.dealWithError(reward);
                    }
                    return Single.just(reward);
                })
                .map(reward -> reward.isSuccessful() ? DReward.saveDetail(rewardId, reward.getResult().getName(), reward.getResult().getDetail(), reward.getResult().getTermsAndConditions(), reward.getResult().getDetailImgUrl(), reward.getResult().getCoins()) : false)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            refreshUI(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A host lookup failure with no detail to show adds the retry view; a
                        // not-found error leaves the screen.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        hideInternalLoading();
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                        if (e instanceof UnknownHostException && (getReward() == null || TextUtils.isEmpty(getReward().getDetail()))) {
                            addRetryView();
                        }
                        if (mActivity.isNotFoundError(e)) {
                            mActivity.onBackPressed();
                        }


                    }
                }));
    }

    /**
     * Removes the retry view if present and clears the reference so the next addRetryView starts
     * fresh.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null) {
            v_sub_content.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }

    private void addRetryView() {
        // Tapping retry removes this view before fetching again, so a second failure adds one new
        // retry view instead of stacking them.
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_sub_content, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                remoteRetryView();
                getDetailRemotely();
            }

            @Override
            public void onError(Throwable e) {
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Only lottery mode releases the activity's video ad, matching the ad started from
        // onResume.
        if (mActivity != null && type == typeLottery) {
            mActivity.destroyAppLovinVideoAd();
        }
        super.onDestroy();
    }

    /**
     * With delayedUpdate true, the title, coin count (outside lottery mode), detail and terms are
     * rewritten; with false, only the visibility of the detail and terms sections changes. Both
     * callers here pass true.
     */
    private void refreshUI(boolean delayedUpdate) {
        if (delayedUpdate) {
            tv_title.setText(getReward().getName());
        }
        if (delayedUpdate) {
            if (type != typeLottery) {
                coinView.setCoin(Utils.formatNumber(getReward().getCoins()));
            }
        }

        //part_detail
        v_detail.setVisibility(TextUtils.isEmpty(getReward().getDetail()) ? View.GONE : View.VISIBLE);
        if (delayedUpdate && !TextUtils.isEmpty(getReward().getDetail())) {
            // The first child is kept and the document view at index 1 is replaced, so repeated
            // refreshes do not add copies.
            if (v_detail.getChildCount() > 1) {
                v_detail.removeViewAt(1);
            }
            addDocumentView(v_detail, getReward().getDetail(), 1);
        }

        //part_term
        v_terms.setVisibility(TextUtils.isEmpty(getReward().getTermsAndConditions()) ? View.GONE : View.VISIBLE);
        if (delayedUpdate && !TextUtils.isEmpty(getReward().getTermsAndConditions())) {
            // Same replacement as the detail section, keeping the first child of v_terms.
            if (v_terms.getChildCount() > 1) {
                v_terms.removeViewAt(1);
            }
            addDocumentView(v_terms, getReward().getTermsAndConditions(), 1);
        }
    }

    /**
     * Reads the reward field directly, so it must run after getReward has filled it, as initView
     * ensures. The memory cache is skipped and the error drawable is shown on failure; both
     * listeners return false so Glide still puts the result into imageView.
     */
    private void loadImage() {
        GlideApp
                .with(this)
                .load(reward.getDetailImgUrl())
                .error(R.drawable.a_03shop_noimagecard_view)
                .skipMemoryCache(true)
                .fitCenter()
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        } catch (Exception ex) {
                            if (!AppBuildType.isOfficial())
                                ex.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            imageView.setBackgroundColor(Color.TRANSPARENT);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } catch (Exception e) {
                            if (!AppBuildType.isOfficial())
                                e.printStackTrace();
                        }

                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Any mode other than lottery, including -1, gets the buy label.
     */
    private String getButtonText() {
        if (type == typeStore) {
            return getString(R.string.buy_now);
        } else if (type == typeLottery) {
            return getString(R.string.play_now);
        }
        return getString(R.string.buy_now);
    }

    //購買獎品，扣除金幣紀錄
    private void getAPIAddUserReward(int rewardId) {
        // Blocking loading stays up until the API answers; both the success and error paths hide
        // it.
        mActivity.showStrictLoading();
        // Posts the purchase for rewardId. On success it logs the spend to analytics, reloads the
        // user's coins and shows the win dialog; a return value of -3 opens the coin dialog; any
        // other failure goes to dealWithError.
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> MasterApplication.getInstance().createService(mActivity, APIReward.class).addUserReward(rewardId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {

                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                        mActivity.hideLoading();//buy reward failed
                        // A not-found error backs out of the screen after the loading is hidden.
                        if (mActivity.isNotFoundError(e)) {
                            mActivity.onBackPressed();
                        }
                    }

                    @Override
                    public void onSuccess(RNumber result) {
                        mActivity.hideLoading();//buy reward successed
                        if (result.isSuccessful()) {
                            mActivity.setAnalyticsLog(CFirebaseAnalyticsLog.spendVirtualCurrency(getReward().getName(), getReward().getCoins()));
                            mActivity.setAnalyticsUserProperty("buy_shop");

                            MasterApplication.getInstance().getUserCoins();
                            mActivity.showWinDialog();


                        } else if (result != null && result.getReturnValue() == -3) {
                            //金幣不足
                            mActivity.showMoreCoinDialog(type, getReward());
                        } else {
                            mActivity.dealWithError(result);
                        }
                    }
                }));
    }


}
