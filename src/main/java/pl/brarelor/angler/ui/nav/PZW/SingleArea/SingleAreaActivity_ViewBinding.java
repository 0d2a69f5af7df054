/*
 * Finds the six views SingleAreaActivity needs by id and stores them in its fields;
 * ButterKnife.bind creates this binding. Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, naming the field in the message. unbind nulls every field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class SingleAreaActivity_ViewBinding implements Unbinder {
  private SingleAreaActivity target;

  @UiThread
  public SingleAreaActivity_ViewBinding(SingleAreaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAreaActivity_ViewBinding(SingleAreaActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleAreaActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rel = null;
    target.recyclerView = null;
    target.scrollView2 = null;
    target.name = null;
    target.text = null;
  }
}
