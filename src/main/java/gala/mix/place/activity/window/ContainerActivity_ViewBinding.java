/*
 * Finds ContainerActivity's title bar and tutorial view by id, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package gala.mix.place.activity.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.TutorialView;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  public ContainerActivity_ViewBinding(ContainerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tutorialView_rightTitleButton = Utils.findRequiredViewAsType(source, R.id.tutorialView_rightTitleButton, "field 'tutorialView_rightTitleButton'", TutorialView.class);
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tutorialView_rightTitleButton = null;
  }
}
