/*
 * Assigns and releases the seven view fields that StatisticsActivity binds through ButterKnife. A
 * constructor looks up each id under the root view and assigns the typed view, and unbind sets the
 * same fields back to null.
 */
package gala.mix.place.activity.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.WalkInfoView;
import gala.mix.place.widget.segment.SegmentView;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;

        // The lookup throws if an id is missing or its view has another type; the quoted text
        // names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_best = Utils.findRequiredViewAsType(source, R.id.tv_best, "field 'tv_best'", TextView.class);
        target.walkInfoView1 = Utils.findRequiredViewAsType(source, R.id.walkInfoView1, "field 'walkInfoView1'", WalkInfoView.class);
        target.setmentView = Utils.findRequiredViewAsType(source, R.id.setmentView, "field 'setmentView'", SegmentView.class);
        target.walkInfoView2 = Utils.findRequiredViewAsType(source, R.id.walkInfoView2, "field 'walkInfoView2'", WalkInfoView.class);
    }

    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
        target.tv_date = null;
        target.tv_best = null;
        target.walkInfoView1 = null;
        target.setmentView = null;
        target.walkInfoView2 = null;
    }
}
