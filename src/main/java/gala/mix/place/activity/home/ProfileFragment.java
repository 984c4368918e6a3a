/*
 * Builds the profile page of the home pager: nickname, photo, gender/height/weight buttons, a
 * seven-day step area chart, three step summaries and one-at-a-time tutorial bubbles. onCreateView
 * inflates and binds the views, and onActivityCreated wires the throttled click streams once. Each
 * time the pager makes the page visible, setUserVisibleHint re-runs layout sizing, the profile
 * display, a server profile fetch, the chart and the bubble chain. Edits go through dialogs, and
 * their dismiss callbacks send Rx Singles to the server. Only a successful reply changes the
 * profile cached in UserSetting, and the views are then redrawn from that cache. Subscriptions are
 * collected in _disposables or in named Disposable fields, and onDestroyView disposes those fields
 * before the views are unbound.
 */
package gala.mix.place.activity.home;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.FragmentProfileBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIProfile;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.SimplePedometerView;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.MainDialog;
import gala.mix.place.widget.dialog.WheelDialog;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as its own InternalAction: getListener returns this, so the host can push profile
 * changes in through updateProfile.
 */
public class ProfileFragment extends BaseHomeFragment implements BaseHomeFragment.InternalAction {

    /**
     * Takes no arguments and sets no Bundle; all state is read later from UserSetting and Realm.
     */
    public static ProfileFragment getInstance() {
        ProfileFragment frag = new ProfileFragment();
        return frag;
    }

    @BindView(R.id.iv_home) View iv_home;
    @BindView(R.id.iv_profile) IconImageView iv_profile;
    @BindView(R.id.v_profile) View v_profile;
    @BindView(R.id.iv_nickname) View iv_nickname;
    @BindView(R.id.tv_nickname) TextView tv_nickname;
    @BindView(R.id.iv_gender) IconImageButton iv_gender;
    @BindView(R.id.iv_height) IconImageButton iv_height;
    @BindView(R.id.iv_weight) IconImageButton iv_weight;

    @BindView(R.id.iv_setting) View iv_setting;
    @BindView(R.id.iv_achievement) View iv_achievement;

    @BindView(R.id.iv_ranking) View iv_ranking;
    @BindView(R.id.v_line_ranking) View v_line_ranking;
    @BindView(R.id.v_mypage_title) RelativeLayout v_mypage_title;

    /**
     * Whether this chart already holds data is the guard that makes loadGraph fill it only once
     * per view.
     */
    @BindView(R.id.lineChart) LineChart mChart;
    @BindView(R.id.tv_activity) TextView tv_activity;
    @BindView(R.id.v_activity) View v_activity;
    @BindView(R.id.tv_no_activity) TextView tv_no_activity;
    @BindView(R.id.iv_activity) ImageView iv_activity;
    /**
     * After loadGraph, the three summaries show the seven-day average, the thirty-day average and
     * the all-time maximum steps; a tap on any of them opens statistics.
     */
    @BindView(R.id.simplePedometerView_1) SimplePedometerView simplePedometerView_1;
    @BindView(R.id.simplePedometerView_2) SimplePedometerView simplePedometerView_2;
    @BindView(R.id.simplePedometerView_3) SimplePedometerView simplePedometerView_3;
    @BindView(R.id.v_simplePedometerViewBox) View v_simplePedometerViewBox;
    @BindView(R.id.v_fragment_root) View v_fragment_root;

    @BindView(R.id.v_nicknameBox) ConstraintLayout v_nicknameBox;// inner views of this root: progress, tv_nickname, iv_nickname
    @BindView(R.id.tutorialView_setting) TutorialView tutorialView_setting;
    @BindView(R.id.tutorialView_achievement) TutorialView tutorialView_achievement;
    @BindView(R.id.tutorialView_ranking) TutorialView tutorialView_ranking;

    /**
     * Created lazily by saveNickname and added to v_nicknameBox as its third child; it stays null
     * until the first nickname save.
     */
    AVLoadingIndicatorView nicknameProgress;

    private Unbinder unbinder;

    /**
     * Never reset, so the "profile" screen is reported to the activity only on the first visible
     * hint of this fragment instance.
     */
    boolean isCurrentScreenSent;

    // Rx
    Disposable bubbleDisposable;// 裝飾性
    /**
     * mDisposableDataLoading holds the Realm chain from loadGraph; it is disposed when the page is
     * hidden, when loadGraph restarts and when the view is destroyed.
     */
    Disposable mNicknameDisposable, mDisposableDataLoading;

    @Override
    public String getTAG() {
        // The canonical class name doubles as the log tag for Mylog calls.
        return ProfileFragment.class.getCanonicalName();
    }

    /**
     * Disposes the subscriptions whose callbacks write to bound views before unbind nulls those
     * fields, and re-enables pager swiping in the host.
     */
    @Override
    public void onDestroyView() {

        if (bubbleDisposable != null && !bubbleDisposable.isDisposed()) {
            bubbleDisposable.dispose();
        }

        if (mNicknameDisposable != null && mNicknameDisposable.isDisposed()) {
            mNicknameDisposable.dispose();
        }

        if (mDisposableDataLoading != null && !mDisposableDataLoading.isDisposed()) {
            mDisposableDataLoading.dispose();
        }

        if (mActivity != null) {
            mActivity.setPagingEnabled(true);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The app color variable must be set on the binding before the root is used, so theme
        // expressions in the layout resolve. ButterKnife then binds its fields to the same root
        // view.
        FragmentProfileBinding fragmentProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        fragmentProfileBinding.setAppColor(getMainActivity().getAppColor());
        View v = fragmentProfileBinding.getRoot();
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView runs here rather than in onCreateView; it returns early without an activity or
        // a token, so the click streams are only wired when both exist.
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the view exists or before the activity is attached, hence
        // the two early returns.
        super.setUserVisibleHint(isVisibleToUser);

        if (mActivity == null) {
            return;
        }

        if (isVisibleToUser) {

            if (getView() == null) {
                return;
            }

            // loadProfileData asks the server for a fresh profile, while setProfile first draws
            // the cached one. loadChart must run before loadGraph so the chart style is set before
            // data arrives.
            arrangeViews();
            setProfile();
            loadProfileData();

            loadChart();
            // A RealmException from the synchronous existence query in loadGraph is reported to
            // Crashlytics, and the rest of the refresh still runs.
            try {
                loadGraph();
            } catch (RealmException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            if (!isCurrentScreenSent) {
                isCurrentScreenSent = true;
                mActivity.setCurrentScreen("profile");
            }

            showBubbles();
        } else {
            // Hiding the page only cancels the Realm loading chain; click streams in _disposables
            // stay live.
            if (mDisposableDataLoading != null && !mDisposableDataLoading.isDisposed()) {
                mDisposableDataLoading.dispose();
            }
        }
    }

    /**
     * paging 切過來時
     * 顯示最新的裝飾泡泡提示
     */
    private void showBubbles() {

        if (!TutorialSetting.needThemeShow(mActivity)) {
            tutorialView_setting.setVisibility(View.GONE);
        }

        if (!TutorialSetting.needAchievementShow(mActivity)) {
            tutorialView_achievement.setVisibility(View.GONE);
        }

        if (TutorialSetting.wasRankingShown(mActivity)) {
            tutorialView_ranking.setVisibility(View.GONE);
        }

        // 如果已有泡泡顯示中，就退出
        if (tutorialView_setting.isShown()
                || tutorialView_achievement.isShown()
                || tutorialView_ranking.isShown()) {
            return;
        }

        // 顯示提示前，先防出一次，請勿範例做成兩個泡泡
        if (bubbleDisposable != null && !bubbleDisposable.isDisposed()) {
            bubbleDisposable.dispose();
        }
        // The chain is made of Single.just values, so it completes synchronously on the calling
        // thread; the exception that stops it lands in onError, which prints only in debug builds.
        bubbleDisposable = showAchievementRanking()
                .flatMap(bool -> {
                    if (bool)
                        throw new Exception();
                    else
                        return showAchievementTutorial();
                })
                .flatMap(bool -> {
                    if (bool)
                        throw new Exception();
                    else
                        return showSettingTutorial(true);// 主題泡泡最後一個，並計算累計顯示次數
                })
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging()) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 最後顯示泡泡
     * @return 若有顯示泡泡，就為true，若無，就為false
     */
    private Single<Boolean> showSettingTutorial(boolean shouldCount) {
        // Emits true without an activity so the chain stops there. When the theme bubble is still
        // needed, it is shown and true is emitted. Otherwise it is hidden and, with shouldCount,
        // the count in TutorialSetting is increased. The only caller passes true.
        if (mActivity == null) {
            return Single.just(true);
        }

        if (TutorialSetting.needThemeShow(mActivity)) {// 還需要顯示
            tutorialView_setting.setVisibility(View.VISIBLE);
            tutorialView_setting.setTextDown(
                    TutorialView.ViewLocation.LEFT
                    , getString(R.string.tutorial_theme)
            );
            return Single.just(true);

        } else {// 停止顯示
            tutorialView_setting.setVisibility(View.GONE);

            if (shouldCount) {
                TutorialSetting.increaseTheme(mActivity);
            }

            return Single.just(false);
        }
    }

    /**
     * 第二個顯示泡泡
     * @return 若有顯示泡泡，就為true，若無，就為false
     */
    private Single<Boolean> showAchievementTutorial() {
        // Same contract as the setting step: true without an activity or when the bubble was
        // shown, false after hiding it.
        if (mActivity == null) {
            return Single.just(true);
        }

        if (TutorialSetting.needAchievementShow(mActivity)) {// 還需要顯示
            tutorialView_achievement.setVisibility(View.VISIBLE);
            tutorialView_achievement.setTextDown(
                    TutorialView.ViewLocation.LEFT
                    , getString(R.string.tutorial_achievement)
            );
            return Single.just(true);

        } else {// 停止顯示
            tutorialView_achievement.setVisibility(View.GONE);

            return Single.just(false);
        }
    }

    /**
     * 第一個顯示泡泡
     * @return 若有顯示泡泡，就為true，若無，就為false
     */
    private Single<Boolean> showAchievementRanking() {
        // Emits true when there is no activity or token, which ends the whole chain so no bubble
        // appears. When ranking is disabled or there are not enough earlier day logs, it emits
        // false without touching the ranking bubble, letting the achievement step run.
        if (mActivity == null) {
            return Single.just(true);
        }
        RToken tokenObject = UserSetting.getTokenObject(mActivity);
        if (tokenObject == null) {
            return Single.just(true);
        }

        // The empty branch is taken when ranking is on and there are enough logs; execution falls
        // through to the shown-before check.
        if (tokenObject.isEnablesRanking() && DBWalkDay.hasMoreThanTwoPreviousLogs()) {
        } else {// 排行榜未開啟或先前紀錄不足時，就不用顯示泡泡
            return Single.just(false);
        }

        // 確認"排行榜"已顯示過否
        if (TutorialSetting.wasRankingShown(mActivity)) {// 不需要顯示
            tutorialView_ranking.setVisibility(View.GONE);

            return Single.just(false);

        } else {// 需要顯示
            tutorialView_ranking.setVisibility(View.VISIBLE);
            tutorialView_ranking.setTextDown(
                    TutorialView.ViewLocation.LEFT
                    , getString(R.string.tutorial_ranking)
            );
            return Single.just(true);
        }

    }

    /**
     * Needs both the activity and a stored token; without a token no click stream is wired at all.
     * The ranking icon and its divider are only made visible here, so their hidden state comes
     * from the layout. Each click stream uses throttleFirst(1s), so only the first tap in any
     * one-second window acts; the subscriptions go into _disposables.
     */
    private void initView() {

        if (mActivity == null) {
            return;
        }

        RToken tokenObject = UserSetting.getTokenObject(mActivity);
        if (tokenObject == null) {
            return;
        }

        if (tokenObject.isEnablesRanking()) {
            iv_ranking.setVisibility(View.VISIBLE);
            v_line_ranking.setVisibility(View.VISIBLE);
        }

        // The profile photo sits on a white circle from the app theme.
        v_profile.setBackground(new ColorCircleDrawable(mActivity.getAppColor().getWhite()));

        // 先顯示空白表格
        mChart.setNoDataText("");
        mChart.invalidate();

        _disposables.add(RxView.clicks(iv_profile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mActivity.openProfileGallery();
                })
        );

        _disposables.add(RxView.clicks(iv_setting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ContainerActivity.launchSetting(mActivity);
                })
        );

        _disposables.add(RxView.clicks(iv_achievement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ContainerActivity.launchAchievementLeftAnimation(mActivity);
                })
        );

        _disposables.add(RxView.clicks(iv_ranking)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ContainerActivity.launchRanking(mActivity);
                })
        );

        _disposables.add(RxView.clicks(iv_home)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mActivity.goToHome();
                })
        );

        // 個人資訊的3個按鈕，點一次過1秒內都不再回應
        _disposables.add(RxView.clicks(iv_gender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> loadWheel(WheelType.gender))
        );

        _disposables.add(RxView.clicks(iv_height)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> loadWheel(WheelType.height))
        );

        _disposables.add(RxView.clicks(iv_weight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> loadWheel(WheelType.weight))
        );

        // 點擊暱稱
        _disposables.add(RxView.clicks(tv_nickname)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getNicknameDialog())
        );
        _disposables.add(RxView.clicks(iv_nickname)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getNicknameDialog())
        );

        // 立即查看
        _disposables.add(RxView.clicks(simplePedometerView_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> StatisticsActivity.launch(mActivity))
        );
        _disposables.add(RxView.clicks(simplePedometerView_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> StatisticsActivity.launch(mActivity))
        );
        _disposables.add(RxView.clicks(simplePedometerView_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> StatisticsActivity.launch(mActivity))
        );

        // 依畫面寬度調整版面
        arrangeViews();

        // 性別,身高,體重的icon顏色
        refreshColorBodyBtns();
    }

    /**
     * Kept as a field so a second tap while the dialog is showing does not open another one.
     */
    MainDialog mNicknameDialog;
    /**
     * 顯示名字編輯
     */
    private void getNicknameDialog() {

        if (mNicknameDialog != null && mNicknameDialog.isShowing()) {
            return;
        }
        mNicknameDialog = DialogFactory.getNickName(mActivity);

        mNicknameDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener() {
            @Override
            public void onDismissed() {
                saveNickname(mNicknameDialog.getInputText());
            }
        });
        mNicknameDialog.show(mActivity.getSupportFragmentManager());
    }

    /**
     * 性別,身高,體重的icon顏色
     */
    private void refreshColorBodyBtns() {
        if (mActivity == null) {
            return;
        }
        DProfile dProfile = UserSetting.getProfile(mActivity);

        if (dProfile != null) {
            iv_gender.setImageColor(dProfile.getGender() > -1 ? mActivity.getAppColor().getOff() : mActivity.getAppColor().getWhite());
            iv_height.setImageColor(dProfile.getHeightInCm() > -1d ? mActivity.getAppColor().getOff() : mActivity.getAppColor().getWhite());
            iv_weight.setImageColor(dProfile.getWeightInKg() > -1d ? mActivity.getAppColor().getOff() : mActivity.getAppColor().getWhite());
        }
    }

    /**
     * Sizes are taken from the root's measured width, so the work waits for a global layout pass,
     * and the listener removes itself after one run. Each call (initView, visible hint, onResume)
     * adds one such listener. Example w=1080: title height (int)(1080*0.12)=129, side padding
     * (int)(1080*0.06805)=73, and the bottom padding is forced to 0.
     */
    private void arrangeViews() {

        v_fragment_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The null check covers a layout pass that arrives after unbind has cleared the
                // field.
                if (v_fragment_root != null) {
                    int w = v_fragment_root.getMeasuredWidth();

                    // v_mypage_title
                    ConstraintLayout.LayoutParams paramsMypageTitle = (ConstraintLayout.LayoutParams) v_mypage_title.getLayoutParams();
                    paramsMypageTitle.height = (int) ((float) w * 0.1200f);
                    v_mypage_title.setLayoutParams(paramsMypageTitle);

                    // simplePedometerView
                    simplePedometerView_1.setSize(v_fragment_root.getMeasuredWidth());
                    simplePedometerView_2.setSize(v_fragment_root.getMeasuredWidth());
                    simplePedometerView_3.setSize(v_fragment_root.getMeasuredWidth());

                    int paddingRightLeft = (int)((float)w * 0.06805f);
                    v_simplePedometerViewBox.setPadding(paddingRightLeft, v_simplePedometerViewBox.getPaddingTop(), paddingRightLeft , 0);

                    v_fragment_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    /**
     * Shows the new name at once, then hides it behind a spinner while the update runs.
     * getApiObservable gates the request, which runs on the io scheduler, and the result is
     * handled on the main thread. Whether the request succeeds or fails, the text is reset from
     * the cached profile. So a failed update, e.g. typing "Bob" over "Ann", makes the label return
     * to "Ann".
     */
    private void saveNickname(String nickname) {
        if (tv_nickname == null || tv_nickname.getText() == null) {
            return;
        }
        String currentNickname = tv_nickname.getText().toString();
        // 內容輸入空的
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        // 內容沒有變更
        if (nickname.equals(currentNickname)) {
            return;
        }
        // 將新的名字先顯示出來
        tv_nickname.setHint("");
        tv_nickname.setText(nickname);

        if (mNicknameDisposable != null && mNicknameDisposable.isDisposed()) {
            mNicknameDisposable.dispose();
        }

        // The box normally holds tv_nickname and iv_nickname, so fewer than three children means
        // the spinner has not been added yet; later saves reuse the existing one.
        if (v_nicknameBox.getChildCount() < 3) {
            nicknameProgress = new AVLoadingIndicatorView(mActivity);

            int progressSize = getResources().getDimensionPixelSize(R.dimen.avProgress_small);
            // Constraining all four sides to the parent centers the square spinner over the
            // nickname area.
            ConstraintLayout.LayoutParams paramsProgress = new ConstraintLayout.LayoutParams(progressSize, progressSize);
            paramsProgress.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsProgress.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsProgress.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsProgress.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            nicknameProgress.setLayoutParams(paramsProgress);

            nicknameProgress.setIndicator(AppUIControl.AVLoadingStyle_mypage);
            nicknameProgress.setIndicatorColor(mActivity.getAppColor().getWhite());

            v_nicknameBox.addView(nicknameProgress);
        }
        nicknameProgress.setVisibility(View.VISIBLE);
        hideNickname();
        _disposables.add(
                MasterApplication.getInstance().getApiObservable()
                        .flatMap(bool -> {
                            return MasterApplication.getInstance().createService(mActivity, APISetting.class).updateUserNickname(nickname);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber rNumber) {
                        if (nicknameProgress != null) {
                            nicknameProgress.setVisibility(View.GONE);
                        }

                        showNickname();

                        // Only a successful reply writes the name into the cached profile; on
                        // failure the activity handles the error, and the setNickname call below
                        // restores the old cached name.
                        if (rNumber.isSuccessful()) {
                            DProfile dProfile = UserSetting.getProfile(mActivity);
                            dProfile.setNickname(nickname);
                            UserSetting.setProfile(mActivity, dProfile);

                        } else {
                            mActivity.dealWithError(rNumber);
                        }

                        setNickname(UserSetting.getProfile(mActivity).getNickname());
                        Mylog.i(getTAG(),"==saveNickname.onSuccess===");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or server failures go to the application's error handling; the
                        // UI is then restored exactly as in the failure branch of onSuccess.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        if (nicknameProgress != null) {
                            nicknameProgress.setVisibility(View.GONE);
                        }

                        showNickname();
                        setNickname(UserSetting.getProfile(mActivity).getNickname());

                        Mylog.e(getTAG(),"==saveNickname.onError===");
                    }
                })
        );
    }

    /**
     * Re-enables tv_nickname, which hideNickname disabled so taps during the request cannot open
     * the dialog.
     */
    private void showNickname() {
        tv_nickname.setVisibility(View.VISIBLE);
        iv_nickname.setVisibility(View.VISIBLE);
        tv_nickname.setClickable(true);
        tv_nickname.setEnabled(true);
    }

    private void hideNickname() {
        tv_nickname.setVisibility(View.INVISIBLE);
        iv_nickname.setVisibility(View.INVISIBLE);
        tv_nickname.setClickable(false);
        tv_nickname.setEnabled(false);
    }

    /**
     * An empty name shows the hint, the edit icon and a tappable label. A non-empty name clears
     * the hint, removes the edit icon and disables the label. The nickname dialog can therefore
     * only be opened while no nickname is set.
     */
    private void setNickname(String nickname) {
        showNickname();

        tv_nickname.setText(TextUtils.isEmpty(nickname) ? "" : nickname);

        // Uniform auto-size needs API 26; it shrinks the text from 30dp down to 20dp in 2dp steps
        // so long names fit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv_nickname.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            tv_nickname.setAutoSizeTextTypeUniformWithConfiguration(20, 30, 2, TypedValue.COMPLEX_UNIT_DIP);
        }

        if (TextUtils.isEmpty(nickname)) {
            tv_nickname.setHint(R.string.dialog_t_set_nickname);

            iv_nickname.setVisibility(View.VISIBLE);
            tv_nickname.setClickable(true);
            tv_nickname.setEnabled(true);

        } else {
            tv_nickname.setHint("");

            iv_nickname.setVisibility(View.GONE);
            tv_nickname.setClickable(false);
            tv_nickname.setEnabled(false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Swiping is re-enabled on resume and pause as well, so pager swiping in the host is
        // switched back on from this page.
        mActivity.setPagingEnabled(true);
        arrangeViews();

        // 展示裝飾泡泡
        showBubbles();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.setPagingEnabled(true);
    }

    /**
     * Needs a cached profile. The nickname is redrawn every time, while the photo goes through the
     * non-forced path of setProfile(boolean).
     */
    public void setProfile() {
        if (mActivity != null && UserSetting.getProfile(mActivity) != null) {
            setNickname(UserSetting.getProfile(mActivity).getNickname());
            setProfile(false);
        }
    }

    /**
     * Holds the full image URL last handed to Glide; it is the state checked by the non-forced
     * photo path.
     */
    String currentImageUrl;

    @Override
    public void updateProfile() {
        setProfile(true);
    }

    /**
     * Reads the cached profile without a null check, so callers must make sure one exists. An
     * empty photo path shows the unset placeholder, centered, on the no-image circle color.
     */
    public void setProfile(boolean forceReload) {

        if (TextUtils.isEmpty(UserSetting.getProfile(mActivity).getPhotoUrl())) {
            iv_profile.setImageResource(R.drawable.a_02profile_unsetmy);
            iv_profile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_profile.setCircleColor(mActivity.getAppColor().getNoImage());

        } else {

            if (!forceReload) {
                if (currentImageUrl != null
                        || UserSetting.getProfile(mActivity).getPhotoUrl().equals(currentImageUrl)) {
                    return;
                }
            }

            // The stored photo path is turned into a full URL by URLMaker. skipMemoryCache makes
            // Glide bypass its in-memory cache, so a forced reload does not reuse the bitmap
            // already in memory.
            currentImageUrl = URLMaker.getInstance().getImgUrl(mActivity, UserSetting.getProfile(mActivity).getPhotoUrl());

            iv_profile.setScaleType(ImageView.ScaleType.CENTER_CROP);

            GlideApp
                    .with(this)
                    .load(currentImageUrl)
                    .placeholder(R.drawable.a_02profile_unsetmy)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its default handling, so the
                            // placeholder stays after a failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 圓心的灰色設施
                            iv_profile.setBackground(null);
                            // The background is cleared only once an image is ready, so the circle
                            // color stays behind the placeholder until then.
                            return false;
                        }
                    })
                    .into(iv_profile)
            ;
        }
    }

    /**
     * Set on the first loadChart call and never cleared, so the chart styling runs only once per
     * fragment instance.
     */
    boolean chartStarted;

    /**
     * Styles the chart as a bare sparkline: no offsets, borders, legend, axes or touch. The left
     * axis keeps a minimum of 0 because the fill formatter anchors the area there.
     */
    private void loadChart() {

        if (chartStarted) {
            return;
        }
        chartStarted = true;

        mChart.setViewPortOffsets(0, 0, 0, 0);
        mChart.setBackgroundColor(0);
        mChart.setGridBackgroundColor(0);
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(false);

        mChart.getLegend().setEnabled(false);
        mChart.getXAxis().setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setAxisMinimum(0.f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setEnabled(false);

        mChart.getAxisRight().setEnabled(false);
    }

    private void loadGraph() {

        // Data is loaded only while the chart is empty, so each view instance fills it once; a
        // Realm is also required.
        if (!mChart.isEmpty()) {
            return;
        } else if (mActivity == null || mActivity.getRealm() == null) {
            return;
        }
        if (mDisposableDataLoading != null && !mDisposableDataLoading.isDisposed()) {
            mDisposableDataLoading.dispose();
        }

        // 先判斷有沒有資料
        try (Realm r = Realm.getDefaultInstance()) {

            // limit(1).count() only checks whether any day before today exists. tv_no_activity is
            // faded in at alpha 1 when none does, and the try-with-resources closes this default
            // Realm instance.
            if (r.where(DBWalkDay.class)
                    .lessThan("date", JodaTimeMaker.getToday())
                    .limit(1)
                    .count() <= 0 ) {

                tv_no_activity.setAlpha(1f);

            } else {
                tv_no_activity.setAlpha(0f);
            }
        }

        // One chain fills the page step by step: replace75KSteps runs first, then the last seven
        // days feed the chart, the average and the activity level; the last thirty days give a
        // second average, and the full history gives the maximum.
        mDisposableDataLoading = DBWalkDay.replace75KSteps() // 無效資料修正
                .flatMap(b -> DBWalkDay.getHistoryForXdays(mActivity.getRealm(), 7)) // 7天
                .flatMap(dbWalkDays -> {

                    // Stays 0 when there are no rows. average returns a double that the cast
                    // truncates: steps 4000, 5000 and 7000 give 5333.
                    int avgStepsOfRecentlyDays = 0;
                    if (dbWalkDays != null && dbWalkDays.size() > 0) {
                        setData(dbWalkDays);

                        // 計算均步數
                        avgStepsOfRecentlyDays = (int) dbWalkDays.average("steps");
                    }

                    // 更新平均步數
                    simplePedometerView_1.loadData(
                            avgStepsOfRecentlyDays
                            , getString(R.string.steps)
                    );

                    // 更新文字及icon
                    v_activity.setVisibility(View.VISIBLE);
                    String sLevel;
                    // CSize checks run in order and the first match wins, so a value that passes
                    // no check falls through to level four.
                    if (CSize.isSedentary(avgStepsOfRecentlyDays)) {
                        iv_activity.setImageResource(R.drawable.a_02profile_active01);
                        sLevel = getString(R.string.activity_level_1);

                    } else if (CSize.isLightlyActive(avgStepsOfRecentlyDays)) {
                        iv_activity.setImageResource(R.drawable.a_02profile_active02);
                        sLevel = getString(R.string.activity_level_2);

                    } else if (CSize.isFairlyActive(avgStepsOfRecentlyDays)) {
                        iv_activity.setImageResource(R.drawable.a_02profile_active03);
                        sLevel = getString(R.string.activity_level_3);

                    } else {
                        iv_activity.setImageResource(R.drawable.a_02profile_active04);
                        sLevel = getString(R.string.activity_level_4);

                    }
                    // The label format takes the day count, fixed at 7 to match the query above,
                    // and the level text.
                    tv_activity.setText(String.format(getString(R.string.activity_level_lable), 7, sLevel));

                    return DBWalkDay.getHistoryForXdays(mActivity.getRealm(), 30); // 30天
                })
                .flatMap(dbWalkDays -> {
                    // An empty thirty-day result shows 0 rather than leaving the earlier value.
                    if (dbWalkDays != null && dbWalkDays.size() > 0) {
                        simplePedometerView_2.loadData(
                                (int) dbWalkDays.average("steps")
                                , getString(R.string.steps)
                        );
                    } else {
                        simplePedometerView_2.loadData(
                                0
                                , getString(R.string.steps)
                        );
                    }
                    return DBWalkDay.getHistoryAll(mActivity.getRealm());
                })
                .subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {

                    @Override
                    public void onSuccess(RealmResults<DBWalkDay> dbWalkDays) {

                        // max("steps") returns a Number, cast to int; an empty history shows 0.
                        if (dbWalkDays != null && dbWalkDays.size() > 0) {
                            simplePedometerView_3.loadData(
                                    dbWalkDays.max("steps").intValue()
                                    , getString(R.string.steps)
                            );
                        } else {
                            simplePedometerView_3.loadData(
                                    0
                                    , getString(R.string.steps)
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stack traces print only in non-official builds, but the message is
                        // always logged.
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        Mylog.e(getTAG(), "error:" + e.getMessage());
                    }
                });
    }

    /**
     * Plots each row at x = 1, 2, 3 … in result order, and a null row is plotted as 0 steps. It
     * also tracks the largest step count for the axis. Example: steps 3000, 0, 5000 give entries
     * (1,3000), (2,0), (3,5000) with maxSteps 5000.
     */
    private void setData(RealmResults<DBWalkDay> dbWalkDays) {
        int maxSteps = 0;
        ArrayList<Entry> values = new ArrayList<>();
        int i = 0;
        for (WalkTemplate walkTemplate : dbWalkDays) {
            if (walkTemplate != null && maxSteps < walkTemplate.getSteps()) {
                maxSteps = walkTemplate.getSteps();
            }
            if (walkTemplate != null) {
                values.add(new Entry(++i, walkTemplate.getSteps()));
            } else {
                values.add(new Entry(++i, (float) 0));
            }
        }

        insertDateIntoChart(values, maxSteps);
    }

    private void insertDateIntoChart(ArrayList<Entry> values, int maxSteps) {

        // Adds a quarter of headroom with integer division: 5000 gives 6250, and 3 gives 3 because
        // 3/4 is 0.
        mChart.getAxisLeft().setAxisMaximum(maxSteps + (maxSteps / 4));

        // An existing first data set is refilled and both the data and the chart are notified,
        // which keeps its styling. Otherwise a new styled set is built.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            // A cubic bezier with zero line width and no circles leaves only the filled area
            // visible.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(mActivity.getAppColor().getWhite());
            set1.setLineWidth(0);// 線條寬度設為0，就可隱藏線
            set1.setCircleRadius(0);// 點的大小設為0
            set1.setDrawFilled(true);// 啟用畫色
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Filling down to the left axis minimum, which loadChart set to 0, anchors the
                    // area to the bottom edge.
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });
            // The fill is a top-to-bottom gradient whose colors come from getGraphColor.
            set1.setFillDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    getGraphColor()
            ));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);
            lineData.setDrawValues(false); // 是否顯示值

            mChart.setData(lineData);
        }

        // The chart is drawn at 60% opacity over the page background.
        mChart.setAlpha(0.6f);
        mChart.invalidate();
    }

    private int[] getGraphColor() {
        // Without a theme background image the fill blends the theme's two circle colors. With
        // one, both stops are the same dark gray, which gives a flat fill.
        return TextUtils.isEmpty(mActivity.getAppColor().getThemeBgPath()) ? new int[]{mActivity.getAppColor().getCircleA(), mActivity.getAppColor().getCircleB()} : new int[]{mActivity.getAppColor().getAlwaysDarkGray(), mActivity.getAppColor().getAlwaysDarkGray()};
    }

    /*
    Wheel bar start
     */
    private class WheelType {
        /**
         * Plain int codes passed to loadWheel from the three body-info click streams.
         */
        public static final int gender = 0;
        public static final int height = 1;
        public static final int weight = 2;
    }

    /**
     * Posting to iv_gender's queue delays building the dialog until after the current click has
     * been handled. The three branches differ only in DialogType; their button listeners are
     * empty. The dismiss listener calls saveBodyInfo on every close, and saveBodyInfo returns when
     * the dialog saved nothing.
     */
    private void loadWheel(int wheelType) {

        // 延後顯示
        iv_gender.post(new Runnable() {
            @Override
            public void run() {
                if (wheelType == WheelType.gender) {
                    WheelDialog wd = new WheelDialog(
                            mActivity
                            , WheelDialog.DialogType.gender
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , true
                    );// 進去是編輯模式
                    wd.show();
                    wd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            saveBodyInfo(wd);
                        }
                    });

                } else if (wheelType == WheelType.height) {
                    WheelDialog wd = new WheelDialog(
                            mActivity
                            , WheelDialog.DialogType.height
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , true
                    );// 進去是編輯模式
                    wd.show();
                    wd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            saveBodyInfo(wd);
                        }
                    });

                } else if (wheelType == WheelType.weight) {
                    WheelDialog wd = new WheelDialog(
                            mActivity
                            , WheelDialog.DialogType.weight
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                            , true
                    );// 進去是編輯模式
                    wd.show();

                    wd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            saveBodyInfo(wd);
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新性別,身高,體重設定
     */
    private void saveBodyInfo(WheelDialog wd) {
        MasterApplication.getInstance().getConnectivityShowingToast();

        Single singleBodyUpdate = null;
        Integer unitValue = wd.getSavedUnitValue();
        BigDecimal finalValue = wd.getSavedValue();
        WheelDialog.DialogType dialogType = wd.getDialogType();

        if (unitValue == null) {
            return;

        } else if (dialogType == WheelDialog.DialogType.gender) {
            singleBodyUpdate = updateUserGender(unitValue);

        } else if (dialogType == WheelDialog.DialogType.height) {
            singleBodyUpdate = updateUserHeight(finalValue.doubleValue(), unitValue == 0 ? "C" : "F");

        } else if (dialogType == WheelDialog.DialogType.weight) {
            singleBodyUpdate = updateUserWeight(finalValue.doubleValue(), unitValue == 0 ? "K" : "P");

        }

        if (singleBodyUpdate == null) {
            return;
        }

        // The cast is needed because the raw Single yields an untyped subscribeWith result; the
        // request runs on io and the callbacks on the main thread.
        _disposables.add(
                (Disposable) singleBodyUpdate
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RNumber>() {
                            @Override
                            public void onSuccess(RNumber rNumber) {
                                if (rNumber.isSuccessful()) {
                                    DProfile dProfile = UserSetting.getProfile(mActivity);

                                    if (dialogType == WheelDialog.DialogType.gender) {
                                        dProfile.setGender(unitValue);

                                    } else if (dialogType == WheelDialog.DialogType.height) {
                                        // The unit code and the wheel value are stored as the
                                        // dialog returned them; no conversion happens here.
                                        dProfile.setHeight_unit(unitValue);
                                        dProfile.setHeightInCm(finalValue.doubleValue());

                                    } else if (dialogType == WheelDialog.DialogType.weight) {
                                        dProfile.setWeight_unit(unitValue);
                                        dProfile.setWeightInKg(finalValue.doubleValue());

                                    }

                                    UserSetting.setProfile(mActivity, dProfile);

                                    // 改變性別、身高、體重的未填寫圖案色碼
                                    refreshColorBodyBtns();

                                } else {
                                    mActivity.dealWithError(rNumber);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures go to the application's server error handling and leave
                                // the cached profile unchanged.
                                MasterApplication.getInstance().isServerError(mActivity, e);
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                                Mylog.e("WheelDialog", "error:" + e.getMessage());
                            }
                        })
        );
    }

    /**
     * Upload Profile 使用者性別更新
     */
    private Single<RNumber> updateUserGender(int gender) {
        // Returns the request unsubscribed; saveBodyInfo applies the schedulers and subscribes.
        return MasterApplication.getInstance()
                .createService(mActivity, APIProfile.class)
                .updateUserGender(gender);
    }

    /**
     * Upload Profile 使用者身高更新
     */
    private Single<RNumber> updateUserHeight(double height, String unit) {
        // The unit letter comes from saveBodyInfo: "C" for unit 0, otherwise "F".
        return MasterApplication.getInstance()
                .createService(mActivity, APIProfile.class)
                .updateUserHeight(height, unit);
    }

    /**
     * Upload Profile 使用者體重更新
     */
    private Single<RNumber> updateUserWeight(double weight, String unit) {
        // The unit letter comes from saveBodyInfo: "K" for unit 0, otherwise "P".
        return MasterApplication.getInstance()
                .createService(mActivity, APIProfile.class)
                .updateUserWeight(weight, unit);
    }

    /**
     * call行為包裝
     */
    private void loadProfileData() {
        // Waits on getApiObservable, then runs ObAuth.getProfile on the io scheduler. Only a true
        // result enables the three body-info buttons and redraws the profile from the cache; false
        // or an error leaves them as they were.
        _disposables.add(MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> {// 取得user profile
                    return ObAuth.getProfile(mActivity);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            iv_gender.setEnabled(true);
                            iv_height.setEnabled(true);
                            iv_weight.setEnabled(true);
                            setProfile();
                        }
                        Mylog.i(getTAG(), "==loadProfileData.onSuccess===");
                    }

                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        Mylog.e(getTAG(), "==loadProfileData.onError===");
                    }
                })
        );
    }

    /*
    Wheel bar end
     */

    // ================= 連絡container用 ================
    @Override
    public String getTitle() {
        // This page has no title text for the container.
        return "";
    }

    @Override
    public InternalAction getListener() {
        // Returning this lets the container reach updateProfile on this fragment.
        return this;
    }
}
