/*
 * Binds a MainActivity to its layout: it looks up a scroll view and six image views by id, stores
 * them in the activity's fields, and routes clicks on each image to onViewClicked. The image views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * Construction must happen on the UI thread once the activity's content views exist, and unbind
 * may be called only once.
 */
package pl.brarelor.angler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the after1 view, the first of six such fields, each holding a view whose click listener
   * unbind must remove.
   */
  private View view2131230755;

  private View view2131230756;

  private View view2131230757;

  private View view2131230758;

  private View view2131230759;

  private View view2131230760;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, starting from its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent, and the quoted description names the
    // field in that error; the typed variant also checks the view's class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The after1 to after6 blocks repeat one pattern: find the view, cast it to ImageView for the
    // field, remember it here, then attach a listener.
    view = Utils.findRequiredView(source, R.id.after1, "field 'after1' and method 'onViewClicked'");
    target.after1 = Utils.castView(view, R.id.after1, "field 'after1'", ImageView.class);
    view2131230755 = view;
    // Each listener passes on the clicked view itself, so onViewClicked has to tell the six images
    // apart by the view it receives; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.after2, "field 'after2' and method 'onViewClicked'");
    target.after2 = Utils.castView(view, R.id.after2, "field 'after2'", ImageView.class);
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.after3, "field 'after3' and method 'onViewClicked'");
    target.after3 = Utils.castView(view, R.id.after3, "field 'after3'", ImageView.class);
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.after4, "field 'after4' and method 'onViewClicked'");
    target.after4 = Utils.castView(view, R.id.after4, "field 'after4'", ImageView.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.after5, "field 'after5' and method 'onViewClicked'");
    target.after5 = Utils.castView(view, R.id.after5, "field 'after5'", ImageView.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.after6, "field 'after6' and method 'onViewClicked'");
    target.after6 = Utils.castView(view, R.id.after6, "field 'after6'", ImageView.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.after1 = null;
    target.after2 = null;
    target.after3 = null;
    target.after4 = null;
    target.after5 = null;
    target.after6 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // keeping it reachable.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
