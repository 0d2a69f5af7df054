/*
 * Looks up rv and progressBar by id in the given view and assigns them to the fragment;
 * findRequiredViewAsType fails when either view is absent or of another type. unbind nulls both
 * fields and drops the target, so each instance can be unbound only once.
 */
package pl.brarelor.angler.ui.activity.Article.Article.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class WszystkieFragment_ViewBinding implements Unbinder {
  private WszystkieFragment target;

  @UiThread
  public WszystkieFragment_ViewBinding(WszystkieFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WszystkieFragment target = this.target;
    // Checking target first means a second unbind throws IllegalStateException rather than
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progressBar = null;
  }
}
