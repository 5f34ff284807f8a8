/*
 * Fragment that lists a company's employment details in five text views: majors, positions,
 * classes, work authorization and regions. Each value is read as a string array from the arguments
 * bundle. setInfo turns each array into one line with a bold label, so the arguments must hold all
 * five arrays before the view is created.
 */
package com.syravel.expo_app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.utils.ViewUtils;

public class CompanyEmploymentInfoFragment extends Fragment {

	String[] majors;
	String[] positions;
	String[] classes;
	String[] workauth;
	String[] regions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_company_employment_info,
				container, false);

		ViewUtils.setTypeface(getActivity(), v);

		Bundle params = getArguments();

		majors = params.getStringArray("majors");
		positions = params.getStringArray("positions");
		classes = params.getStringArray("classes");
		workauth = params.getStringArray("workauth");
		regions = params.getStringArray("regions");

		TextView majorsView = (TextView) v
				.findViewById(R.id.company_majors_text);
		TextView positionsView = (TextView) v
				.findViewById(R.id.company_positions_text);
		TextView classesView = (TextView) v
				.findViewById(R.id.company_classes_text);
		TextView workauthView = (TextView) v
				.findViewById(R.id.company_workauth_text);
		TextView regionsView = (TextView) v
				.findViewById(R.id.company_regions_text);

		setInfo("Majors", majors, majorsView);
		setInfo("Positions", positions, positionsView);
		setInfo("Classes", classes, classesView);
		setInfo("Work Authorization Required", workauth, workauthView);
		setInfo("Regions", regions, regionsView);

		return v;
	}

	/**
	 * Builds "Label: a, b, c" by joining the items with commas and leaving no trailing separator.
	 * An empty array gives just "Label: ". Example: category Majors with {CS, EE} gives "Majors:
	 * CS, EE" followed by a newline.
	 */
	private void setInfo(String category, String[] data, TextView textView) {
		String text = category + ": ";
		
		for (int i = 0; i < data.length; i++) {
			if (i != data.length - 1) {
				text = text + data[i] + ", ";
			} else {
				text = text + data[i];
			}
		}
		
		// Bold the category label including its colon
		SpannableStringBuilder builder = new SpannableStringBuilder(text + "\n");
		// For Majors, length 6 gives the range 0 to 7 with the end exclusive, which stops before
		// the space. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge unbolded.
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, category.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(builder);
	}
	
	public static CompanyEmploymentInfoFragment newInstance() {
		return new CompanyEmploymentInfoFragment();
	}
}
