/*
 * Edits the user's notes: onCreate fills the text field from the stored user, and onPause writes
 * the field's text back through the user manager.
 */
package com.syravel.expo_app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;

import javax.inject.Inject;

public class MyNotesActivity extends ActionBarActivity {

	@Inject
	AuthApi api;
	@Inject
	UserManager userManager;
	@InjectView(R.id.notes_edit_text) EditText notesEditText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_notes);
		ExpoApplication app = (ExpoApplication)getApplication();
		app.inject(this);
		// Injection and view binding both precede the setText below, which needs userManager and
		// notesEditText.
		ButterKnife.inject(this);

		getSupportActionBar().setTitle("My Notes");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		notesEditText.setText(userManager.getUser().getNotes());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause, so the text is written back whenever the screen is left, including
		// when the home button finishes the activity.
		userManager.setNotes(notesEditText.getText().toString());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case android.R.id.home:
		        finish();
		    return true;
			default:
			    return super.onOptionsItemSelected(item);
		}
	}
}
