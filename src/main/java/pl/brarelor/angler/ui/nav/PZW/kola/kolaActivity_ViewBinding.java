/*
 * Connects kolaActivity's view fields to the views in its layout and releases them again through
 * unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup throws an exception that names the field if the id is missing or its
 * view has the wrong type.
 */
package pl.brarelor.angler.ui.nav.PZW.kola;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class kolaActivity_ViewBinding implements Unbinder {
  private kolaActivity target;

  @UiThread
  public kolaActivity_ViewBinding(kolaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public kolaActivity_ViewBinding(kolaActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'rv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
    target.woj = Utils.findRequiredViewAsType(source, R.id.woj, "field 'woj'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    kolaActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.rv = null;
    target.progressBar = null;
    target.woj = null;
    target.more = null;
    target.img = null;
    target.cardview = null;
    target.placeholder = null;
  }
}
