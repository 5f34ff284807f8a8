/*
 * Lets the user edit their profile. onCreate fills the name and minor fields from the stored user,
 * gives each spinner its fixed list of choices and selects the saved value through setItem.
 * Pressing confirm_update collects the form into a new User, stores it locally through the user
 * manager, then sends it as JSON with the user's token; the first returned result decides between
 * a success toast that closes the screen and an alert.
 */
package com.syravel.expo_app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.UserSerializer;
import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.PostRequest;
import com.syravel.expo_app.objects.User;
import com.syravel.expo_app.values.SearchCategories;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateProfileActivity extends ActionBarActivity {

	@InjectView(R.id.name_edit) EditText nameEdit;
	@InjectView(R.id.graduation_edit) Spinner graduationSpinner;
	@InjectView(R.id.degree_spinner) Spinner degreeSpinner;
	@InjectView(R.id.major_spinner) Spinner majorSpinner;
	@InjectView(R.id.minor_spinner) EditText minorEditText;
	@InjectView(R.id.workauth_spinner) Spinner workauthSpinner;

	/**
	 * Serializes User through UserSerializer, so the JSON sent in onClick follows that adapter's
	 * layout rather than Gson's default field mapping.
	 */
	Gson gson = new GsonBuilder().registerTypeAdapter(User.class, new UserSerializer()).create();
    @Inject AuthApi api;
    @Inject UserManager userManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_profile);
        ButterKnife.inject(this);
        ExpoApplication application = (ExpoApplication)getApplication();
        // Both injections precede the reads of userManager and of the widgets that follow.
        application.inject(this);

        User user = userManager.getUser();
        nameEdit.setText(user.getName());
        minorEditText.setText(user.getMinor());

        // Establish the adapters
        ArrayAdapter<String> degreeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SearchCategories.degrees);
	    ArrayAdapter<String> majorsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SearchCategories.majorsRegistration);
	    ArrayAdapter<String> graduationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SearchCategories.graduation);
	    ArrayAdapter<String> workauthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SearchCategories.workauthRegistration);

	    // set adapters
	    degreeSpinner.setAdapter(degreeAdapter);
	    majorSpinner.setAdapter(majorsAdapter);
	    graduationSpinner.setAdapter(graduationAdapter);
	    workauthSpinner.setAdapter(workauthAdapter);

	    // Set items that are currently saved in the user manager
	    setItem(degreeSpinner, user.getDegree());
	    setItem(majorSpinner, user.getMajor());
	    setItem(graduationSpinner, user.getGraduation());
	    setItem(workauthSpinner, user.getWorkauth());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Linear search for an item equal to itemName, compared case-sensitively; a null name or no
	 * match leaves the spinner's current selection. Example: items [A, B, C] with itemName B
	 * select position 1.
	 */
	private void setItem(Spinner spinner, String itemName)
	{
		if (itemName != null) {
	        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
	            String spinnerItemName = (String)spinner.getItemAtPosition(i);
	            if (itemName.equals(spinnerItemName))
	            {
	                spinner.setSelection(i);
	                break;
	            } 
	        }
		}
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

	@OnClick(R.id.confirm_update)
    void onClick() {
    	// Kept in a local because inside the anonymous Action1 classes below, this refers to the
    	// callback, not the activity.
    	final Activity activity = this;
        String name = nameEdit.getText().toString();
        // The casts hold because every spinner's adapter was built from String lists in onCreate.
        String graduation = (String) graduationSpinner.getSelectedItem();
        String degree = (String) degreeSpinner.getSelectedItem();
        String major = (String) majorSpinner.getSelectedItem();
        String minor = minorEditText.getText().toString();
        String workauth = (String) workauthSpinner.getSelectedItem();
        User user = new User("", "", name, graduation, degree, major, minor, workauth);
        // The local profile is replaced before the request is sent, so it keeps the new values
        // whatever the server answers.
        userManager.updateProfile(user);

        // Results are handled on the main thread so the toast, crouton and finish run on the UI
        // thread.
        api.updateProfile("update_profile", gson.toJson(user), userManager.getUser().getToken(), true)
    	.observeOn(AndroidSchedulers.mainThread())
    	.subscribe(new Action1<List<PostRequest>>() {
		@Override
		public void call(List<PostRequest> requests) {
			// Only the first result is read; its isSuccess flag alone picks the outcome.
			PostRequest request = requests.get(0);
			if (request.isSuccess()) {
				// A toast, since a crouton is never shown on a finishing activity.
				Toast.makeText(activity, "Update Successful!", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Crouton.makeText(activity, "Update Failed", Style.ALERT).show();
			}
		}
    	}, new Action1<Throwable>() {
		@Override
		public void call(Throwable throwable) {
			// String.valueOf turns a null message into the text null instead of passing null to
			// makeText.
			Crouton.makeText(activity, String.valueOf(throwable.getLocalizedMessage()), Style.ALERT).show();
		}
    	});
    }
}
