/*
 * Shows the home screen's right-hand menu page: a rotating banner pager with dot indicators above
 * a vertical list of menu entries, and taps on either go through moveMenu to the matching screen.
 * onCreateView inflates the layout with data binding and binds the view fields with ButterKnife.
 * Becoming visible and onResume then reset the title bar and rebuild the menu list, load the
 * banners once per view and start a six-second auto-rotation. The rotation disposable is shared:
 * onPause, setUserVisibleHint and onDestroyView each stop it, and startRollingBanner only runs
 * once the banner adapter exists and the fragment is visible.
 */
package gala.mix.place.activity.home;

import android.content.Context;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DBanner;
import gala.mix.app_cache.realm.netModel.DBanner.MType;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentRightMenuBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RightMenuFragment extends BaseHomeFragment implements BaseHomeFragment.InternalAction {
    /**
     * Kept from onCreateView so onDestroyView can release the ButterKnife bindings. After that,
     * every bound view field is null.
     */
    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.v_indicator_box)
    LinearLayout v_indicator_box;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.v_bannerBox)
    View v_bannerBox;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.v_content_root)
    RelativeLayout v_content_root;
    @BindView(R.id.tutorialView_coinHistory)
    TutorialView tutorialView_coinHistory;

    /**
     * Set on the first loadBanner call and cleared in onDestroyView, so banners are built at most
     * once per view, however often the page becomes visible.
     */
    boolean bannerLoadingStarted;
    /**
     * Never reset in onDestroyView, so the screen name is reported once per fragment instance, not
     * once per view.
     */
    boolean isCurrentScreenSent; //페이지 처음에만 보내기 위해
    /**
     * Index of the dot currently drawn as selected. It starts at 0 to match the first dot that
     * setIndicator highlights.
     */
    int selectedIndicator;
    /**
     * Alpha for every dot that is not selected; the selected dot uses 1.
     */
    final float unselectedAlpha = 0.65f;
    HomeAdapter mAdapter;
    ImageAdapter mImageAdapter;
    /**
     * Page the auto-rotation moves to next. It advances from its own count and is not updated by
     * manual swipes, because onPageSelected only changes the dots.
     */
    int viewPagerPosition = 0;
    public RightMenuFragment(){}
    /**
     * Returns a fresh instance on each call; no arguments are stored.
     */
    public static RightMenuFragment getInstance(){
        return new RightMenuFragment();
    }

    @Override
    public boolean isBackUsed() {
        //미션 로딩 중이면 back 눌렸을 때, finish 되지 않게 한다
        if(mActivity.isMissionLoading()){
            return true;
        }
        return false;
    }

    @Override
    public String getTAG() {
        return RightMenuFragment.class.getCanonicalName();
    }

    /**
     * Cleanup runs before unbind because unbind nulls the view fields these steps use. The
     * rotation is disposed so the interval no longer drives a detached pager.
     */
    @Override
    public void onDestroyView() {
        if(titleBar != null)
            titleBar.setOnCoinHistoryLoaded(null);
        if(mAdapter != null)
            mAdapter.clear();
        mActivity.hideLoading();
        if(rollingDisposable != null && !rollingDisposable.isDisposed())
            rollingDisposable.dispose();
        rollingDisposable = null;
        // Cleared so a recreated view loads its banners again.
        bannerLoadingStarted = false;
        if(viewPager != null)
            viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        if(unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding receives the activity's app color for its layout expressions; ButterKnife
        // then binds the view fields against the same root.
        FragmentRightMenuBinding binding=DataBindingUtil.inflate(inflater, R.layout.fragment_right_menu, container, false);
        binding.setAppColor(getMainActivity().getAppColor());
        View rootView = binding.getRoot();

        unbinder= ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so titleBar and recyclerView are non-null
        // here.
        initView();
    }

    private void initView(){

        // When the title bar reports the coin history as loaded, the coin-history tutorial is
        // hidden regardless of what showCoinHistoryTutorial decided.
        titleBar.setOnCoinHistoryLoaded(view -> {
            tutorialView_coinHistory.setVisibility(View.GONE);
        });
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    private void showCoinHistoryTutorial(){
        // A previous walk-day record in Realm counts as having coin history. The tutorial shows
        // only when such a record exists and TutorialSetting reports it as not yet seen.
        boolean hasCoinHisotyr = DBWalkDay.getOnePrevious(mActivity.getRealm())!=null;

        if(!TutorialSetting.getCoinHistory(mActivity) && hasCoinHisotyr ){
            tutorialView_coinHistory.setVisibility(View.VISIBLE);
            tutorialView_coinHistory.setTextDown(TutorialView.ViewLocation.RIGHT, getString(R.string.tutorial_coin_history));
        }else{
            tutorialView_coinHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the title bar to a home-icon back button, then on later layout passes sizes the
     * banner pager and builds the menu list. It is called from both onResume and
     * setUserVisibleHint, and each call registers a new layout listener.
     */
    private void refreshViewPosition(){

        DisposableObserver<Object> backObserver = new DisposableObserver<Object>() {

            @Override
            public void onNext(Object o) {
                // Any emission from the title bar's back button returns to the home page; errors
                // and completion are ignored.
                mActivity.goToHome();
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        };
        titleBar.setTitle("", true, backObserver);
        titleBar.setBackIcon(R.drawable.a_00common_title_home);
        titleBar.getSubCoinSmall();
        titleBar.measureViews();

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Failures in this layout pass are swallowed, and stack traces print only on
                // non-official builds.
                try {
                    // The listener can fire after unbind has nulled the fields, so it stops here.
                    if (recyclerView == null)
                        return;
                    // The pager takes about a third of the space under the title bar. A content
                    // height of 1800 px and a title of 150 px give (1800-150)*0.3336 = 550.44,
                    // which is cast to 550. The pager only ever grows here and never shrinks.
                    int heightHomeItem = (int) ((v_content_root.getMeasuredHeight() - titleBar.getMeasuredHeight()) * 0.3336f);
                    if(heightHomeItem >  viewPager.getMeasuredHeight()){
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                        params.height = heightHomeItem;
                        viewPager.setLayoutParams(params);
                    }

                    final ArrayList<Object> list = new ArrayList<>();
                    // Menu order is fixed, with four or five entries. Lottery is inserted second
                    // only when the stored token enables it.
                    list.add(new HomeMenu(DBanner.MType.shopping, R.drawable.a_03shop_shopping, getString(R.string.menu_shoping)));

                    RToken token = UserSetting.getTokenObject(mActivity);
                    if(token!=null && token.isEnablesLottery())
                        list.add(new HomeMenu(DBanner.MType.lottery, R.drawable.a_03shop_lottery, getString(R.string.menu_lottery)));

                    list.add(new HomeMenu(DBanner.MType.mission, R.drawable.a_03shop_mission, getString(R.string.menu_mission)));
                    list.add(new HomeMenu(DBanner.MType.referral, R.drawable.a_03shop_share, getString(R.string.menu_share)));
                    list.add(new HomeMenu(DBanner.MType.mycoupon, R.drawable.a_03shop_mycoupon, getString(R.string.menu_mycoupon)));

                    //viewPager 크기 잡힌 후 adpter 세팅한다.
                    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                if(recyclerView == null)
                                    return;
                                // Runs on a later layout pass, after the pager's new height has
                                // settled the list. The whole measured list height is passed to
                                // the adapter as heightCell.
                                int heightCell = recyclerView.getMeasuredHeight();
                                // Skips rebuilding when the current adapter's cell height already
                                // equals the list height divided by the item count; for example,
                                // 600 px over 5 items gives 120. In that case the listener stays
                                // registered and checks again on later layouts.
                                if(mAdapter!=null && mAdapter.getHeightCell() == heightCell/mAdapter.getItemCount()) {
                                    return;
                                }
                                // Taps on a menu row go through moveMenu, the same routing the
                                // banners use.
                                mAdapter = new HomeAdapter(getActivity(), GlideApp.with(RightMenuFragment.this), mActivity.getAppColor(), list, heightCell, new HomeAdapter.OnHomeMenuClicked() {
                                    @Override
                                    public void onMenuClicked(HomeMenu menu) {
                                        moveMenu(menu.getType());
                                    }
                                });
                                recyclerView.setAdapter(mAdapter);

                                // The listener is removed only after an adapter is set, so a pass
                                // that threw tries again on the next layout.
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }catch (Exception e){
                                if(!AppBuildType.isOfficial())
                                    e.printStackTrace();
                            }
                        }
                    });

                    // The outer listener removes itself after one pass that did not throw, while
                    // the inner one waits for the resized layout.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }catch (Exception e){
                    if(!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            }

        });
    }

    /**
     * Maps a menu or banner type to its destination. Shopping and lottery share the
     * country-required path, and a type with no branch does nothing.
     */
    void moveMenu(DBanner.MType type){
        if(type == MType.mission){
            mActivity.clickOfferwall();

        }else if(type == MType.statistics){
            StatisticsActivity.launch(getActivity());
        }else if(type == MType.shopping || type == MType.lottery){
            mActivity.goToCountryRequiredMenu(type);
        }else if(type == MType.referral){
            ContainerActivity.launchShare(mActivity);
        }else if(type == MType.mycoupon){
            ContainerActivity.launchMyRewards(mActivity);
        }else if(type == MType.achievement){
            ContainerActivity.launchAchievement(mActivity);
        }
    }

    /**
     * Rebuilds one dot per banner with the first one selected. A size of zero or less returns
     * early and leaves any previous dots in place.
     */
    private void setIndicator(int size){
        if(size<=0)
            return;
        int sizeIndicator = getResources().getDimensionPixelSize(R.dimen.viewpager_indicator_size);
        int marginIndicator = getResources().getDimensionPixelSize(R.dimen.viewpager_indicator_margin);
        LinearLayout.LayoutParams params;
        View indicator;
        if(v_indicator_box.getChildCount() > 0)
            v_indicator_box.removeAllViews();

        for(int i=0; i < size; i++){
            indicator = new View(mActivity);
            params = new LinearLayout.LayoutParams(sizeIndicator, sizeIndicator);
            params.setMargins(marginIndicator,marginIndicator,marginIndicator,marginIndicator);
            indicator.setLayoutParams(params);
            indicator.setBackground(getCircle(i == 0));
            indicator.setAlpha(i == 0 ? 1 : unselectedAlpha);
            v_indicator_box.addView(indicator);
        }
    }

    /**
     * True gives a circle in the app color's white, false one in its sub color; the selected dot
     * uses true.
     */
    private ColorCircleDrawable getCircle(boolean isBlack){
        if(isBlack){
            return new ColorCircleDrawable(mActivity.getAppColor().getWhite());
        }else{
            return new ColorCircleDrawable(mActivity.getAppColor().getSub());
        }
    }

    /**
     * Restyles only the previously selected dot and the newly selected one. Both indexes must
     * exist as children of v_indicator_box.
     */
    private void selectIndicator(int selected){
        View indicator = v_indicator_box.getChildAt(selectedIndicator);
        indicator.setBackground(getCircle(false));
        indicator.setAlpha(unselectedAlpha);

        indicator = v_indicator_box.getChildAt(selected);
        indicator.setBackground(getCircle(true));
        indicator.setAlpha(1);
        selectedIndicator = selected;
    }

    /**
     * Registered once banners load and removed in onDestroyView. Only page selection matters,
     * since it moves the highlighted dot.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    /**
     * Posting to the pager defers the work until after the current message. The resulting
     * disposable goes into the inherited _disposables.
     */
    private void loadBanner() {
        if(bannerLoadingStarted)
            return;

        bannerLoadingStarted = true;
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The banner list is built synchronously inside flatMap at subscription and
                // delivered on the main thread. There the dots, adapter, page listener and
                // rotation are set up in that order.
                DisposableObserver<List<DBanner>> subscribeWithRxJava = Observable.just(true)
                        .flatMap(trigger -> getBannerObserver())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DBanner>>() {
                            @Override
                            public void onNext(List<DBanner> result) {
                                setIndicator(result.size());
                                mImageAdapter = new ImageAdapter(mActivity, result);
                                viewPager.setAdapter(mImageAdapter);
                                viewPager.addOnPageChangeListener(mOnPageChangeListener);
                                startRollingBanner();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged. bannerLoadingStarted stays set, so
                                // this view does not retry.
                                Mylog.e(getTAG(), "e:" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {}
                        });
                _disposables.add(subscribeWithRxJava);
            }
        });
    }

    /**
     * Builds three banners, or four with lottery first when the token enables it; the referral
     * title is formatted with 300.
     */
    private Observable<List<DBanner>> getBannerObserver(){
        List<DBanner> list  = new ArrayList<>();
        RToken token = UserSetting.getTokenObject(mActivity);

        if(token!=null && token.isEnablesLottery())
            list.add(new DBanner(MType.lottery, R.drawable.a_03shop_banner_lottery, getString(R.string.share_lottery_main), getString(R.string.share_lottery_sub)));

        list.add(new DBanner(MType.mission, R.drawable.a_03shop_banner_earncoin, getString(R.string.share_mission_main), getString(R.string.share_mission_sub)));
        list.add(new DBanner(MType.referral, R.drawable.a_03shop_banner_share, String.format(getString(R.string.share_referral_main), 300), getString(R.string.share_referral_sub)));
        list.add(new DBanner(MType.achievement, R.drawable.a_03shop_banner_badge, getString(R.string.share_achievement_main), getString(R.string.share_achievement_sub)));
        return Observable.just(list);
    }

    /**
     * Current auto-rotation subscription. The start, pause, hint and destroy paths each dispose it
     * before it is replaced or abandoned.
     */
    Disposable rollingDisposable;

    @Override
    public void onPause() {
        super.onPause();
        if(rollingDisposable != null && !rollingDisposable.isDisposed()){
            rollingDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user sees rotates, while the menu layout and tutorial are refreshed
        // either way.
        if(getUserVisibleHint())
            startRollingBanner();

        refreshViewPosition();
        showCoinHistoryTutorial();
    }

    /**
     * Replaces any running rotation with a fresh 6 s interval whose first tick comes after 6 s. It
     * does nothing until banners exist and the fragment is visible, so on first display the
     * callback in loadBanner starts it instead.
     */
    private void startRollingBanner(){
        if(mImageAdapter==null || !isVisible())
            return;

        if(rollingDisposable != null && !rollingDisposable.isDisposed())
            rollingDisposable.dispose();

        // Ticks that arrive while the main thread is busy are dropped rather than queued.
        rollingDisposable = Flowable.interval(6, 6, TimeUnit.SECONDS)
                .onBackpressureDrop() //6초마다 작업을 실행.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                   @Override
                    public void onNext(Long aLong) {
                       // Cycles through the pages and wraps: with three banners, starting at 0,
                       // the position goes 1, 2, 0, 1.
                       if(viewPagerPosition < mImageAdapter.getCount()-1){
                           viewPagerPosition++;
                       }else{
                           viewPagerPosition = 0;
                       }
                       viewPager.setCurrentItem(viewPagerPosition);
                   }

                    @Override
                    public void onError(Throwable t) {
                        Mylog.e(getTAG(), "error:"+ t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Mylog.i(getTAG(), "onComplete:");
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so nothing is started until
        // mActivity exists.
        if(mActivity==null)
            return;

        // Becoming visible starts rotation, loads banners and refreshes the layout. On first
        // display startRollingBanner returns early because no adapter exists yet.
        if(isVisibleToUser){
            startRollingBanner();
            loadBanner();
            refreshViewPosition();

            if(!isCurrentScreenSent){
                isCurrentScreenSent = true;
                mActivity.setCurrentScreen("main_menu");
                TutorialSetting.hideSwipeToMainMenuMessage(mActivity);
            }

        }else{
            // A page that is no longer visible stops rotating.
            if(rollingDisposable != null && !rollingDisposable.isDisposed())
                rollingDisposable.dispose();
        }
    }

    /**
     * Pager adapter that inflates one banner page per position and sends taps on the page root
     * through moveMenu.
     */
    public class ImageAdapter extends PagerAdapter {
        Context context;
        List<DBanner> list;
        LayoutInflater inflater;
        public ImageAdapter(Context context, List<DBanner> list){
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added at index 0. The returned view itself is the page
            // key, which isViewFromObject compares by identity.
            View view = inflater.inflate(R.layout.viewpager_store_banner, null);
            container.addView(view, 0);
            View v = view.findViewById(R.id.v_root);

            ImageView imageView = view.findViewById(R.id.imageView);
            imageView.setImageResource(list.get(position).getImage());

            TextView tvMain = view.findViewById(R.id.tv_main);
            // Both texts use the app color's white over the banner image.
            tvMain.setTextColor(mActivity.getAppColor().getWhite());
            tvMain.setText(list.get(position).getTitle());

            TextView tvSub= view.findViewById(R.id.tv_sub);
            tvSub.setTextColor(mActivity.getAppColor().getWhite());
            tvSub.setText(list.get(position).getSub());

            v.setOnClickListener(v1 -> moveMenu(list.get(position).getType()));

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.setOnClickListener(null);
            container.removeView((View) view);
        }
    }

    /**
     * Supplies this fragment as the base class's internal action listener.
     */
    @Override
    public InternalAction getListener() {
        return this;
    }

    @Override
    public String getTitle() {
        return "";
    }
}
