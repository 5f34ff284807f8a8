/*
 * Binds an InfosessionAdapter.ViewHolder to its row. inject finds the title, location and checkbox
 * views by id, stores them in the holder, and routes checkbox changes to favoriteInfosession.
 * reset clears the three fields.
 */
package com.syravel.expo_app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class InfosessionAdapter$ViewHolder$$ViewInjector {
  /**
   * Finds the views of the target holder in {@code source} and binds their listeners.
   */
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.adapters.InfosessionAdapter.ViewHolder target, Object source) {
    View view;
    // The lookups are required, so the row layout must contain each of these ids or injection
    // fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.infosession_title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.infosession_location_text, "field 'locationText'");
    target.locationText = (TextView) view;
    view = finder.findRequiredView(source, R.id.favorite_infosession_checkbox, "field 'favoriteCheckbox' and method 'favoriteInfosession'");
    target.favoriteCheckbox = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Only the checked state is passed on. The holder supplies the session id from its own
          // field.
          target.favoriteInfosession(p1);
        }
      });
  }

  /** Resets all injected view fields to null. */
  public static void reset(com.syravel.expo_app.adapters.InfosessionAdapter.ViewHolder target) {
    // The checked-change listener set in inject stays on the checkbox after the fields are
    // cleared.
    target.titleText = null;
    target.locationText = null;
    target.favoriteCheckbox = null;
  }
}
