/*
 * Binds a CompanyAdapter.ViewHolder to its row view. inject looks up each view by id, casts it
 * into the matching holder field, and hooks the checkbox and the map button to the holder's
 * favoriteCompany and showOnMap methods. reset clears the fields again.
 */
package com.syravel.expo_app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syravel.expo_app.R;
import com.gc.materialdesign.views.ButtonFlat;

public class CompanyAdapter$ViewHolder$$ViewInjector {
  /**
   * Finds the views of the target holder in {@code source} and binds their listeners.
   */
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.adapters.CompanyAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required. If the row layout lacks one of these five ids, injection fails with
    // the quoted field description in its message.
    view = finder.findRequiredView(source, R.id.company_title, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.company_days, "field 'days'");
    target.days = (TextView) view;
    view = finder.findRequiredView(source, R.id.company_description, "field 'description'");
    target.description = (TextView) view;
    view = finder.findRequiredView(source, R.id.favorite_company_checkbox, "field 'favoriteCheckbox' and method 'favoriteCompany'");
    target.favoriteCheckbox = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Only the new checked state is passed on. The holder takes the company id from its own
          // id field, which getView sets for the row being bound.
          target.favoriteCompany(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.company_show_on_map_text, "field 'showOnMapText' and method 'showOnMap'");
    target.showOnMapText = (ButtonFlat) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showOnMap();
        }
      });
  }

  /** Resets all injected view fields to null. */
  public static void reset(com.syravel.expo_app.adapters.CompanyAdapter.ViewHolder target) {
    // Only the fields are cleared. The listeners added in inject stay attached to the views.
    target.name = null;
    target.days = null;
    target.description = null;
    target.favoriteCheckbox = null;
    target.showOnMapText = null;
  }
}
