/*
 * Wires PozostaleFragment to its inflated layout. The constructor finds each view by id, stores it
 * in the matching fragment field, and attaches click listeners that forward to onViewClicked;
 * unbind undoes all of this. The four clickable views are also kept in fields of this class, so
 * unbind can detach their listeners after the fragment's fields are cleared. The constructor runs
 * on the UI thread and needs a view tree that holds every id, and unbind can succeed only once per
 * instance.
 */
package pl.brarelor.angler.ui.fragments.Pozostale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class PozostaleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PozostaleFragment target;

  /**
   * Each of these is held only so unbind can remove that view's listener.
   */
  private View dragonView;
  private View pzwView;
  private View tapetyView;
  private View oaplikacjiView;

  @UiThread
  public PozostaleFragment_ViewBinding(final PozostaleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.niezb = Utils.findRequiredViewAsType(source, R.id.niezb, "field 'niezb'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // A clickable view is first fetched untyped, so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.dragon, "field 'dragon' and method 'onViewClicked'");
    target.dragon = Utils.castView(view, R.id.dragon, "field 'dragon'", RelativeLayout.class);
    dragonView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap opens one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.artimg = Utils.findRequiredViewAsType(source, R.id.artimg, "field 'artimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pzw, "field 'pzw' and method 'onViewClicked'");
    target.pzw = Utils.castView(view, R.id.pzw, "field 'pzw'", LinearLayout.class);
    pzwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tapety, "field 'tapety' and method 'onViewClicked'");
    target.tapety = Utils.castView(view, R.id.tapety, "field 'tapety'", LinearLayout.class);
    tapetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oapimg = Utils.findRequiredViewAsType(source, R.id.oapimg, "field 'oapimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oaplikacji, "field 'oaplikacji' and method 'onViewClicked'");
    target.oaplikacji = Utils.castView(view, R.id.oaplikacji, "field 'oaplikacji'", LinearLayout.class);
    oaplikacjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.men2 = Utils.findRequiredViewAsType(source, R.id.men2, "field 'men2'", LinearLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.idragon = Utils.findRequiredViewAsType(source, R.id.idragon, "field 'idragon'", ImageView.class);
    target.tapetyIMG = Utils.findRequiredViewAsType(source, R.id.tapetyIMG, "field 'tapetyIMG'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PozostaleFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound if a later step fails.
    this.target = null;

    target.niezb = null;
    target.line = null;
    target.header = null;
    target.dragon = null;
    target.artimg = null;
    target.pzw = null;
    target.tapety = null;
    target.oapimg = null;
    target.oaplikacji = null;
    target.men2 = null;
    target.rel = null;
    target.idragon = null;
    target.tapetyIMG = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    dragonView.setOnClickListener(null);
    dragonView = null;
    pzwView.setOnClickListener(null);
    pzwView = null;
    tapetyView.setOnClickListener(null);
    tapetyView = null;
    oaplikacjiView.setOnClickListener(null);
    oaplikacjiView = null;
  }
}
