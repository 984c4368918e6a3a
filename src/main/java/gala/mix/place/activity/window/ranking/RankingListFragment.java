/*
 * Shows a ranking leaderboard with one tab per ranking type and a card for the signed-in user's
 * own standing. initView sets up the views and list, then loads tab 0. loadList fetches the
 * ranking sets once and caches them in rankingSets, keeps only the selected type's rows, sorts
 * them by rank and hands them to the RecyclerView adapter. The first load that returns any
 * rankings builds the tab strip. A tab click animates the indicator and reloads that tab only
 * after the animation ends or is cancelled.
 */
package gala.mix.place.activity.window.ranking;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.DBRankingPopup;
import gala.mix.app_cache.realm.netModel.DRanking;
import gala.mix.app_cache.realm.netModel.DRankingSets;
import gala.mix.app_cache.realm.netModel.DRankingType;
import gala.mix.app_cache.realm.netModel.DRankingsForCurrentUser;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentRankingListBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.rxObservable.ObRanking;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RankingListFragment extends BaseContainerFragment {
    @BindView(R.id.v_fragment_root) RelativeLayout v_fragment_root;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.v_segment_gray) View v_segment_gray;
    @BindView(R.id.v_segment_container) LinearLayout v_segment_container;
    @BindView(R.id.v_indicator) View v_indicator;
    @BindView(R.id.v_coin) View v_coin;
    @BindView(R.id.v_recyclerView) RelativeLayout v_recyclerView;
    @BindView(R.id.btn_ranking_root) RelativeLayout btn_ranking_root;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tv_country) TextView tv_country;
    @BindView(R.id.tv_coin) TextView tv_coin;
    @BindView(R.id.v_face) View v_face;
    @BindView(R.id.iv_face) IconImageView iv_face;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.v_scroll_shadow) View v_scroll_shadow;
    /**
     * Kept so onDestroyView can release the ButterKnife-bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Holds the most recent tab animation; each click builds a new animator and stores it here.
     */
    ValueAnimator menuAnimator;
    /**
     * One TextView per ranking type, in the same order as getRankingTypes(), so a tab index is
     * also a type index. startSegment builds it, and getTextColor, getTitleItemX and
     * getTitleItemWidth read from it. onDestroyView sets it to null.
     */
    List<TextView> segmentTextViewList;
    /**
     * Index of the last tab whose animation ended or was cancelled; clickedCurrent replays this
     * tab.
     */
    int segmentPosition = 0;
    /**
     * Measured width of the gray tab bar, captured on the first layout pass after the tabs are
     * built.
     */
    int segmentFullWidth;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    RecyclerView.OnScrollListener mOnScrollListener;
    RankingAdapter mAdapter;
    /**
     * Cached network result. Once it is set, later loads reuse it through Single.just, so
     * switching tabs never fetches again.
     */
    DRankingSets rankingSets;
    /**
     * Maps a ranking type to the current user's own row in that type's list. It is filled as each
     * tab loads, and entries persist across tab switches.
     */
    HashMap<Integer, DRanking> mapType_to_Rank;
    /**
     * Maps a ranking type to the user summary from getRankingsForCurrentUser. It is refilled on
     * each load, and a later entry with the same type replaces an earlier one.
     */
    HashMap<Integer, DRankingsForCurrentUser> mapUser;
    View noDataView;
    View remoteRetryView;

    public RankingListFragment() {
    }

    public static BaseContainerFragment getInstance() {
        return new RankingListFragment();
    }


    @Override public String getTAG() {
        return RankingListFragment.class.getCanonicalName();
    }


    @Override public String getTitle(Context context) {
        return context.getString(R.string.menu_ranking);
    }


    @Override public String getTitleRightText_information(Context context) {
        // Returns the update time, or "" until the first load succeeds; onSuccess calls
        // updateTitle_TopRight so the header reads this again after data arrives.
        if (rankingSets != null && !TextUtils.isEmpty(rankingSets.getRankingUpdateTime())) {
            return rankingSets.getRankingUpdateTime();
        }
        return "";
    }


    @Override public void onDestroyView() {
        // Removes the scroll listener before unbinding so no scroll callback reaches a released
        // shadow view.
        if (recyclerView != null && mOnScrollListener != null) {
            recyclerView.removeOnScrollListener(mOnScrollListener);
        }
        // Cleared because the tab views belong to this view hierarchy; the next view's container
        // starts empty, so startSegment builds the tabs again.
        segmentTextViewList = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The data binding gets the app colour palette, and ButterKnife binds the fields on the
        // same root view.
        FragmentRankingListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        // Records that the user has opened the ranking screen.
        TutorialSetting.visitedRanking(mActivity);

        // The coin row, tab bar and user card stay hidden until a load returns rankings.
        v_coin.setVisibility(View.GONE);
        v_segment_gray.setVisibility(View.GONE);
        btn_ranking_root.setVisibility(View.GONE);
        // The layout's background for the tab bar must be a GradientDrawable, or this cast throws.
        GradientDrawable gradientDrawable = (GradientDrawable) v_segment_gray.getBackground();
        gradientDrawable.setColor(mActivity.getAppColor().getButton());

        btn_ranking_root.setBackgroundColor(mActivity.getAppColor().getBg());
        int vertical = getResources().getDimensionPixelSize(R.dimen.ranking_padding_others);
        // Keeps the existing horizontal padding and replaces only the top and bottom padding.
        int horizontal = btn_ranking_root.getPaddingLeft();
        btn_ranking_root.setPadding(horizontal, vertical, horizontal, vertical);

        initMainRecyclerView();

        String iconUrl = URLMaker.getInstance().getImgUrl(mActivity, UserSetting.getProfile(mActivity).getPhotoUrl());
        String userName = UserSetting.getProfile(mActivity).getNickname();
        // Falls back to a generic "me" label when the profile has no nickname.
        tv_title.setText(TextUtils.isEmpty(userName) ? getString(R.string.ranking_me) : userName);
        v_face.setBackground(new ColorCircleDrawable(mActivity.getAppColor().getWhite()));
        // With no photo URL, a static placeholder is shown. Otherwise Glide loads the photo
        // cropped to a circle, with the same placeholder while it loads.
        if (TextUtils.isEmpty(iconUrl)) {
            iv_face.setImageResource(R.drawable.a_05statistic_unsetmy_ranking);
            iv_face.setCircleColor(mActivity.getAppColor().getNoImage());
        } else {
            iv_face.setCircleColor(mActivity.getAppColor().getNoImage());
            GlideApp.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.a_05statistic_unsetmy_ranking)
                .circleCrop()
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }


                    // Clears the background once the photo is ready. Returning false still lets
                    // Glide put the drawable into iv_face.
                    @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        iv_face.setBackground(null);
                        return false;
                    }
                })
                .into(iv_face);
        }
        // Always starts on the first tab.
        onTabLoaded(0);
    }


    private void initMainRecyclerView() {
        // Turns off change animations so rows that are replaced redraw without a crossfade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter is created only once and kept across calls; its command callback does
        // nothing.
        if (mAdapter == null) {
            mAdapter = new RankingAdapter(getActivity().getApplicationContext(), GlideApp.with(mActivity), mActivity.getAppColor(), (commandId, data) -> {
            });
        }

        // scroll and add shadow bottom layer
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@SuppressWarnings ("NullableProblems") RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shadow's alpha follows the list's vertical scroll offset.
                setAlphaListShadow(v_scroll_shadow, recyclerView.computeVerticalScrollOffset());
            }
        };
        recyclerView.addOnScrollListener(mOnScrollListener);

        recyclerView.setAdapter(mAdapter);
    }


    private void onTabLoaded(int position) {
        // Tab loads can be triggered from animation and retry callbacks, which may fire after the
        // fragment has detached.
        if (mActivity == null) {
            return; // fragment is not attached to an activity
        }
        loadList(position);
    }


    private void loadList(final int segmentItemId) {
        if (mActivity == null || recyclerView == null) {
            return;
        }
        // The loading indicator appears at once, while the request itself is posted to run after
        // the current main-thread work.
        showDelayedLoading(mActivity, mActivity.getAppColor(), v_recyclerView);
        recyclerView.post(new Runnable() {
            @Override public void run() {
                // On the first load, the request runs on the io scheduler and map stores the
                // result in rankingSets. Later loads wrap the cached sets instead.
                Single<DRankingSets> ob = rankingSets == null ? ObRanking.getRanking(mActivity).subscribeOn(Schedulers.io()).map(sets -> {
                    rankingSets = sets;
                    return rankingSets;
                }) : Single.just(rankingSets);
                // The signed-in user's id, used to pick out their own row from each type's
                // rankings.
                final int userId = Integer.valueOf(UserSetting.getTokenObject(mActivity).getUserId());
                _disposables.add(ob.map(new Function<DRankingSets, ArrayList<DRanking>>() {
                    @Override public ArrayList<DRanking> apply(@io.reactivex.annotations.NonNull DRankingSets sets) {
                        if (mapType_to_Rank == null) {
                            mapType_to_Rank = new HashMap<>();
                        }
                        ArrayList<DRanking> list = new ArrayList<>();

                        // The tab index selects a ranking type, and only rankings of that type are
                        // kept. For example, with types [type 3, type 5], tab 1 keeps only rows
                        // whose getType() is 5.
                        int type = sets.getRankingTypes().get(segmentItemId).getType();
                        for (DRanking ranking : sets.getRankings()) {
                            if (ranking.getType() == type) {
                                list.add(ranking);
                                // Remembers the user's own row for this type so onSuccess can fill
                                // the user card without searching the list again.
                                if (ranking.getUserId() == userId) {
                                    mapType_to_Rank.put(type, ranking);
                                }
                            }
                        }

                        if (mapUser == null) {
                            mapUser = new HashMap<>();
                        }
                        if (sets.getRankingsForCurrentUser() == null || sets.getRankingsForCurrentUser().size() <= 0) {
                        } else {
                            // Every per-type summary for the user is stored, not just the current
                            // tab's.
                            for (DRankingsForCurrentUser user : sets.getRankingsForCurrentUser()) {
                                mapUser.put(user.getType(), user);
                            }
                        }

                        // Sorts by ascending rank, so rank 1 comes first. Collections.sort is
                        // stable, so tied ranks keep their server order.
                        Collections.sort(list, new RankingCompare());
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ArrayList<DRanking>>() {
                    @Override public void onSuccess(ArrayList<DRanking> list) {
                        hideInternalLoading();
                        // Old rows are removed with a range notification before new ones are
                        // inserted, so the adapter's positions stay in step with its list.
                        int count = mAdapter.getItemCount();
                        if (count > 0) {
                            mAdapter.getList().clear();
                            mAdapter.notifyItemRangeRemoved(0, count);
                        }
                        mActivity.updateTitle_TopRight();
                        // Tabs and the user card appear when the whole set has any ranking, even
                        // if the current type's list is empty.
                        if (rankingSets.getRankings() == null || rankingSets.getRankings().size() <= 0) {
                        } else {
                            v_segment_gray.setVisibility(View.VISIBLE);
                            btn_ranking_root.setVisibility(View.VISIBLE);
                            // After the first build, startSegment returns at once because the
                            // container already has children.
                            startSegment(rankingSets.getRankingTypes());
                        }
                        if (list.size() > 0) {
                            removeNoDataView();
                            mAdapter.getList().addAll(list);
                            mAdapter.notifyItemRangeInserted(0, list.size());

                            // The user card prefers the user's own row from the list. Otherwise it
                            // shows "-" as the rank and falls back to the per-type summary, if
                            // any.
                            int type = rankingSets.getRankingTypes().get(segmentItemId).getType();
                            DRanking ranking = mapType_to_Rank.get(type);
                            if (ranking != null) {
                                tv_num.setText(String.valueOf(ranking.getRank()));
                                v_coin.setVisibility(View.VISIBLE);
                                tv_country.setText(ranking.getCountryName());
                                tv_coin.setText(Utils.formatNumber(ranking.getCoins()));
                            } else {
                                tv_num.setText("-");
                                DRankingsForCurrentUser user = mapUser.get(type);
                                if (user == null) {
                                    tv_country.setText("");
                                    v_coin.setVisibility(View.GONE);
                                } else {
                                    tv_country.setText(user.getCountryName());
                                    tv_coin.setText(Utils.formatNumber(user.getCoins()));
                                    v_coin.setVisibility(View.VISIBLE);
                                }
                                // A popup is shown only when the summary has a message. If
                                // displaysPopupOnce is set, isDisplayed is read before createRow,
                                // so the first load stores a row and shows the dialog, and later
                                // loads find isDisplayed true and skip it. Without that flag, the
                                // dialog appears on every load of this tab.
                                if (user != null && !TextUtils.isEmpty(user.getPopupMessage())) {
                                    boolean isDisplayed = DBRankingPopup.isDisplayed(type, user.getPopupType());
                                    if (user.isDisplaysPopupOnce() && !isDisplayed) {
                                        DBRankingPopup.createRow(type, user.getPopupType(), user.getPopupMessage(), user.getPopupButton(), user.getPopupCommand());
                                    }
                                    if (user.isDisplaysPopupOnce() && isDisplayed) {

                                    } else {
                                        DialogFactory.show(mActivity, null, user.getPopupMessage(), view -> {
                                            if (!TextUtils.isEmpty(user.getPopupCommand())) {
                                                // The command is matched case-insensitively; only
                                                // "email" opens the contact screen, and any other
                                                // command just closes the dialog.
                                                String command = user.getPopupCommand().toLowerCase();
                                                if ("email".equals(command)) {
                                                    LinkTool.getContactUs(mActivity);
                                                }
                                            }
                                        }, user.getPopupButton(), null, true);
                                    }
                                }
                            }
                        } else {
                            // An empty list for this type hides the user card and shows the
                            // server's no-data message. Any earlier message is removed first, so
                            // only one is ever attached.
                            btn_ranking_root.setVisibility(View.GONE);
                            removeNoDataView();
                            noDataView = showNoDataView(mActivity, v_fragment_root, R.drawable.outline_announcement_white_24, rankingSets.getMessageForNoRankingData());
                        }
                    }


                    @Override public void onError(Throwable e) {
                        hideInternalLoading();
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        // The retry button appears only when nothing is listed and the host could
                        // not be resolved; isServerError handles the other errors.
                        if (mAdapter.getItemCount() == 0 && e instanceof UnknownHostException) {
                            addRetryView();
                        }
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        });
    }


    private void removeNoDataView() {
        // Always resets the field, so a later call does nothing even if the view was already
        // detached.
        if (noDataView != null) {
            v_fragment_root.removeView(noDataView);
        }
        noDataView = null;
    }

    private void removeRetryView() {
        if (remoteRetryView != null) {
            v_recyclerView.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }


    /**
     * The retry button removes itself and reloads tab 0, whatever tab was selected before.
     */
    private void addRetryView() {
        remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_recyclerView, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override public void onNext(@io.reactivex.annotations.NonNull Object o) {
                removeRetryView();
                onTabLoaded(0);
            }


            @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }


            @Override public void onComplete() {
            }
        });
    }


    /**
     * Builds one equal-weight TextView per ranking type. The early return makes this run once per
     * view hierarchy.
     */
    private void startSegment(@NonNull ArrayList<DRankingType> list) {
        if (v_segment_container.getChildCount() > 0) {
            return;
        }

        GradientDrawable gradientDrawable = (GradientDrawable) v_indicator.getBackground();
        gradientDrawable.setColor(mActivity.getAppColor().getCircleB());

        segmentTextViewList = new ArrayList<>();
        int index = 0;
        for (DRankingType titleItem : list) {
            TextView textView = new TextView(mActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setText(titleItem.getName());
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTextColor(mActivity.getAppColor().getWhite());
            segmentTextViewList.add(textView);
            v_segment_container.addView(textView);

            // Each tab captures its own index. throttleFirst drops repeat taps on that tab within
            // one second of an accepted tap.
            final int clickIndex = index;
            _disposables.add(RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onSegmentClicked(clickIndex)));
            index++;
        }
        // Positions can only be read after layout, so this waits for the first layout pass, then
        // puts the indicator on tab 0 and removes itself so later layouts don't move it.
        v_segment_gray.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                try {
                    segmentFullWidth = v_segment_gray.getMeasuredWidth();
                    moveIndicator(0);
                    v_segment_gray.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void clickedCurrent() {
        // Replays the animation to the current tab, which also reloads that tab's list.
        onSegmentClicked(segmentPosition);
    }


    /**
     * The start and end position, width and colour are read before animating, so targets come from
     * the tabs' laid-out geometry. The load and the segmentPosition update happen in both
     * onAnimationEnd and onAnimationCancel, so an interrupted animation still loads its tab. For
     * example, moving from a tab at x 0, width 120 to a tab at x 120, width 120 slides the
     * indicator 120 px over 300 ms, slowing towards the end.
     */
    public void onSegmentClicked(final int position) {
        final float startX = v_indicator.getX();
        final float endX = getTitleItemX(position);
        final float startWidth = v_indicator.getWidth();
        final float endWidth = getTitleItemWidth(position);
        final int startTextColor = getTextColor(position);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        menuAnimator = ValueAnimator.ofFloat(0, 1f);
        menuAnimator.setDuration(300);
        menuAnimator.setInterpolator(interpolator);
        menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    float vxy = (float) animator.getAnimatedValue();
                    moveIndicator(position, vxy, startX, endX, startWidth, endWidth, startTextColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        menuAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
            }


            @Override public void onAnimationEnd(Animator animator) {
                onTabLoaded(position);
                segmentPosition = position;
            }


            @Override public void onAnimationCancel(Animator animator) {
                onTabLoaded(position);
                segmentPosition = position;
            }


            @Override public void onAnimationRepeat(Animator animator) {
            }
        });
        menuAnimator.start();
    }


    private void moveIndicator(final int position) {
        // Snaps to the tab directly: a fraction of exactly 1 ignores the start and end values
        // passed here.
        moveIndicator(position, 1f, 0, 0, 0, 0, 0);
    }


    private void moveIndicator(final int position, float vxy, float startX, float endX, float startWidth, float endWidth, int startTextColor) {
        // The indicator stays invisible until the first move, so it never shows at a stale
        // position before layout.
        if (!v_indicator.isShown()) {
            v_indicator.setVisibility(View.VISIBLE);
        }
        // At fraction 1, the indicator snaps to the tab's current X and width. Below 1 it
        // interpolates linearly: startX 0, endX 200 and fraction 0.25 give 50; widths 100 to 140
        // at 0.25 give 110.
        if (vxy == 1f) {
            v_indicator.setTranslationX(getTitleItemX(position));
            ViewGroup.LayoutParams lp = v_indicator.getLayoutParams();
            lp.width = getTitleItemWidth(position);
            v_indicator.setLayoutParams(lp);
        } else if (vxy <= 1f) {
            v_indicator.setTranslationX(startX + vxy * (endX - startX));
            ViewGroup.LayoutParams lp = v_indicator.getLayoutParams();
            lp.width = (int) (startWidth + vxy * (endWidth - startWidth));
            v_indicator.setLayoutParams(lp);
        }
    }


    private void setButtonsColor(int position, float vxy, int startTextColor) {
    }


    private int getTextColor(int position) {
        // Reads the colour the tab's TextView is currently drawn with; this throws if the tabs
        // have not been built.
        return segmentTextViewList.get(position).getCurrentTextColor();
    }


    private float getTitleItemX(int position) {
        return segmentTextViewList.get(position).getX();
    }


    private int getTitleItemWidth(int position) {
        return segmentTextViewList.get(position).getWidth();
    }


    private class RankingCompare implements Comparator<DRanking> {
        /**
         * Orders rows by ascending rank using < and == instead of subtraction, so extreme rank
         * values cannot overflow the result.
         */
        @Override public int compare(DRanking ranking1, DRanking ranking2) {
            if (ranking1.getRank() < ranking2.getRank()) {
                return -1;
            } else if (ranking1.getRank() == ranking2.getRank()) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
