/*
 * Looks up each of EdytujRybeActivity's views by id, casts it to its field's type and stores it in
 * the activity. It then gives five of those views a click listener that hands the tapped view to
 * onViewClicked. The constructor does all of this at once, so the layout must already be set.
 * unbind reverses it and may run only once per binding, since it nulls the target it checks.
 */
package pl.brarelor.angler.ui.activity.dziennik.EdytujRybe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

/**
 * Binds EdytujRybeActivity's views and routes clicks on imageBtn, cancelBtn, saveBtn, back and
 * fishButton to onViewClicked. unbind undoes both.
 */
public class EdytujRybeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private EdytujRybeActivity target;
  /**
   * The five clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View imageBtnView;
  private View cancelBtnView;
  private View saveBtnView;
  private View backView;
  private View fishButtonView;

  @UiThread
  public EdytujRybeActivity_ViewBinding(EdytujRybeActivity target) {
    // Searches the window's decor view, which covers the whole screen, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdytujRybeActivity_ViewBinding(final EdytujRybeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not a Button; the description strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.imageBtn, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.imageBtn, "field 'imageBtn'", Button.class);
    imageBtnView = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // handled the first, so a quick double tap reaches onViewClicked once. The same method serves
    // all five clickable views and gets the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on get fields only, no listeners; each lookup throws if its id is absent
    // or the view's type differs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fish = Utils.findRequiredViewAsType(source, R.id.fish, "field 'fish'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fishButton, "field 'fishButton' and method 'onViewClicked'");
    target.fishButton = Utils.castView(view, R.id.fishButton, "field 'fishButton'", Button.class);
    fishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.gallerycount = Utils.findRequiredViewAsType(source, R.id.gallerycount, "field 'gallerycount'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdytujRybeActivity target = this.target;
    // A second unbind throws here, before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.imageBtn = null;
    target.title = null;
    target.fish = null;
    target.description = null;
    target.weight = null;
    target.length = null;
    target.cancelBtn = null;
    target.saveBtn = null;
    target.back = null;
    target.fishButton = null;
    target.scroll = null;
    target.lin = null;
    target.textView4 = null;
    target.textView5 = null;
    target.myToolbar = null;
    target.gallerycount = null;
    target.thumb = null;

    // Each anonymous listener holds the activity as target, so removing the listeners breaks the
    // views' links back to it. The saved views make this possible even though the fields above are
    // already null.
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    fishButtonView.setOnClickListener(null);
    fishButtonView = null;
  }
}
