/*
 * Finds the three views WebFragment uses in its inflated layout and assigns them to its fields,
 * then clears those fields on unbind.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // of another type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
        target.v_nextBox = Utils.findRequiredView(source, R.id.v_nextBox, "field 'v_nextBox'");
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        // unbind can run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.btn_next = null;
        target.v_nextBox = null;
    }
}
