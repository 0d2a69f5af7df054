/*
 * Finds the fragment's three views in the inflated layout and hooks the wszystkie tap to
 * onViewClicked. A missing view or one of the wrong type fails here, with a message that names the
 * field. unbind reverses all of it and may run only once.
 */
package pl.brarelor.angler.ui.fragments.article;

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

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  private View view2131231299;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wszystkie, "field 'wszystkie' and method 'onViewClicked'");
    target.wszystkie = Utils.castView(view, R.id.wszystkie, "field 'wszystkie'", TextView.class);
    view2131231299 = view;
    // The debouncing listener drops taps that come right after one was handled, so a quick double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wszystkie = null;
    target.header = null;
    target.recyclerView = null;

    // The listener is removed so the view keeps no reference to the fragment.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
  }
}
