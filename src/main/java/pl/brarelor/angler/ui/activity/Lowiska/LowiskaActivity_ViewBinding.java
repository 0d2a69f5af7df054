/*
 * Connects LowiskaActivity's recycler view and progress bar fields to views found by id. The
 * one-argument constructor searches the window's decor view, and the other searches a given view.
 * unbind clears both fields and the target.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class LowiskaActivity_ViewBinding implements Unbinder {
  private LowiskaActivity target;

  @UiThread
  public LowiskaActivity_ViewBinding(LowiskaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowiskaActivity_ViewBinding(LowiskaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking these ids fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowiskaActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progressBar = null;
  }
}
