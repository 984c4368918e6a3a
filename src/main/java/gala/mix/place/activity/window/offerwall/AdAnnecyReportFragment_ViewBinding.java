/*
 * Connects AdAnnecyReportFragment's view fields to views in an inflated layout. The constructor
 * looks up each id in source and assigns it to the fragment, and unbind sets the same seven fields
 * back to null. Every lookup is a required one, so a layout missing any of these ids fails at bind
 * time with an error naming the field. An instance is tied to one target, and unbind may run once.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AdAnnecyReportFragment_ViewBinding implements Unbinder {
    private AdAnnecyReportFragment target;

    @UiThread
    public AdAnnecyReportFragment_ViewBinding(AdAnnecyReportFragment target, View source) {
        this.target = target;

        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView
                .class);
        target.v_extra_info = Utils.findRequiredView(source, R.id.v_extra_info, "field 'v_extra_info'");
        target.iv_adscond = Utils.findRequiredViewAsType(source, R.id.iv_adscond, "field 'iv_adscond'", ImageView
                .class);
        target.v_submit = Utils.findRequiredView(source, R.id.v_submit, "field 'v_submit'");
        target.v_radio = Utils.findRequiredView(source, R.id.v_radio, "field 'v_radio'");
        target.tv_guide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tv_guide'", TextView
                .class);
        target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdAnnecyReportFragment target = this.target;
        // A second unbind finds target already null and throws, which exposes a double release of
        // the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this object no longer holds the fragment, even while
        // its fields are being cleared.
        this.target = null;

        target.tv_header = null;
        target.v_extra_info = null;
        target.iv_adscond = null;
        target.v_submit = null;
        target.v_radio = null;
        target.tv_guide = null;
        target.tv_report = null;
    }
}
