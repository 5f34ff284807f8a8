/*
 * ArrayAdapter of text items for a spinner that restyles each row the base adapter builds. The
 * closed spinner shows white text and the open drop-down list shows black text, both in the app
 * typeface from ViewUtils. The casts require the layout resources in use to produce TextView rows.
 */
package com.syravel.expo_app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syravel.expo_app.utils.ViewUtils;

public class SpinnerAdapter extends ArrayAdapter<CharSequence> {

	private Context context;

	public SpinnerAdapter(Context context, int resource,
			CharSequence[] objects) {
		super(context, resource, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView spinnerElement = (TextView) super.getView(position,
				convertView, parent);
		spinnerElement.setTextColor(Color.WHITE);
		ViewUtils.setTypeface(context, spinnerElement);
		return spinnerElement;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView dropdownView = (TextView) super.getDropDownView(position,
				convertView, parent);
		dropdownView.setTextColor(Color.BLACK);
		ViewUtils.setTypeface(context, dropdownView);
		return dropdownView;
	}

}
