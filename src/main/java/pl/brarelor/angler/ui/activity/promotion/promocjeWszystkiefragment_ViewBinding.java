/*
 * Binds the fragment's rv and progressBar fields to views found by id in a source view, and sets
 * both fields back to null on unbind.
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

public class promocjeWszystkiefragment_ViewBinding implements Unbinder {
  private promocjeWszystkiefragment target;

  @UiThread
  public promocjeWszystkiefragment_ViewBinding(promocjeWszystkiefragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source as the given view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    promocjeWszystkiefragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progressBar = null;
  }
}
