/*
 * Binds AtlasDetailsActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view, so the layout must already be
 * set, as onCreate does before ButterKnife.bind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if an id is missing or its view has a different type.
 * The quoted field name appears in that error. unbind clears the target once, nulling every bound
 * field.
 */
package pl.brarelor.angler.ui.activity.AtlasDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class AtlasDetailsActivity_ViewBinding implements Unbinder {
  private AtlasDetailsActivity target;

  @UiThread
  public AtlasDetailsActivity_ViewBinding(AtlasDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtlasDetailsActivity_ViewBinding(AtlasDetailsActivity target, View source) {
    this.target = target;

    target.fishname = Utils.findRequiredViewAsType(source, R.id.fishname, "field 'fishname'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.latinName = Utils.findRequiredViewAsType(source, R.id.latin_name, "field 'latinName'", TextView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.englishname = Utils.findRequiredViewAsType(source, R.id.englishname, "field 'englishname'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'recyclerView'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishname = null;
    target.header = null;
    target.rel = null;
    target.latinName = null;
    target.familyName = null;
    target.imageView = null;
    target.englishname = null;
    target.recyclerView = null;
    target.scrollView2 = null;
  }
}
