/*
 * Shows a line chart of step counts for the date in mDateTime, over the range the host activity's
 * search type selects (daily, weekly or monthly). ButterKnife binds mChart in onCreateView, then
 * onActivityCreated restores the date and calls initView, which styles the chart and starts the
 * first load. loadChart clears the chart and runs the matching query; a non-empty result goes to
 * setData, which plots entries at x = 1..n, sets the y range and a dashed limit line. mList is
 * shared with the selection listener and the x-axis formatter, which both map an x value to mList
 * index x - 1. When the page is visible, a point is highlighted so the listener pushes its details
 * to the activity.
 */
package gala.mix.place.activity.statistics;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentStatisticsBinding;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.CircleMarkerView;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class StatisticsFragment extends BaseStatisticsFragment {

  @BindView(R.id.lineChart) LineChart mChart;
  List<WalkTemplate> mList;
  boolean initialSelectedItem;
  DateTime mDateTime;

  /**
   * Called before any view exists, so mChart is still null and setDateTime only stores the date
   * and the flag; initView does the first load later.
   */
  public static StatisticsFragment create(DateTime dateTime, boolean initialSelectedItem) {
    StatisticsFragment fragment = new StatisticsFragment();
    fragment.setDateTime(dateTime, initialSelectedItem);

    return fragment;
  }

  public void setDateTime(DateTime dateTime, boolean initialSelectedItem) {
    this.mDateTime = dateTime;

    // Drops subscriptions held from earlier loads before another query can start for the new date.
    if(_disposables != null)
      _disposables.clear();

    // Whenever mChart is bound, the chart reloads for the new date; otherwise only the flag is
    // kept.
    if(mDateTime != null && mDateTime.getMonthOfYear() == dateTime.getMonthOfYear() && mChart != null) {
      loadChart(initialSelectedItem);
    } else if(mChart != null){
      loadChart(initialSelectedItem);
    } else {
      this.initialSelectedItem = initialSelectedItem;
    }
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getTAG() {
    return StatisticsFragment.class.getCanonicalName();
  }

  private Unbinder unbinder;

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentStatisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, container, false);
    // The layout takes its colors from the activity's app color object.
    binding.setAppColor(getBaseActivity().getAppColor());
    View view = binding.getRoot();
    // Fills mChart; the returned unbinder lets onDestroyView null it again.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // On recreation the date comes back from the int written in onSaveInstanceState, rebuilt
    // against the activity's current time; on a fresh start the date from create or setDateTime is
    // kept.
    if (savedInstanceState != null) {
      int date = savedInstanceState.getInt("dateTime");
      mDateTime = JodaTimeMaker.getDateTimeNow(mActivity.getNow(), date);
    }
    initView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored in JodaTimeMaker's int form so onActivityCreated can rebuild it.
    outState.putInt("dateTime", JodaTimeMaker.getDate(mDateTime));
  }

  private void initView() {
    // Pixel offsets for left, top, right and bottom; the 80 at the bottom leaves room for the x
    // labels.
    mChart.setViewPortOffsets(80f, 0f, 80f, 80f);
    mChart.setDrawGridBackground(false);
    mChart.setScaleEnabled(false);
    setChartTouchEnabled();
    mChart.setDrawBorders(false);

    // set a marker when something is selected
    CircleMarkerView circleMarkerView = new CircleMarkerView(mActivity);
    mChart.setMarker(circleMarkerView);

    mChart.setNoDataTextColor(mActivity.getAppColor().getWhite());
    mChart.getDescription().setEnabled(false);
    mChart.setPinchZoom(false);

    mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override
      public void onValueSelected(Entry e, Highlight h) {
        // setData numbers entries from 1, so x = 7 reads mList index 6.
        WalkTemplate template = mList.get((int)e.getX() - 1);
        // A null template or negative steps still report to the activity, with -1 for each missing
        // value and an empty range when there is no template.
        if(template == null){
          mActivity.showDetailData("", -1, -1.0f, -1);
          return;
        }

        if (template.getSteps() < 0) {
          mActivity.showDetailData(template.getSelectedDateRange(), -1, -1.0f, -1);
        } else {
          mActivity.showDetailData(template.getSelectedDateRange(), template.getSteps(),
                  template.getDistanceInCm(), template.getkCalories());
        }
      }

      @Override
      public void onNothingSelected() {
        // Deselecting empties the activity's detail area.
        mActivity.clearMainData();
      }

    });

    Legend l = mChart.getLegend();
    l.setEnabled(false);

    XAxis xAxis = mChart.getXAxis();
    xAxis.setEnabled(true);
    xAxis.setCenterAxisLabels(false);
    xAxis.setDrawGridLines(false);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setTextColor(mActivity.getAppColor().getSub());
    xAxis.setAxisLineColor(Color.TRANSPARENT);
    xAxis.setTextSize(10f);
    // Starting at 1 with step 1 gives one label per plotted entry.
    xAxis.setAxisMinimum(1f);
    xAxis.setGranularity(1f);
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        int v = (int) value;
        // Value 0 and values past the end of mList get blank labels.
        if (v == 0)
          return "";
        if (mList.size() > v - 1) {
          WalkTemplate template = mList.get(v - 1);
          if(template == null){
            // With no template the label is a weekday of the current week: v = 1 maps to ISO day 7
            // (Sunday) and v = 2 to day 1 (Monday).
            return JodaTimeMaker.getDateTimeNow().withDayOfWeek(v == 1 ? 7 : v - 1).dayOfWeek()
                    .getAsShortText().toLowerCase();
          }
          return TextUtils.isEmpty(template.getXText()) ? "" : template.getXText().toLowerCase();
        }
        return "";
      }
    });


    YAxis leftAxis = mChart.getAxisLeft();
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawZeroLine(false);
    leftAxis.setDrawGridLines(false);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
    leftAxis.setEnabled(true);
    leftAxis.setValueFormatter(new IAxisValueFormatter() {

      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // Labels are blanked, while the axis keeps its minimum of 0, the maximum from setData and
        // the limit line.
        return "";
      }
    });

    YAxis rightAxis = mChart.getAxisRight();
    rightAxis.setEnabled(false);

    // The first load always passes false as the selection flag.
    loadChart(false);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A page coming into view re-highlights a point so the activity shows its details.
    if (isVisibleToUser) {
      // force clicking data to set main
      forceClickingLastItem();
    }
  }

  public void setChartTouchEnabled() {
    if(mChart != null) {
      mChart.setTouchEnabled(true);
    }
  }

  public void setChartTouchDisabled() {
    if(mChart != null) {
      // The highlight is cleared first so no marker stays on screen while touch is off.
      mChart.highlightValues(null);
      mChart.setTouchEnabled(false);
    }
  }

  public void forceClickingLastItem() {
    if(mChart != null && mChart.getData() != null) {
      // An existing highlight is selected again with callListener true, which re-runs
      // onValueSelected; without one, the entry at x = 7 on data set 0 (mList index 6) is chosen.
      if(mChart.valuesToHighlight()) {
        Highlight h = mChart.getHighlighted()[0];
        mChart.highlightValue(h.getX(), h.getDataSetIndex(), true);
      } else {
        List<ILineDataSet> list = mChart.getLineData().getDataSets();
        Mylog.i(getTAG(), "list.size(): " + list.size());
        for (int i = 0; list.size() > 0 && i < list.size(); i++) {
        }
        mChart.highlightValue(7f, 0, true);
      }
    }
  }

  private void setData(List<WalkTemplate> list, boolean initialSelectedItem) {
    // Assigned before plotting so the listener and the formatter read the new list.
    mList = list;
    YAxis leftAxis = mChart.getAxisLeft();
    ArrayList<Entry> values = new ArrayList<>();
    int maxStep = 0;
    int x = 0;
    // minStep starts at 10000, so only lower counts replace it; null templates are skipped in the
    // min and max but plotted as 0, and negative counts also plot as 0 but still lower minStep.
    int minStep = 10000;
    for (WalkTemplate walkTemplate : list) {
      if (walkTemplate != null && maxStep < walkTemplate.getSteps()) {
        maxStep = walkTemplate.getSteps();
      }
      if (walkTemplate != null && minStep > walkTemplate.getSteps()) {
        minStep = walkTemplate.getSteps();
      }
      if (walkTemplate != null && walkTemplate.getSteps() >= 0) {
        values.add(new Entry(++x, walkTemplate.getSteps()));
      } else {
        values.add(new Entry(++x, 0));
      }
    }

    // The line sits at 10000 unless every counted value is above it; then it drops below the
    // minimum by a quarter of the spread, e.g. min 14000 and max 18000 give 14000 - 1000 = 13000.
    int limit = 10000;
    if (minStep > 10000) {
      limit = minStep - (maxStep - minStep) / 4;
    }

    // A quarter of headroom above the top point, in integer math: max 8000 gives 10000.
    leftAxis.setAxisMaximum(maxStep + maxStep / 4);
    leftAxis.removeAllLimitLines();
    LimitLine ll1;
    int old = 0;
    if (leftAxis.getLimitLines() != null && leftAxis.getLimitLines().size() > 0) {
      old = (int) leftAxis.getLimitLines().get(0).getLimit();
    }
    // The label is whole thousands by integer division, so 13500 reads "13K".
    ll1 = new LimitLine(limit, limit / 1000 + "K");
    ll1.setLineWidth(0.5f);
    ll1.enableDashedLine(5f, 5f, 0f);
    // When the first point lies above the line the label goes below it, otherwise above.
    if (list.get(0) != null && list.get(0).getSteps() > limit) {
      ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
    } else {
      ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
    }
    ll1.setTextSize(10f);
    ll1.setLineColor(mActivity.getAppColor().getWhite());
    ll1.setTextColor(mActivity.getAppColor().getWhite());

    leftAxis.removeAllLimitLines();

    leftAxis.addLimitLine(ll1);

    leftAxis.setDrawLimitLinesBehindData(true);

    // An existing data set only has its values replaced; both notifications are needed so the
    // chart recomputes its ranges.
    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
      LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
      set1.setValues(values);
      mChart.getData().notifyDataChanged();
      mChart.notifyDataSetChanged();

    } else {
      // create a dataset and give it a type
      LineDataSet set1 = new LineDataSet(values, "DataSet 1");
      set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      set1.setCubicIntensity(0.2f);
      set1.setAxisDependency(YAxis.AxisDependency.LEFT);
      set1.setColor(mActivity.getAppColor().getSub());
      set1.setLineWidth(3f);
      set1.setFillAlpha(255);
      set1.setDrawFilled(true);
      set1.setCircleColor(mActivity.getAppColor().getWhite());
      set1.setCircleRadius(5f);
      set1.setDrawCircleHole(false);
      set1.setDrawCircles(true);
      set1.setDrawVerticalHighlightIndicator(false);
      set1.setDrawHorizontalHighlightIndicator(false);
      // The fill runs down to the left axis minimum, which initView sets to 0.
      set1.setFillFormatter(new IFillFormatter() {
        @Override
        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
          return mChart.getAxisLeft().getAxisMinimum();
        }
      });

      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
              new int[]{mActivity.getAppColor().getCircleB(), 0x00000000});
      gd.setAlpha(0);
      set1.setFillDrawable(gd);

      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1); // add the datasets

      // create a data object with the datasets
      LineData data = new LineData(dataSets);
      // Point values are not printed; the selected point is shown through the marker.
      data.setDrawValues(false);

      // set data
      mChart.setData(data);

    }
    // Only the visible page highlights, so hidden pages don't overwrite the activity's details.
    if (getUserVisibleHint()) {
      // force clicking data to set main
      forceClickingLastItem();
    }
  }


  private void loadChart(boolean initialSelectedItem) {
    // clear leaves the chart with no data, so setData takes the branch that builds a new styled
    // data set.
    mChart.clear();
    mChart.invalidate();

    Single<List<WalkTemplate>> listSingle;
    StatisticsActivity.SearchType searchType = mActivity.getSearchType();
    // Any other search type falls back to the one-week query.
    if (searchType == StatisticsActivity.SearchType.daily) {
      listSingle = DBWalkDay.getLast1WeekForFragment(mActivity, mDateTime);
    } else if (searchType == StatisticsActivity.SearchType.weekly) {
      listSingle = DBWalkDay.get7WeeksForFragment(mActivity, mDateTime);
    } else if (searchType == StatisticsActivity.SearchType.monthly) {
      listSingle = DBWalkDay.get7Month(mActivity, mDateTime);
    } else {
      listSingle = DBWalkDay.getLast1WeekForFragment(mActivity, mDateTime);
    }
    _disposables.add(
            listSingle.subscribeWith(new DisposableSingleObserver<List<WalkTemplate>>() {
                    @Override
                    public void onSuccess(List<WalkTemplate> list) {
                       // The activity may be gone when the result arrives; an empty list leaves
                       // the cleared chart in place.
                       if (mActivity == null) {
                           return;
                       }
                      if (list.size() > 0) {
                        setData(list, initialSelectedItem);
                        mChart.invalidate();
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                      // Stack traces print only on non-official builds; the message is logged in
                      // every case.
                      if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                      }
                      Mylog.e(getTAG(), "error:" + e.getMessage());
                    }
                  }
            )
    );
  }
}
