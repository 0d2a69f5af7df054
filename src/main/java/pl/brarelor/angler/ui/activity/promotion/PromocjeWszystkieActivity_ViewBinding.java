/*
 * Finds the grid and progress bar in the activity's view tree and stores them in its fields;
 * unbind clears both fields and can run only once. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package pl.brarelor.angler.ui.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class PromocjeWszystkieActivity_ViewBinding implements Unbinder {
  private PromocjeWszystkieActivity target;

  @UiThread
  public PromocjeWszystkieActivity_ViewBinding(PromocjeWszystkieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromocjeWszystkieActivity_ViewBinding(PromocjeWszystkieActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field when the id is missing or the view
    // has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromocjeWszystkieActivity target = this.target;
    // target is nulled below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progressBar = null;
  }
}
