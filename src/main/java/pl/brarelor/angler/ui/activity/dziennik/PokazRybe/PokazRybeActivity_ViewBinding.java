/*
 * ButterKnife binding for PokazRybeActivity. The constructor looks up each annotated view under
 * the source view and writes it into the activity's fields. The back, edit and delete views also
 * get click listeners that all call onViewClicked. Those three views are kept in fields so that
 * unbind can remove their listeners. unbind clears every view field on the activity and may run
 * only once per binding.
 */
package pl.brarelor.angler.ui.activity.dziennik.PokazRybe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class PokazRybeActivity_ViewBinding implements Unbinder {
  private PokazRybeActivity target;

  private View view2131230780;

  private View view2131230879;

  private View view2131230858;

  @UiThread
  public PokazRybeActivity_ViewBinding(PokazRybeActivity target) {
    // With no source view given, the window's decor view is searched, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PokazRybeActivity_ViewBinding(final PokazRybeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout. The back view is then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230780 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
    target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields and get no listener. Each lookup checks both that the
    // view exists and its type.
    target.showevents = Utils.findRequiredViewAsType(source, R.id.showevents, "field 'showevents'", RelativeLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.fishname = Utils.findRequiredViewAsType(source, R.id.fishname, "field 'fishname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PokazRybeActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editBtn = null;
    target.deleteBtn = null;
    target.showevents = null;
    target.myToolbar = null;
    target.name = null;
    target.length = null;
    target.weight = null;
    target.description = null;
    target.gallery = null;
    target.image = null;
    target.fishname = null;

    // Removing the click listeners stops the three kept views from calling back into an unbound
    // activity.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
