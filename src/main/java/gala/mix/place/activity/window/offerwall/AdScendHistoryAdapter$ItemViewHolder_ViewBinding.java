/*
 * Connects the view fields of one AdScendHistoryAdapter row holder to the views in that row's
 * layout. The constructor looks up each of the nine ids in source and assigns it, and unbind sets
 * them all back to null. Every lookup is required, so a row layout missing any id fails at bind
 * time with an error naming the field. Each instance serves one holder, and unbind may run once.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AdScendHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AdScendHistoryAdapter.ItemViewHolder target;

    @UiThread
    public AdScendHistoryAdapter$ItemViewHolder_ViewBinding(AdScendHistoryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_type is cast to AppCompatTextView, so the view with this id must be that type or a
        // subclass.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView
                .class);
        target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView
                .class);
        target.tv_message_1 = Utils.findRequiredViewAsType(source, R.id.tv_message_1, "field 'tv_message_1'",
                TextView.class);
        target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView
                .class);
        target.tv_message_2 = Utils.findRequiredViewAsType(source, R.id.tv_message_2, "field 'tv_message_2'",
                TextView.class);
        // v_report and the two body containers are taken as plain View, since the adapter uses
        // only their clicks and visibility.
        target.v_report = Utils.findRequiredView(source, R.id.v_report, "field 'v_report'");
        target.v_body1 = Utils.findRequiredView(source, R.id.v_body1, "field 'v_body1'");
        target.v_body2 = Utils.findRequiredView(source, R.id.v_body2, "field 'v_body2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdScendHistoryAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws; target is dropped before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_type = null;
        target.tv_title_1 = null;
        target.tv_message_1 = null;
        target.tv_title_2 = null;
        target.tv_message_2 = null;
        target.v_report = null;
        target.v_body1 = null;
        target.v_body2 = null;
    }
}
