/*
 * Shows two pages of mission lists in a ViewPager below a two-tab header, with an indicator bar
 * that slides under the tabs as the pages scroll. onCreateView inflates the layout and binds the
 * views. onActivityCreated then calls initView, which creates the adapter, attaches the
 * page-change listener and sets up the header. Scroll callbacks move the indicator. Selecting a
 * page refreshes the title bar and asks that page to load its first list. The adapter keeps a map
 * from position to live page, which the title bar's "More" dialog and right-hand image read, so
 * both fall back to empty results until a page exists.
 */
package gala.mix.place.activity.window.offerwall;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.DFyberOffer;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentMissionMainBinding;
import gala.mix.place.utils.Mylog;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MissionMainFragment extends BaseContainerFragment {
    private Unbinder unbinder;

    /**
     * Leaves startPosition at -1 and both offer lists null, so the pages receive those values and
     * the header opens on the first tab.
     */
    public static BaseContainerFragment getInstance() {
        return new MissionMainFragment();
    }

    /**
     * The arguments are kept in plain fields and handed to each page when the adapter creates it.
     * A non-null AdScend list also makes the header switch to the second tab after the first
     * layout.
     */
    public static BaseContainerFragment getInstance(int position, ArrayList<DFyberOffer> dFyberOffers, ArrayList<DAdScendOffer> dAdSecondOffers) {
        MissionMainFragment fragment = new MissionMainFragment();
        fragment.setStartPosition(position);
        fragment.setdFyberOffers(dFyberOffers);
        fragment.setdAdSecondOffers(dAdSecondOffers);
        return fragment;
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.v_segment_gray)
    View v_segment_gray;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.v_indicator)
    View v_indicator;

    /**
     * The -1 default is passed unchanged to both pages when no position was given.
     */
    int startPosition = -1;
    MyPagerAdapter mMyPagerAdapter;

    /**
     * Holds the tab the indicator was last placed on; moveIndicator and the first-layout listener
     * set it.
     */
    int mTabPosition;

    ArrayList<DFyberOffer> dFyberOffers;
    ArrayList<DAdScendOffer> dAdSecondOffers;


    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setdFyberOffers(ArrayList<DFyberOffer> dFyberOffers) {
        this.dFyberOffers = dFyberOffers;
    }

    public void setdAdSecondOffers(ArrayList<DAdScendOffer> dAdSecondOffers) {
        this.dAdSecondOffers = dAdSecondOffers;
    }

    @Override
    public TitleTextBtn getTitleRightText() {
        // The dialog lists page 1's help entry and, only when page 0 allows it, page 0's entry
        // first. The tapped index is shifted so it matches the page: if page 0 is left out and the
        // user taps index 0, goToHelpPage(1) runs.
        return new TitleTextBtn(R.string.offerwall_more, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // This is checked at click time; it is also false when page 0 has not been created
                // yet.
                boolean canUseHelpPage = mMyPagerAdapter.canUseHelpPage(0);
                MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
                    mMyPagerAdapter.goToHelpPage(!canUseHelpPage ? index + 1 : index);
                    dialog.dismiss();
                });
                if (canUseHelpPage) {
                    adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                            .content(mMyPagerAdapter.getTitle(0))
                            .icon(R.drawable.a_03shop_mission)
                            .backgroundColor(mActivity.getAppColor().getAlwaysDarkGray())
                            .build());
                }
                // The title comes from getTitle(1), which is "" if page 1 is not in the map yet.
                adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                        .content(mMyPagerAdapter.getTitle(1))
                        .icon(R.drawable.a_03shop_mycoupon)
                        .backgroundColor(mActivity.getAppColor().getAlwaysDarkGray())
                        .build());
                new MaterialDialog.Builder(mActivity)
                        .title(R.string.offerwall_more)
                        .adapter(adapter, null)
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                // Stack traces are printed only on non-official builds.
                if (!AppBuildType.isOfficial())
                    e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The visible page's button (the mission list's ranking shortcut) shows beside "More".
     */
    @Override
    public TitleImgBtn getTitleRightImage() {
        // Returns null, so no button shows, before the view exists, after unbind clears viewPager,
        // or while the current page is not yet in the adapter's map.
        BaseMissionFragment page = viewPager == null ? null : mMyPagerAdapter.map.get(viewPager.getCurrentItem());
        return page == null ? null : page.getTitleRightImage();
    }

    @Override
    public String getTAG() {
        return MissionMainFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_mission);
    }

    @Override
    public void onDestroyView() {
        // Detach the listener before unbinding, so the old pager no longer calls moveIndicator,
        // which reads the view fields that unbind sets to null.
        if (viewPager != null && mOnPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup specifiedParentView, Bundle savedInstanceState) {
        // Data binding inflates the layout and applies the app colours; ButterKnife then binds the
        // fields on the same root, and the Unbinder is kept for onDestroyView.
        FragmentMissionMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mission_main, specifiedParentView, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        // The adapter is reused when the view is recreated, so its map keeps earlier entries until
        // instantiateItem replaces them with the restored fragments.
        if (mMyPagerAdapter == null) {
            mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        }
        // With only two pages, a limit of 1 keeps both pages alive at once.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setAdapter(mMyPagerAdapter);
        startSegment();
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            Mylog.i(getTAG(), "startPosition:" + i + ", positionOffset:" + v + ", positionOffsetPixels:" + i1);
            // This runs on every scroll frame, so the indicator follows the finger instead of
            // jumping when the scroll ends.
            moveIndicator(i, v);
        }

        @Override
        public void onPageSelected(int i) {
            onTabLoaded(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * updateTitleBar makes the activity read getTitleRightImage again, which now returns the newly
     * visible page's button.
     */
    private void onTabLoaded(int position) {
        if (viewPager != null)
            viewPager.setCurrentItem(position);
        if (mActivity != null)
            mActivity.updateTitleBar();
        // Does nothing if the page has not been created or restored yet.
        mMyPagerAdapter.loadList(position);
    }

    private void startSegment() {
        // Tab positions and widths are 0 until the header has been laid out, so the indicator is
        // placed in a global-layout callback. The listener removes itself after its first
        // successful run; if an earlier line throws, it stays attached and tries again on the next
        // layout.
        v_segment_gray.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (dAdSecondOffers != null) {
                        mTabPosition = 1;
                        viewPager.setCurrentItem(mTabPosition);
                    }
                    moveIndicator(mTabPosition);
                    v_segment_gray.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((GradientDrawable) v_segment_gray.getBackground()).setColor(mActivity.getAppColor().getButton());
        ((GradientDrawable) v_indicator.getBackground()).setColor(mActivity.getAppColor().getCircleB());

        // Only the first click in any 200 ms window is acted on. The page change it causes reaches
        // onPageSelected, which handles the title bar and list loading.
        _disposables.add(RxView.clicks(tv_1)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (viewPager != null)
                        viewPager.setCurrentItem(0);
                }));

        _disposables.add(RxView.clicks(tv_2)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (viewPager != null)
                        viewPager.setCurrentItem(1);
                }));

    }

    /**
     * Offsets 0 and 1 snap the indicator to the given tab. Any other offset interpolates between
     * tab 0 and tab 1 and ignores position, because with two pages a scroll between them always
     * reports position 0. Example: tv_1 at x=0 with width 100, tv_2 at x=100 with width 120,
     * offset 0.25 gives x=25 and width 105.
     */
    private void moveIndicator(int position, float positionOffset) {
        mTabPosition = position;
        // Makes the indicator visible on its first placement.
        if (!v_indicator.isShown())
            v_indicator.setVisibility(View.VISIBLE);

        if (positionOffset == 1 || positionOffset == 0) {
            v_indicator.setTranslationX(getTitleItemX(position));
            ViewGroup.LayoutParams layoutParams = v_indicator.getLayoutParams();
            layoutParams.width = getTitleItemWidth(position);
            v_indicator.setLayoutParams(layoutParams);
        } else if (positionOffset <= 1) {
            float x1 = getTitleItemX(0);
            float x2 = getTitleItemX(1);
            float w1 = getTitleItemWidth(0);
            float w2 = getTitleItemWidth(1);
            float x = x1 + (x2 - x1) * positionOffset;
            v_indicator.setTranslationX(x);
            ViewGroup.LayoutParams layoutParams = v_indicator.getLayoutParams();
            layoutParams.width = (int) (w1 + (w2 - w1) * positionOffset);
            v_indicator.setLayoutParams(layoutParams);
        }
    }

    /**
     * Passing offset 1 forces the snap branch, so the indicator lands directly on the tab with
     * that tab's width.
     */
    private void moveIndicator(int newPosition) {
        moveIndicator(newPosition, 1);
    }

    /**
     * Any position other than 0 maps to the second tab, and the same holds in getTitleItemWidth.
     */
    private float getTitleItemX(int position) {
        switch (position) {
            case 0:
                return tv_1.getX();
            default:
                return tv_2.getX();
        }
    }

    private int getTitleItemWidth(int position) {
        switch (position) {
            case 0:
                return tv_1.getWidth();
            default:
                return tv_2.getWidth();
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Entries are added in getItem and instantiateItem. Lookups for absent pages fall back to null, false or
         * "".
         */
        HashMap<Integer, BaseMissionFragment> map = new HashMap<>();
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns null when the page is not in the map.
         */
        public ArrayList<Object> getList(int position) {
            if(map != null && map.get(position) != null)
                return map.get(position).getList();
            else
                return null;
        }

        /**
         * Only the map is emptied; the fragments stay in the FragmentManager, and lookups return
         * defaults until instantiateItem adds them again.
         */
        public void clear() {
            if(map != null)
                map.clear();
        }

        public void loadList(int position) {
            if(map != null && map.get(position) != null)
                map.get(position).loadFirstList();
        }

        public void goToHelpPage(int position) {
            if(map != null && map.get(position) != null)
                map.get(position).goToHelpPage();
        }

        public boolean canUseHelpPage(int position) {
            if(map != null && map.get(position) != null)
                return map.get(position).canUseHelpPage();
            else
                return false;
        }

        public String getTitle(int position) {
            if(map != null && map.get(position) != null)
                return map.get(position).getTitle();
            else
                return "";
        }

        /**
         * Each call builds a new page, and both pages receive the same startPosition.
         */
        public BaseMissionFragment getFragments(int position) {
            if (position == 0) {
                return FyberMissionListFragment.getInstance(startPosition, dFyberOffers);
            } else {
                return AdScendMissionListFragment.getInstance(startPosition, dAdSecondOffers);
            }
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
         * position, so the map is also filled in instantiateItem.
         */
        @Override
        public Fragment getItem(int position) {
            BaseMissionFragment fragment = getFragments(position);
            map.put(position, fragment);
            return fragment;
        }

        /**
         * After a restore, the FragmentManager returns the existing fragment without calling
         * getItem; recording it here keeps the map pointing at the live page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseMissionFragment)
                map.put(position, (BaseMissionFragment) item);
            return item;
        }

        /**
         * The count is fixed at 2, to match the two header tabs and the 0/other mapping in
         * getTitleItemX and getTitleItemWidth.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }
}
