/*
 * Connects SignUpActivity's view fields and its two click handlers to the inflated layout, and
 * undoes that on unbind. The one-argument constructor uses the activity's decor view as the lookup
 * root. Construction fails if any required view is missing from that root. unbind works once; a
 * second call throws because the target reference is already null.
 */
package gala.mix.place.activity.signup;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View nextButtonView;

  private View skipView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextButtonView = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
    // The debouncing listener filters out rapid repeat clicks, so a burst of taps runs clickNext
    // once.
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickNext();
      }
    });
    skipView = Utils.findRequiredView(source, R.id.tv_skip, "method 'clickSkip'");
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a repeated unbind fails at the null check instead of
    // touching fields that are already nulled.
    this.target = null;

    target.viewPager = null;
    target.tv_next = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // handlers.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
