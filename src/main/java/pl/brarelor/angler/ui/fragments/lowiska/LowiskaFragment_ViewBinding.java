/*
 * Finds the fragment's four bound views by id in the given root, assigns them to its fields, and
 * routes clicks on wszystkie to onViewClicked. unbind undoes this once by nulling the fields and
 * removing the listener, and a second call throws.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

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

public class LowiskaFragment_ViewBinding implements Unbinder {
  private LowiskaFragment target;

  private View wszystkieClickView;

  @UiThread
  public LowiskaFragment_ViewBinding(final LowiskaFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout, and also
    // fails if the view has a different type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'recyclerView'", RecyclerView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wszystkie, "field 'wszystkie' and method 'onViewClicked'");
    target.wszystkie = Utils.castView(view, R.id.wszystkie, "field 'wszystkie'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's fields are cleared.
    wszystkieClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap opens the map
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LowiskaFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.recyclerView = null;
    target.placeholder = null;
    target.wszystkie = null;

    wszystkieClickView.setOnClickListener(null);
    wszystkieClickView = null;
  }
}
