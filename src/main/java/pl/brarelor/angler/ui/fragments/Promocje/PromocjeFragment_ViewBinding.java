/*
 * Binds the five annotated fields of PromocjeFragment to views in its layout and sends clicks on
 * the wszystkie text to onViewClicked. That method takes no arguments, so the clicked view is not
 * passed on. unbind clears the fields and the listener, and a second call throws.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class PromocjeFragment_ViewBinding implements Unbinder {
  private PromocjeFragment target;

  private View wszystkieView;

  @UiThread
  public PromocjeFragment_ViewBinding(final PromocjeFragment target, View source) {
    this.target = target;

    View view;
    target.niezb = Utils.findRequiredViewAsType(source, R.id.niezb, "field 'niezb'", TextView.class);
    // Fetched untyped so the same reference can fill the field and also be kept for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.wszystkie, "field 'wszystkie' and method 'onViewClicked'");
    target.wszystkie = Utils.castView(view, R.id.wszystkie, "field 'wszystkie'", TextView.class);
    wszystkieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The layout id rcview fills the field named recyclerView; the quoted name appears only in the
    // error if the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'recyclerView'", RecyclerView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromocjeFragment target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niezb = null;
    target.wszystkie = null;
    target.header = null;
    target.recyclerView = null;
    target.rel = null;

    // Removing the listener drops the view's reference back to the fragment.
    wszystkieView.setOnClickListener(null);
    wszystkieView = null;
  }
}
