/*
 * Binds each profile form widget of an UpdateProfileActivity to its field by id and wires clicks
 * on the confirm_update view to target.onClick. reset nulls the widget fields but leaves the click
 * listener in place.
 */
package com.syravel.expo_app.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syravel.expo_app.R;

public class UpdateProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.activities.UpdateProfileActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = (EditText)view;
    view = finder.findRequiredView(source, R.id.graduation_edit, "field 'graduationSpinner'");
    target.graduationSpinner = (Spinner)view;
    view = finder.findRequiredView(source, R.id.degree_spinner, "field 'degreeSpinner'");
    target.degreeSpinner = (Spinner)view;
    view = finder.findRequiredView(source, R.id.major_spinner, "field 'majorSpinner'");
    target.majorSpinner = (Spinner)view;
    view = finder.findRequiredView(source, R.id.minor_spinner, "field 'minorEditText'");
    target.minorEditText = (EditText)view;
    view = finder.findRequiredView(source, R.id.workauth_spinner, "field 'workauthSpinner'");
    target.workauthSpinner = (Spinner)view;
    // The description names a method rather than a field, since this view is used only for its
    // click listener and is not stored.
    view = finder.findRequiredView(source, R.id.confirm_update, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.syravel.expo_app.activities.UpdateProfileActivity target) {
    target.nameEdit = null;
    target.graduationSpinner = null;
    target.degreeSpinner = null;
    target.majorSpinner = null;
    target.minorEditText = null;
    target.workauthSpinner = null;
  }
}
