/*
 * ButterKnife binding for StatisticsFragment: the constructor finds the lineChart view in the
 * layout and stores it in mChart, failing if it is absent; unbind nulls that field and the target,
 * so a second unbind throws IllegalStateException.
 */
package gala.mix.place.activity.statistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import gala.mix.place.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;

  }
}
