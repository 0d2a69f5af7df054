/*
 * Connects OAplikacjiActivity's nine @BindView fields to views under a root view and attaches
 * onViewClicked to the four clickable rows. Each required view is found, cast to its field type
 * and stored, and a missing or wrongly typed view makes Utils throw with the field description.
 * The clickable rows are also kept here so that unbind can detach their listeners. unbind clears
 * every bound field and listener, and it can run only once.
 */
package pl.brarelor.angler.ui.nav.OAplikacji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class OAplikacjiActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null until unbind clears it.
   */
  private OAplikacjiActivity target;

  private View pomocnikView;

  private View aktualizacjeView;

  private View regulaminView;

  private View politykaView;

  @UiThread
  public OAplikacjiActivity_ViewBinding(OAplikacjiActivity target) {
    // Uses the window's decor view as the root, so the activity's whole view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OAplikacjiActivity_ViewBinding(final OAplikacjiActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable row, both to cast it into the field and to attach its
    // listener.
    View view;
    target.pomocnikimg = Utils.findRequiredViewAsType(source, R.id.pomocnikimg, "field 'pomocnikimg'", ImageView.class);
    // The message names both the field and the method, so a missing id reports both bindings that
    // need it.
    view = Utils.findRequiredView(source, R.id.pomocnik, "field 'pomocnik' and method 'onViewClicked'");
    target.pomocnik = Utils.castView(view, R.id.pomocnik, "field 'pomocnik'", LinearLayout.class);
    // Kept so that unbind can still remove this row's listener after the activity's fields are set
    // to null.
    pomocnikView = view;
    // DebouncingOnClickListener filters quick repeated clicks, so a double tap starts one screen,
    // and it passes the clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aktimg = Utils.findRequiredViewAsType(source, R.id.aktimg, "field 'aktimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aktualizacje, "field 'aktualizacje' and method 'onViewClicked'");
    target.aktualizacje = Utils.castView(view, R.id.aktualizacje, "field 'aktualizacje'", LinearLayout.class);
    aktualizacjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.regimg = Utils.findRequiredViewAsType(source, R.id.regimg, "field 'regimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regulamin, "field 'regulamin' and method 'onViewClicked'");
    target.regulamin = Utils.castView(view, R.id.regulamin, "field 'regulamin'", LinearLayout.class);
    regulaminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.politykaimg = Utils.findRequiredViewAsType(source, R.id.politykaimg, "field 'politykaimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.polityka, "field 'polityka' and method 'onViewClicked'");
    target.polityka = Utils.castView(view, R.id.polityka, "field 'polityka'", LinearLayout.class);
    politykaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // men is bound as a field only and gets no click listener.
    target.men = Utils.findRequiredViewAsType(source, R.id.men, "field 'men'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OAplikacjiActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException; setting target to null first
    // marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pomocnikimg = null;
    target.pomocnik = null;
    target.aktimg = null;
    target.aktualizacje = null;
    target.regimg = null;
    target.regulamin = null;
    target.politykaimg = null;
    target.polityka = null;
    target.men = null;

    // Removing the listeners drops the anonymous click classes, which hold the activity, from the
    // rows.
    pomocnikView.setOnClickListener(null);
    pomocnikView = null;
    aktualizacjeView.setOnClickListener(null);
    aktualizacjeView = null;
    regulaminView.setOnClickListener(null);
    regulaminView = null;
    politykaView.setOnClickListener(null);
    politykaView = null;
  }
}
