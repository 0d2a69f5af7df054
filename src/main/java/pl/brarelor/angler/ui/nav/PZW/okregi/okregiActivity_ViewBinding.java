/*
 * ButterKnife view binding for okregiActivity. The constructor looks up the recycler, progress bar
 * and title text by id in the given root view, which defaults to the window's decor view, and
 * assigns them to the activity's fields. Utils.findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package pl.brarelor.angler.ui.nav.PZW.okregi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class okregiActivity_ViewBinding implements Unbinder {
  private okregiActivity target;

  @UiThread
  public okregiActivity_ViewBinding(okregiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public okregiActivity_ViewBinding(okregiActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
    target.woj = Utils.findRequiredViewAsType(source, R.id.woj, "field 'woj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    okregiActivity target = this.target;
    // unbind may run only once: it clears target first, so a second call throws
    // IllegalStateException, then nulls the three view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.progressBar = null;
    target.woj = null;
  }
}
