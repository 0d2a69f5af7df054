/*
 * Looks up the weather screen's views by resource id and stores each one in the matching field of
 * a WeatherActivity. It also wires a tap on the city label to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. unbind() later nulls every field the constructor set and removes the click
 * listener, so the views can be released with the screen; it may be called only once per binding.
 */
package pl.brarelor.angler.ui.activity.Weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.brarelor.angler.R;

public class WeatherActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); once it is null, the binding counts as cleared.
   */
  private WeatherActivity target;

  /**
   * The city view, kept so that unbind() can detach the click listener set on it.
   */
  private View view7f080064;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // Uses the whole window as the search root, so the activity must already have called
    // setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The city view is both stored in a field and given a listener, so it is found once and then
    // cast in a separate step.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    view7f080064 = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The rest are plain field bindings with no listener; each lookup is independent of the
    // others.
    target.branieIMG = Utils.findRequiredViewAsType(source, R.id.branieIMG, "field 'branieIMG'", ImageView.class);
    target.fazid = Utils.findRequiredViewAsType(source, R.id.fazid, "field 'fazid'", ImageView.class);
    target.sectionweather = Utils.findRequiredViewAsType(source, R.id.sectionweather, "field 'sectionweather'", RelativeLayout.class);
    target.txtbranie = Utils.findRequiredViewAsType(source, R.id.txtbranie, "field 'txtbranie'", TextView.class);
    target.txtfazz = Utils.findRequiredViewAsType(source, R.id.txtfazz, "field 'txtfazz'", TextView.class);
    target.br = Utils.findRequiredViewAsType(source, R.id.br, "field 'br'", TextView.class);
    target.faz = Utils.findRequiredViewAsType(source, R.id.faz, "field 'faz'", TextView.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    target.tempIMG = Utils.findRequiredViewAsType(source, R.id.tempIMG, "field 'tempIMG'", ImageView.class);
    target.txttemp = Utils.findRequiredViewAsType(source, R.id.txttemp, "field 'txttemp'", TextView.class);
    target.temmp = Utils.findRequiredViewAsType(source, R.id.temmp, "field 'temmp'", RelativeLayout.class);
    target.pog = Utils.findRequiredViewAsType(source, R.id.pog, "field 'pog'", TextView.class);
    target.pogid = Utils.findRequiredViewAsType(source, R.id.pogid, "field 'pogid'", ImageView.class);
    target.txtpog = Utils.findRequiredViewAsType(source, R.id.txtpog, "field 'txtpog'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.wiatr1 = Utils.findRequiredViewAsType(source, R.id.wiatr1, "field 'wiatr1'", TextView.class);
    target.wiatr = Utils.findRequiredViewAsType(source, R.id.wiatr, "field 'wiatr'", ImageView.class);
    target.wiatrtxt = Utils.findRequiredViewAsType(source, R.id.wiatrtxt, "field 'wiatrtxt'", TextView.class);
    target.opady1 = Utils.findRequiredViewAsType(source, R.id.opady1, "field 'opady1'", TextView.class);
    target.rain = Utils.findRequiredViewAsType(source, R.id.rain, "field 'rain'", ImageView.class);
    target.raintxt = Utils.findRequiredViewAsType(source, R.id.raintxt, "field 'raintxt'", TextView.class);
    target.cis1 = Utils.findRequiredViewAsType(source, R.id.cis1, "field 'cis1'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", ImageView.class);
    target.pressuretxt = Utils.findRequiredViewAsType(source, R.id.pressuretxt, "field 'pressuretxt'", TextView.class);
    target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow1'", TableRow.class);
    target.wsch1 = Utils.findRequiredViewAsType(source, R.id.wsch1, "field 'wsch1'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.starttxt = Utils.findRequiredViewAsType(source, R.id.starttxt, "field 'starttxt'", TextView.class);
    target.zach1 = Utils.findRequiredViewAsType(source, R.id.zach1, "field 'zach1'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.endtxt = Utils.findRequiredViewAsType(source, R.id.endtxt, "field 'endtxt'", TextView.class);
    target.tableRow2 = Utils.findRequiredViewAsType(source, R.id.tableRow2, "field 'tableRow2'", TableRow.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    // A second call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind() hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to views
    // of a finished layout.
    target.tabLayout = null;
    target.city = null;
    target.branieIMG = null;
    target.fazid = null;
    target.sectionweather = null;
    target.txtbranie = null;
    target.txtfazz = null;
    target.br = null;
    target.faz = null;
    target.te = null;
    target.tempIMG = null;
    target.txttemp = null;
    target.temmp = null;
    target.pog = null;
    target.pogid = null;
    target.txtpog = null;
    target.rel = null;
    target.wiatr1 = null;
    target.wiatr = null;
    target.wiatrtxt = null;
    target.opady1 = null;
    target.rain = null;
    target.raintxt = null;
    target.cis1 = null;
    target.pressure = null;
    target.pressuretxt = null;
    target.tableRow1 = null;
    target.wsch1 = null;
    target.start = null;
    target.starttxt = null;
    target.zach1 = null;
    target.end = null;
    target.endtxt = null;
    target.tableRow2 = null;
    target.lin1 = null;
    target.lin2 = null;

    // Removing the listener drops the city view's reference to the anonymous listener, which holds
    // the activity.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
