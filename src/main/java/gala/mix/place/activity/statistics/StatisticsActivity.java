/*
 * Shows walking statistics for a daily, weekly or monthly range, with a pager of
 * StatisticsFragment pages stepping back through past periods and two WalkInfoView panels for the
 * selected page and the best record. onCreate binds the views and posts setSegmentUI so that,
 * after layout, the segment listener is attached and index 0 (daily) is chosen. Choosing a segment
 * stores searchType, and displayBest runs the best-record query, whose success calls initPager to
 * rebuild the pager for that range. The adapter, the page listener and the title all read the
 * shared fields now, searchType and searchingRange, so initPager sets them before it attaches the
 * adapter.
 */
package gala.mix.place.activity.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.ActivityStatisticsBinding;
import gala.mix.place.rx.RxBus;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.UiTool;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.WalkInfoView;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.segment.SegmentView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.text.NumberFormat;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class StatisticsActivity extends BaseActivity {
    /**
     * Segment indexes 0, 1 and 2 map to these constants in this order in setPagerData.
     */
    public enum SearchType {
        daily,
        weekly,
        monthly
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_best)
    TextView tv_best;

    @BindView(R.id.walkInfoView1)
    WalkInfoView walkInfoView1;

    @BindView(R.id.setmentView)
    SegmentView setmentView;

    @BindView(R.id.walkInfoView2)
    WalkInfoView walkInfoView2;

    MyPagerAdapter myPagerAdapter;
    /**
     * Page count for the current range, set by refreshData from Realm; getCount returns it and the
     * last index, searchingRange - 1, is the newest page.
     */
    int searchingRange;
    NumberFormat nf;
    SearchType searchType = SearchType.daily;
    /**
     * Anchor date, yesterday; the newest page shows this date and earlier pages step back from it.
     * initPager recomputes it on every rebuild.
     */
    DateTime now = JodaTimeMaker.getDateTimeNow().minusDays(1);
    private Unbinder unbinder;

    private DatePageChangeListener pageChangeListener;
    /**
     * Static bus: onCreate replaces it with a fresh instance, and getRxBusSingleton creates one
     * only if none exists yet.
     */
    private static RxBus _rxBus;

    public static void launch(Context context) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
    }

    /**
     * Logs the call, then starts the activity through the given context; a null intent returns
     * without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public String getActivityName() {
        return StatisticsActivity.class.getCanonicalName();
    }

    /**
     * Disposing the pending best query stops its onSuccess from calling initPager after teardown;
     * the segment listener is cleared before unbind, because unbind sets the view fields to null.
     */
    @Override
    protected void onDestroy() {
        if (mDisposableBest != null && !mDisposableBest.isDisposed()) {
            mDisposableBest.dispose();
        }
        if (setmentView != null) {
            setmentView.setSegmentViewListener(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static RxBus getRxBusSingleton() {
        if (_rxBus == null) {
            _rxBus = new RxBus();
        }
        return _rxBus;
    }

    /**
     * The push-down animation runs after finishing and pairs with animatingPushUp in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        super.animatingPushDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.animatingPushUp();

        // ButterKnife.bind must follow setContentView, so that each bound id is found in the
        // inflated layout.
        ActivityStatisticsBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_statistics);
        binding.setAppColor(getAppColor());
        makeGradientBg();
        unbinder = ButterKnife.bind(this);
        _rxBus = new RxBus();
        // バーの設定
        titleBar.setBackIcon(R.drawable.a_00common_title_backdown);
        // A tap on the back icon arrives as onNext and closes the screen.
        titleBar.setTitle(getString(R.string.menu_statistics), true, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object t) {
                StatisticsActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The unit label is set once on both panels and is not updated while the screen is open.
        int unitType = UserSetting.getDistanceUnit(this);
        String distance_unit = UserSetting.getDistance_unit_text(unitType);
        walkInfoView1.setSub2Text(distance_unit);
        walkInfoView2.setSub2Text(distance_unit);
        // Blanks the detail panel until a page supplies its data.
        clearDetailData();

        // Runs after the title bar's pending layout work; the early return skips setup when the
        // inherited disposable container is missing or already disposed.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                if (_disposables == null || _disposables.isDisposed()) {
                    return;
                }
                // スレッドアップデート
                _disposables.add(Observable.just(true)
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                setSegmentUI();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
            }
        });
        // 過去の歩行データが無い場合, アラートを表示する。
        showAlertWhenNodata();
        // Records that the statistics screen has been opened.
        TutorialSetting.setFirstStatistics(this, true);
    }

    /**
     * Ensures the screen name is reported once per activity instance, not on every resume.
     */
    boolean isCurrentScreenSent;

    @Override
    public void onResume() {
        super.onResume();
        if (!isCurrentScreenSent) {
            isCurrentScreenSent = true;
            setCurrentScreen("step_stats");
        }
    }

    /**
     * Checks whether any DBWalkDay row is dated before today; limit(1) keeps the count at 0 or 1,
     * and 0 shows the dialog. The Realm closes through try-with-resources, and a RealmException is
     * sent to Crashlytics without showing the dialog.
     */
    private void showAlertWhenNodata() {
        try (Realm realm = Realm.getDefaultInstance())  {
            if (realm.where(DBWalkDay.class)
                    .lessThan("date", JodaTimeMaker.getToday())
                    .limit(1)
                    .count() <= 0) {
                DialogFactory.show(StatisticsActivity.this, null, getString(R.string.statistics_no_data_msg),
                        null,
                        getString(R.string.statistics_no_data_btn), null, true);
            }
        } catch (RealmException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Attaches the segment listener through a one-shot observable held in the disposable
     * container, then selects index 0 to run the first daily query. The same guard as in onCreate
     * skips both steps when the container is gone.
     */
    private void setSegmentUI() {
        setmentView.post(new Runnable() {
            @Override
            public void run() {
                if (_disposables == null || _disposables.isDisposed()) {
                    return;
                }
                _disposables.add(Observable.just(true)
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                setmentView.setSegmentViewListener(new SegmentView.SegmentViewListener() {
                                    @Override
                                    public void onClicked(int index) {
                                        setPagerData(index);
                                    }

                                    @Override
                                    public void onTouched(boolean isEnabled) {
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
                setPagerData(0);
            }
        });
    }

    /**
     * Maps index 0, 1 or 2 to a range and its best-record label. Any other index keeps the
     * previous searchType but still reruns displayBest.
     */
    private void setPagerData(int index) {
        if (index == 0) { // 日間
            searchType = SearchType.daily;
            tv_best.setText(R.string.best_day);
        } else if (index == 1) { // weekly
            searchType = SearchType.weekly;
            tv_best.setText(R.string.best_week);
        } else if (index == 2) { // monthly
            searchType = SearchType.monthly;
            tv_best.setText(R.string.best_month);
        }
        displayBest();
    }

    /**
     * A title of null and values of -1 leave every field of the detail panel empty.
     */
    public void clearMainData() {
        showDetailData(null, -1, -1, -1);
    }

    public void clearDetailData() {
        showDetailData(null, -1, -1, -1);
    }

    public DateTime getCurrentDateTime() {
        return pageChangeListener != null ? pageChangeListener.getCurrentDateTime() : null;
    }

    /**
     * A negative value or an empty title means no data and shows an empty string. Distance is
     * divided by 1000 before formatting, so 5000 is passed to UiTool.getCount as 5.0; kcal is
     * shown as a plain integer.
     */
    public void showDetailData(String title, int steps, float distance, int kcal) {
        if (nf == null) {
            nf = NumberFormat.getInstance();
        }
        tv_date.setText(TextUtils.isEmpty(title) ? "" : title);
        walkInfoView1.setMain1Text(steps < 0 ? "" : UiTool.getCount(steps));
        walkInfoView1.setMain2Text(distance < 0 ? "" : UiTool.getCount(distance / 1000));
        walkInfoView1.setMain3Text((kcal >= 0) ? String.valueOf(kcal) : "");
    }

    /**
     * Applies the same empty-value and distance rules as showDetailData, but to the best-record
     * panel.
     */
    public void showDetailDataBest(int steps, float distance, int kcal) {
        if (nf == null) {
            nf = NumberFormat.getInstance();
        }
        walkInfoView2.setMain1Text(steps < 0 ? "" : UiTool.getCount(steps));
        walkInfoView2.setMain2Text(distance < 0 ? "" : UiTool.getCount(distance / 1000));
        walkInfoView2.setMain3Text((kcal >= 0) ? String.valueOf(kcal) : "");
    }

    private int getPageColor(int position) {
        if (position == 0) {
            return AppThemeTool.getColors(this).getCircleA();
        } else if (1 == position) {
            return AppThemeTool.getColors(this).getCircleA();
        } else if (2 == position) {
            return AppThemeTool.getColors(this).getCircleA();
        } else {
            return AppThemeTool.getColors(this).getCircleA();
        }
    }

    /**
     * Detaching the old listener and adapter first keeps fragments from the previous range off the
     * ViewPager. refreshData must run before setAdapter, because getCount reads searchingRange.
     * For example, with searchingRange 5 the pager opens at item 4, where getFragments uses offset
     * 0, which is now.
     */
    private void initPager() {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.setAdapter(null);
        myPagerAdapter = null;

        now = JodaTimeMaker.getDateTimeNow().minusDays(1);
        pageChangeListener = new DatePageChangeListener();
        pageChangeListener.setCurrentDateTime(now);
        refreshData();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setCurrentItem(searchingRange - 1);
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public DateTime getNow() {
        return now;
    }

    private DateTime get1PageBefore() {
        return get1PageBefore(now);
    }

    /**
     * One page step back: 1 week for daily, 7 weeks for weekly and 7 months for monthly, so a
     * weekly step from 1 March reaches 11 January. An unmatched type returns the day unchanged.
     */
    private DateTime get1PageBefore(DateTime day) {
        if (searchType == SearchType.daily) {
            return day.minusWeeks(1);
        } else if (searchType == SearchType.weekly) {
            return day.minusWeeks(7);
        } else if (searchType == SearchType.monthly) {
            return day.minusMonths(7);
        } else {
            return day;
        }
    }

    private DateTime get1PageAfter() {
        return get1PageAfter(now);
    }

    /**
     * Mirror of get1PageBefore, moving one page step forward.
     */
    private DateTime get1PageAfter(DateTime day) {
        if (searchType == SearchType.daily) {
            return day.plusWeeks(1);
        } else if (searchType == SearchType.weekly) {
            return day.plusWeeks(7);
        } else if (searchType == SearchType.monthly) {
            return day.plusMonths(7);
        } else {
            return day;
        }
    }

    private DateTime get2PageAfter() {
        return get2PageAfter(now);
    }

    /**
     * Two page steps forward: 2 weeks, 14 weeks or 14 months.
     */
    private DateTime get2PageAfter(DateTime day) {
        if (searchType == SearchType.daily) {
            return day.plusWeeks(2);
        } else if (searchType == SearchType.weekly) {
            return day.plusWeeks(14);
        } else if (searchType == SearchType.monthly) {
            return day.plusMonths(14);
        } else {
            return day;
        }
    }

    /**
     * Asks DBWalkDay how many pages of the current range fit before now; an unmatched type falls
     * back to the weekly page count.
     */
    private void refreshData() {
        if (searchType == SearchType.daily) {
            searchingRange = DBWalkDay.get1WeekCount(getRealm(), now);

        } else if (searchType == SearchType.weekly) {
            searchingRange = DBWalkDay.get7WeeksCount(getRealm(), now);
        } else if (searchType == SearchType.monthly) {
            searchingRange = DBWalkDay.get7MonthCount(getRealm(), now);
        } else {
            searchingRange = DBWalkDay.get1WeekCount(getRealm(), now);
        }
    }

    /**
     * Holds the date behind the title, set by initPager. Any page selection clears the detail
     * panel, so the newly shown page can fill it.
     */
    public class DatePageChangeListener implements ViewPager.OnPageChangeListener {

        private Integer currentPage = null;
        private DateTime currentDateTime;
        int initialPage;

        public DatePageChangeListener() {
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public DateTime getCurrentDateTime() {
            return currentDateTime;
        }

        public void setCurrentDateTime(DateTime currentDateTime) {
            this.currentDateTime = currentDateTime;
        }

        /**
         * currentPage starts as null, so setCurrentPage must be called before this method.
         */
        public int getCurrentIndexInViewPager() {
            return currentPage - initialPage;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            clearDetailData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public void updateAll() {

        }

        /**
         * Joda day 7 is Sunday and day 6 is Saturday. Daily titles cover the Sunday-to-Saturday
         * week that contains the current date: a Wednesday gives the Sunday three days before
         * through the Saturday three days after, and a Sunday gives that day through the following
         * Saturday.
         */
        public String getTitle() {
            String dataString;
            if (searchType == SearchType.daily) {
                if (currentDateTime.getDayOfWeek() == 7) {
                    dataString = DateUtils.formatDateTime(StatisticsActivity.this,
                            currentDateTime.withDayOfWeek(7),
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL) + " ~ " +
                            DateUtils.formatDateTime(StatisticsActivity.this,
                                    currentDateTime.plusWeeks(1).withDayOfWeek(6),
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                } else {
                    dataString = DateUtils.formatDateTime(StatisticsActivity.this,
                            currentDateTime.minusWeeks(1).withDayOfWeek(7),
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL) + " ~ " +
                            DateUtils.formatDateTime(StatisticsActivity.this,
                                    currentDateTime.withDayOfWeek(6),
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                }
            } else if (searchType == SearchType.weekly) {
                // Going back 7 weeks keeps the weekday, so this tests whether the current date is
                // a Sunday. Either branch gives eight Sunday-to-Saturday weeks that end with the
                // current date's week.
                if (currentDateTime.minusWeeks(7).getDayOfWeek() == 7) {
                    dataString = DateUtils.formatDateRange(StatisticsActivity.this,
                            currentDateTime.minusWeeks(7).withDayOfWeek(7),
                            currentDateTime.plusWeeks(1).withDayOfWeek(6),
                            DateUtils.FORMAT_SHOW_YEAR);
                } else {
                    dataString = DateUtils.formatDateRange(StatisticsActivity.this,
                            currentDateTime.minusWeeks(8).withDayOfWeek(7),
                            currentDateTime.withDayOfWeek(6),
                            DateUtils.FORMAT_SHOW_YEAR);
                }
            } else if (searchType == SearchType.monthly) {
                // Monthly titles span from 7 months before the current date to the current date,
                // showing the year and leaving out the day of the month.
                dataString = DateUtils.formatDateRange(StatisticsActivity.this,
                        currentDateTime.minusMonths(7),
                        currentDateTime,
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
            } else {
                dataString = "";
            }
            return dataString;
        }
    }

    /**
     * Position p is offset searchingRange - (p + 1) pages back from now. With searchingRange 5 and
     * position 2, the offset is 2, so weekly mode builds the page for now minus 14 weeks and
     * monthly mode for now minus 14 months.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public StatisticsFragment getFragments(int position) {
            int initialPage = searchingRange - (position + 1);
            if (searchType == SearchType.daily) {
                return StatisticsFragment.create(now.minusWeeks(initialPage), true);
            } else if (searchType == SearchType.weekly) {
                return StatisticsFragment.create(now.minusWeeks(initialPage * 7), true);
            } else if (searchType == SearchType.monthly) {
                return StatisticsFragment.create(now.minusMonths(initialPage * 7), true);
            } else {
                return StatisticsFragment.create(now.minusWeeks(initialPage), true);
            }
        }

        @Override
        public Fragment getItem(int position) {
            StatisticsFragment fragment = getFragments(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return searchingRange;
        }
    }

    /**
     * The single pending best-record query; each displayBest call disposes the previous query
     * before storing the new one.
     */
    Disposable mDisposableBest;

    /**
     * Blanks the best panel and captures searchType at call time, so the query uses the range
     * chosen then. The previous query is disposed, so only the latest result reaches initPager.
     * replace75KSteps completes first, and only then does the range-specific best query run.
     */
    public void displayBest() {
        showDetailDataBest(-1, -1, -1);
        SearchType searchTypeTmp = searchType;
        // クエリを実行
        if (mDisposableBest != null && !mDisposableBest.isDisposed()) {
            mDisposableBest.dispose();
        }
        mDisposableBest = DBWalkDay.replace75KSteps()
            .flatMap(aBoolean -> {
                return searchTypeTmp == SearchType.daily
                        ? DBWalkDay.getDailyBest(getRealm())
                        : searchTypeTmp == SearchType.weekly
                        ? DBWalkDay.getWeeklyBest(getRealm(), this)
                        : searchTypeTmp == SearchType.monthly
                        ? DBWalkDay.getMonthlyBest(getRealm(), this)
                        : DBWalkDay.getDailyBest(getRealm());
            }).
                subscribeWith(new DisposableSingleObserver<WalkTemplate>() {
                    @Override
                    public void onSuccess(WalkTemplate walkData) {
                        // Negative steps mark a missing record, which leaves the panel blank.
                        // initPager runs in both cases, so the pager is rebuilt only when the
                        // query succeeds.
                        if (walkData.getSteps() < 0) {
                            showDetailDataBest(-1, -1, -1);
                        } else {
                            int steps = walkData.getSteps();
                            float distance = walkData.getDistanceInCm();
                            int kcal = walkData.getkCalories();
                            showDetailDataBest(steps, distance, kcal);
                        }
                        initPager();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the pager keeps its previous range. Only non-official builds
                        // print the stack trace, and every build writes the message to Mylog.
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        Mylog.e(getActivityName(), "error:" + e.getMessage());
                    }
                });
    }
}
