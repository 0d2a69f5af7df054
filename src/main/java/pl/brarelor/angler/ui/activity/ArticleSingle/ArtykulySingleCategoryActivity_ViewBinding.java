/*
 * Binds the activity's rv field to the view with id rcview when constructed, and clears that field
 * on unbind.
 */
package pl.brarelor.angler.ui.activity.ArticleSingle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class ArtykulySingleCategoryActivity_ViewBinding implements Unbinder {
  private ArtykulySingleCategoryActivity target;

  @UiThread
  public ArtykulySingleCategoryActivity_ViewBinding(ArtykulySingleCategoryActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content view has
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtykulySingleCategoryActivity_ViewBinding(ArtykulySingleCategoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a RecyclerView, and the string
    // names the field in that failure.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtykulySingleCategoryActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
