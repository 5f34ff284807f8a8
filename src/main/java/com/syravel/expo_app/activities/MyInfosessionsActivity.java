/*
 * Shows the user's favorited info sessions. onCreate binds the list, gets the injected services,
 * attaches an adapter and requests the expo; the result arrives on the main thread, where
 * updateInfosessions keeps the sessions whose ids appear in the user's preferences and passes them
 * to the adapter. A failed request shows an alert instead.
 */
package com.syravel.expo_app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.adapters.MyInfoSessionAdapter;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.objects.User;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyInfosessionsActivity extends ActionBarActivity {

	private static final String TAG = "MyInfoSessionsActivity";

	@InjectView(R.id.my_infosessions_list)
	ListView infosessionList;

    @Inject ExpoApi api;
    @Inject UserManager userManager;
	MyInfoSessionAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_infosessions);
        // View binding and service injection must both run before the adapter is attached and the
        // API is called below, since those steps use infosessionList and api.
        ButterKnife.inject(this);
        ExpoApplication application = (ExpoApplication)getApplication();
        application.inject(this);

        adapter = new MyInfoSessionAdapter(this);
        infosessionList.setAdapter(adapter);

        // Results are delivered on the main thread so that updateInfosessions can touch the
        // adapter.
        api.expo()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Action1<Expo>() {
		@Override
		public void call(Expo expo) {
			List<InfoSession> infoSessions = expo.getInfoSessions();
			updateInfosessions(infoSessions);
		}
	  }, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				Crouton.makeText(MyInfosessionsActivity.this, "Could not connect to server", Style.ALERT).show();
			}
	  });

        getSupportActionBar().setTitle("My Info Sessions");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    /**
     * For each session this searches the user's preference ids; the break stops a session being
     * added twice when its id repeats in the prefs. Example: sessions 1, 2, 3 with prefs [3, 1]
     * give [1, 3], in session order, each marked favorited; unmatched sessions keep whatever flag
     * they had.
     */
    public void updateInfosessions(List<InfoSession> infoSessions)
	{
		List<InfoSession> favoriteSessions = new ArrayList<InfoSession>();
		User user = userManager.getUser();
		for (InfoSession session : infoSessions)
		{
			for (int id : user.getInfosessionPrefs())
			{
				if (id == session.getId())
				{
					session.setFavorited(true);
					favoriteSessions.add(session);
					break;
				}
			}
		}
		adapter.setInfoSessions(favoriteSessions);
	}
}
