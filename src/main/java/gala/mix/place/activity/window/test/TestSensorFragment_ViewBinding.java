/*
 * Connects TestSensorFragment's annotated view fields to views found by id under a given root, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType; these fail when a view is missing or has the wrong type, and the message
 * names the field. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package gala.mix.place.activity.window.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.segment.SegmentTwoView;

public class TestSensorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it as its "already
     * cleared" marker.
     */
    private TestSensorFragment target;

    @UiThread
    public TestSensorFragment_ViewBinding(TestSensorFragment target, View source) {
        this.target = target;

        // Button rows are taken as plain View, while labels are cast to TextView so setText can be
        // called on them.
        target.btn_threshold = Utils.findRequiredView(source, R.id.btn_threshold, "field 'btn_threshold'");
        target.tv_threshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tv_threshold'", TextView.class);
        target.btn_stepInterval = Utils.findRequiredView(source, R.id.btn_stepInterval, "field 'btn_stepInterval'");
        target.tv_stepInterval = Utils.findRequiredViewAsType(source, R.id.tv_stepInterval, "field 'tv_stepInterval'", TextView.class);
        target.btn_max_initial_step = Utils.findRequiredView(source, R.id.btn_max_initial_step, "field 'btn_max_initial_step'");
        target.tv_max_initial_step = Utils.findRequiredViewAsType(source, R.id.tv_max_initial_step, "field 'tv_max_initial_step'", TextView.class);
        target.btn_time_to_start = Utils.findRequiredView(source, R.id.btn_time_to_start, "field 'btn_time_to_start'");
        target.tv_time_to_start = Utils.findRequiredViewAsType(source, R.id.tv_time_to_start, "field 'tv_time_to_start'", TextView.class);
        target.btn_time_to_stop = Utils.findRequiredView(source, R.id.btn_time_to_stop, "field 'btn_time_to_stop'");
        target.tv_time_to_stop = Utils.findRequiredViewAsType(source, R.id.tv_time_to_stop, "field 'tv_time_to_stop'", TextView.class);
        target.btn_activity_total = Utils.findRequiredView(source, R.id.btn_activity_total, "field 'btn_activity_total'");
        target.tv_activity_total = Utils.findRequiredViewAsType(source, R.id.tv_activity_total, "field 'tv_activity_total'", TextView.class);
        target.btn_activity_vehicle = Utils.findRequiredView(source, R.id.btn_activity_vehicle, "field 'btn_activity_vehicle'");
        target.tv_activity_vehicle = Utils.findRequiredViewAsType(source, R.id.tv_activity_vehicle, "field 'tv_activity_vehicle'", TextView.class);
        target.segmentTwoView = Utils.findRequiredViewAsType(source, R.id.segmentTwoView, "field 'segmentTwoView'", SegmentTwoView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the view fields are
        // nulled, so any later call fails the guard.
        TestSensorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the old view tree be released after onDestroyView while
        // the fragment object itself lives on.
        target.btn_threshold = null;
        target.tv_threshold = null;
        target.btn_stepInterval = null;
        target.tv_stepInterval = null;
        target.btn_max_initial_step = null;
        target.tv_max_initial_step = null;
        target.btn_time_to_start = null;
        target.tv_time_to_start = null;
        target.btn_time_to_stop = null;
        target.tv_time_to_stop = null;
        target.btn_activity_total = null;
        target.tv_activity_total = null;
        target.btn_activity_vehicle = null;
        target.tv_activity_vehicle = null;
        target.segmentTwoView = null;
        target.tv_title = null;
    }
}
