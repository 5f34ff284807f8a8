/*
 * Fragment that shows the info session of one company. onCreate injects the api and reads the
 * company id from the arguments. onCreateView then requests the expo data, and on the main thread
 * receiveInfoSessions picks the session with the matching id and writes a one-line summary into
 * the text view. Errors from the request are dropped, which leaves the text as the layout set it.
 */
package com.syravel.expo_app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CompanyInfoSessionFragment extends Fragment {
	private static final String TAG = "CompanyInfoSessionFragment";
	private TextView infoText;
	private int id;
	
	@Inject ExpoApi api;
	
	public static CompanyInfoSessionFragment newInstance() {
		return new CompanyInfoSessionFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExpoApplication app = (ExpoApplication)getActivity().getApplication();
		app.inject(this);
		// The arguments must carry an int under id; if the key is missing, Bundle.getInt returns
		// 0.
		id = getArguments().getInt("id");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company_infosession, container, false);

		ViewUtils.setTypeface(getActivity(), view);
		infoText = (TextView) view.findViewById(R.id.company_infosession_text);
		
		// Results are observed on the main thread because receiveInfoSessions writes to infoText.
		api.expo()
		 .observeOn(AndroidSchedulers.mainThread())
		 .subscribe(new Action1<Expo>() {
			@Override
			public void call(Expo expo) {
				List<InfoSession> infoSessions = expo.getInfoSessions();
				receiveInfoSessions(infoSessions);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
			}
		});
		return view;
	}
	
	public void receiveInfoSessions(List<InfoSession> infoSessions) {
		Log.d(TAG, "Data size: " + infoSessions.size());
		String infoString = null;
		// Scans the whole list, so if several sessions share the id, the last one wins. No match
		// leaves infoString null, which selects the fallback text below.
		for(InfoSession infoSession : infoSessions) {
			int infoId = infoSession.getId();
			if(infoId == id) {
				infoString = createText(infoSession);
			}
		}
		if(infoString == null) {
			infoString = "No info sessions scheduled";
		}
		infoText.setText(infoString);
	}
	
	private String createText(InfoSession infoSession) {
		// Example: location Hall A, time 5-6pm and food Pizza give "Hall A at 5-6pm. Pizza".
		return infoSession.getLocation() + " at " + infoSession.getTimeSection() + ". " + infoSession.getFood();
	}
}
