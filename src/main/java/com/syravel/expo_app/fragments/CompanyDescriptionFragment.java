/*
 * Fragment that shows a company's description and days as plain text. It reads both from its
 * arguments bundle, under the keys description and days, when the view is created.
 */
package com.syravel.expo_app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.utils.ViewUtils;

public class CompanyDescriptionFragment extends Fragment{
	
	private TextView descriptionView;
	String description;
	
	private TextView daysView;
	String daysString;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_company_description, container, false);
		
		ViewUtils.setTypeface(getActivity(), v);
		
		// newInstance sets no arguments, so the caller must attach this bundle before the view is
		// created.
		Bundle params = getArguments();
		description = params.getString("description");
		daysString = params.getString("days");
		
		daysView = (TextView) v.findViewById(R.id.company_days_text);
		daysView.setText(daysString);
		
		descriptionView = (TextView) v.findViewById(R.id.company_description_text);
 		descriptionView.setText(description);
		
		return v;
	}
	
	public static CompanyDescriptionFragment newInstance() {
		return new CompanyDescriptionFragment();
	}


}
