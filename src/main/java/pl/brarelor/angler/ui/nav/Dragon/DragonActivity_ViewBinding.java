/*
 * Connects DragonActivity's fields to the views in its layout and routes taps on the four menu
 * sections to onViewClicked. The constructor looks each view up by id, casts it to the field's
 * type and, for the clickable ones, keeps the view in its own field and attaches a listener.
 * unbind reverses this: it nulls the activity's fields and removes the listeners from the kept
 * views, and may be called only once.
 */
package pl.brarelor.angler.ui.nav.Dragon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class DragonActivity_ViewBinding implements Unbinder {
  private DragonActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view7f080035;

  private View view7f0800ba;

  private View view7f0800f9;

  private View view7f0801c6;

  @UiThread
  public DragonActivity_ViewBinding(DragonActivity target) {
    // Uses the window's decor view as the root, so every id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DragonActivity_ViewBinding(final DragonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw with the quoted description if the id is
    // missing or the view has the wrong type.
    target.artimg = Utils.findRequiredViewAsType(source, R.id.artimg, "field 'artimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.artykuly, "field 'artykuly' and method 'onViewClicked'");
    target.artykuly = Utils.castView(view, R.id.artykuly, "field 'artykuly'", LinearLayout.class);
    view7f080035 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.filimg = Utils.findRequiredViewAsType(source, R.id.filimg, "field 'filimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filmy, "field 'filmy' and method 'onViewClicked'");
    target.filmy = Utils.castView(view, R.id.filmy, "field 'filmy'", LinearLayout.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.konimg = Utils.findRequiredViewAsType(source, R.id.konimg, "field 'konimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.konsultant, "field 'konsultant' and method 'onViewClicked'");
    target.konsultant = Utils.castView(view, R.id.konsultant, "field 'konsultant'", LinearLayout.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sprzetimg = Utils.findRequiredViewAsType(source, R.id.sprzetimg, "field 'sprzetimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sprzet, "field 'sprzet' and method 'onViewClicked'");
    target.sprzet = Utils.castView(view, R.id.sprzet, "field 'sprzet'", LinearLayout.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only, without a click listener.
    target.men = Utils.findRequiredViewAsType(source, R.id.men, "field 'men'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragonActivity target = this.target;
    // A second unbind throws instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used, so a repeated call hits the check
    // above.
    this.target = null;

    target.artimg = null;
    target.artykuly = null;
    target.filimg = null;
    target.filmy = null;
    target.konimg = null;
    target.konsultant = null;
    target.sprzetimg = null;
    target.sprzet = null;
    target.men = null;

    // Removing the listeners drops the inner classes' references to the activity, so the views no
    // longer keep it reachable.
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
  }
}
