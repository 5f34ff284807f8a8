/*
 * Binds the notes text field of a MyNotesActivity by id, failing if the source lacks that view,
 * and reset drops the reference again.
 */
package com.syravel.expo_app.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class MyNotesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.activities.MyNotesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notes_edit_text, "field 'notesEditText'");
    target.notesEditText = (EditText)view;
  }

  public static void reset(com.syravel.expo_app.activities.MyNotesActivity target) {
    target.notesEditText = null;
  }
}
