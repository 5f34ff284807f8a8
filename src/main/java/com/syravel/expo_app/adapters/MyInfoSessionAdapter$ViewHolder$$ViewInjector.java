/*
 * Binds the views of one info-session list row to its holder. inject looks up each required view
 * in the source by id, casts it into the matching holder field, and wires the favorite checkbox so
 * its checked state goes to the holder's favoriteInfosession. reset clears the five view fields
 * again but leaves the listener on the checkbox in place.
 */
package com.syravel.expo_app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class MyInfoSessionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyInfoSessionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.infosession_title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.infosession_location_text, "field 'locationText'");
    target.locationText = (TextView) view;
    view = finder.findRequiredView(source, R.id.infosession_date_text, "field 'dateText'");
    target.dateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.infosession_time_text, "field 'timeText'");
    target.timeText = (TextView) view;
    // The description names both the field and the handler, because this one checkbox feeds the
    // favoriteCheckbox field and the favoriteInfosession callback.
    view = finder.findRequiredView(source, R.id.favorite_infosession_checkbox, "field 'favoriteCheckbox' and method 'favoriteInfosession'");
    target.favoriteCheckbox = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
          ) {
            // Only the new checked state is passed on, and the button argument is ignored. The
            // listener also fires when setChecked changes the state from code, such as when a
            // recycled row is rebound in getView.
            target.favoriteInfosession(p1);
          }
        });
  }

  public static void reset(MyInfoSessionAdapter.ViewHolder target) {
    target.titleText = null;
    target.locationText = null;
    target.dateText = null;
    target.timeText = null;
    target.favoriteCheckbox = null;
  }
}
