/*
 * Binds the registration layout's views into RegistrationFragment's fields, wires the confirm
 * button, and can clear those fields again. inject looks up each view by id in source through the
 * Finder, casts it to the field's widget type and assigns it. reset nulls the same nine fields so
 * the fragment drops its view references. inject must run after the layout is inflated, because
 * every id is required.
 */
package com.syravel.expo_app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syravel.expo_app.R;

/** View injector for com.syravel.expo_app.fragments.RegistrationFragment */
public class RegistrationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegistrationFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent; the cast that follows
    // throws ClassCastException if the widget has another type.
    view = finder.findRequiredView(source, R.id.netid_edit, "field 'netIdEdit'");
    target.netIdEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_password_edit, "field 'confirmEdit'");
    target.confirmEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.graduation_edit, "field 'graduationSpinner'");
    target.graduationSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.degree_spinner, "field 'degreeSpinner'");
    target.degreeSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.major_spinner, "field 'majorSpinner'");
    target.majorSpinner = (Spinner) view;
    // The minor_spinner id is assigned to an EditText field, so the layout must hold an EditText
    // under that id or the cast throws.
    view = finder.findRequiredView(source, R.id.minor_spinner, "field 'minorEditText'");
    target.minorEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.workauth_spinner, "field 'workauthSpinner'");
    target.workauthSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.confirm_registration, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the previous one is released, so a
    // rapid double tap reaches onClick once rather than sending two registrations.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only field references are cleared here; the click listener set in inject stays on the button.
   */
  public static void reset(RegistrationFragment target) {
    target.netIdEdit = null;
    target.passwordEdit = null;
    target.confirmEdit = null;
    target.nameEdit = null;
    target.graduationSpinner = null;
    target.degreeSpinner = null;
    target.majorSpinner = null;
    target.minorEditText = null;
    target.workauthSpinner = null;
  }
}
