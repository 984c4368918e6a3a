/*
 * Links TestCacheFragment's three view fields to views in an inflated layout by id, and clears
 * them again. The constructor fills the fields and throws if a required id is missing or a view
 * has the wrong type. unbind nulls the stored target before clearing the fields, so a second call
 * throws IllegalStateException.
 */
package gala.mix.place.activity.window.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class TestCacheFragment_ViewBinding implements Unbinder {
  private TestCacheFragment target;

  public TestCacheFragment_ViewBinding(TestCacheFragment target, View source) {
    this.target = target;

    target.btn_cache = Utils.findRequiredView(source, R.id.btn_cache, "field 'btn_cache'");
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TestCacheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cache = null;
    target.tv_cache = null;
    target.tv_title = null;
  }
}
