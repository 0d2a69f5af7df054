/*
 * Finds DziennikDetails's four views by id, stores them in its fields and makes addfish call
 * onViewClicked. unbind clears the fields and that listener, and may run only once.
 */
package pl.brarelor.angler.ui.activity.dziennik.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

/**
 * Binds DziennikDetails's views and routes clicks on addfish to onViewClicked. unbind undoes both.
 */
public class DziennikDetails_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DziennikDetails target;

  private View addfishView;

  @UiThread
  public DziennikDetails_ViewBinding(DziennikDetails target) {
    // Uses the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DziennikDetails_ViewBinding(final DziennikDetails target, View source) {
    this.target = target;

    View view;
    target.fisheryname = Utils.findRequiredViewAsType(source, R.id.fisheryname, "field 'fisheryname'", TextView.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'dates'", TextView.class);
    target.fishlist = Utils.findRequiredViewAsType(source, R.id.fishlist, "field 'fishlist'", RecyclerView.class);
    // Throws if addfish is missing or is not a Button, naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.addfish, "field 'addfish' and method 'onViewClicked'");
    target.addfish = Utils.castView(view, R.id.addfish, "field 'addfish'", Button.class);
    addfishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DziennikDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fisheryname = null;
    target.dates = null;
    target.fishlist = null;
    target.addfish = null;

    // The listener holds the activity, so it is removed to break that link.
    addfishView.setOnClickListener(null);
    addfishView = null;
  }
}
