/*
 * Connects DidianActivity's layout views to its fields and sends clicks on city_adds and back to
 * onViewClicked; unbind undoes all of it. The two-argument constructor looks up each id in source
 * and fails with the given description if a view is missing or has the wrong type. It keeps the
 * two clickable views so that unbind can remove their listeners. Binding must happen before the
 * activity uses any of these fields, and unbind can succeed only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class DidianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private DidianActivity target;

  private View cityAddsClickView;

  private View backClickView;

  public DidianActivity_ViewBinding(DidianActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DidianActivity_ViewBinding(final DidianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.city_adds, "field 'cityAdds' and method 'onViewClicked'");
    target.cityAdds = Utils.castView(view, R.id.city_adds, "field 'cityAdds'", TextView.class);
    cityAddsClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.didian = Utils.findRequiredViewAsType(source, R.id.didian, "field 'didian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
    target.dHome = Utils.findRequiredViewAsType(source, R.id.d_home, "field 'dHome'", LinearLayout.class);
    target.com = Utils.findRequiredViewAsType(source, R.id.com, "field 'com'", TextView.class);
    target.dCompany = Utils.findRequiredViewAsType(source, R.id.d_company, "field 'dCompany'", LinearLayout.class);
    target.dizhiLl = Utils.findRequiredViewAsType(source, R.id.dizhi_ll, "field 'dizhiLl'", LinearLayout.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DidianActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityAdds = null;
    target.didian = null;
    target.back = null;
    target.home = null;
    target.dHome = null;
    target.com = null;
    target.dCompany = null;
    target.dizhiLl = null;
    target.dizhi = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, since
    // those still refer to the activity.
    cityAddsClickView.setOnClickListener(null);
    cityAddsClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
