/*
 * Fills FilmyFragment's rv and progressBar from the views with ids main_recycler and main_progress
 * inside source, cast to their types, and unbind sets both back to null. The fragment is held
 * until unbind, so a second unbind finds no target and throws IllegalStateException.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class FilmyFragment_ViewBinding implements Unbinder {
  private FilmyFragment target;

  @UiThread
  public FilmyFragment_ViewBinding(FilmyFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilmyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rv = null;
    target.progressBar = null;
  }
}
