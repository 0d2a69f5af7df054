/*
 * Binds the activity's rcview field to the view with that id, and sets it back to null on unbind.
 */
package pl.brarelor.angler.ui.activity.tapety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class TapetyActivity_ViewBinding implements Unbinder {
  private TapetyActivity target;

  @UiThread
  public TapetyActivity_ViewBinding(TapetyActivity target) {
    // Without a given source view, lookups search the window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TapetyActivity_ViewBinding(TapetyActivity target, View source) {
    this.target = target;

    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'rcview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapetyActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcview = null;
  }
}
