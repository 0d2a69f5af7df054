/*
 * Wires DziennikActivity's @BindView fields and its @OnClick handler. The constructor looks up
 * each field's view by id and fails if a view is missing or has the wrong type. It also attaches a
 * debounced click listener to imageView6 that calls onViewClicked. unbind reverses this by
 * clearing the fields and removing the listener, and a second unbind call throws.
 */
package pl.brarelor.angler.ui.activity.dziennik;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class DziennikActivity_ViewBinding implements Unbinder {
  private DziennikActivity target;

  private View imageView6View;

  @UiThread
  public DziennikActivity_ViewBinding(DziennikActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DziennikActivity_ViewBinding(final DziennikActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'recyclerView'", RecyclerView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", Toolbar.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    // A single lookup serves both the field and the click method, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // The view is kept here so that unbind can remove the listener even after the activity's field
    // has been cleared.
    imageView6View = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DziennikActivity target = this.target;
    // Clearing target first makes any later unbind call hit this IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.t1 = null;
    target.textView5 = null;
    target.imageView4 = null;
    target.imageView6 = null;

    imageView6View.setOnClickListener(null);
    imageView6View = null;
  }
}
