/*
 * Looks up the four views by id under a root view and assigns them to the activity's fields. The
 * one-argument constructor uses the window's decor view as the root. Each lookup fails with an
 * exception naming the field when the view is missing or of another type. unbind nulls the same
 * fields, and it is allowed only once.
 */
package pl.brarelor.angler.ui.nav.PZW.wojewodztwa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class WojewodztwaActivity_ViewBinding implements Unbinder {
  private WojewodztwaActivity target;

  @UiThread
  public WojewodztwaActivity_ViewBinding(WojewodztwaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WojewodztwaActivity_ViewBinding(WojewodztwaActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
    target.woj = Utils.findRequiredViewAsType(source, R.id.woj, "field 'woj'", TextView.class);
    target.okg = Utils.findRequiredViewAsType(source, R.id.okg, "field 'okg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WojewodztwaActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeat call is caught by the check above.
    this.target = null;

    target.rv = null;
    target.progressBar = null;
    target.woj = null;
    target.okg = null;
  }
}
