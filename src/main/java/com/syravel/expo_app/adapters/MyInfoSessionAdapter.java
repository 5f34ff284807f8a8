/*
 * List adapter that shows a user's info sessions, one recycled row per session, each with a
 * checkbox to favorite or unfavorite it. The constructor needs an Activity context because it
 * reaches the application to inject userManager. setInfoSessions replaces the backing list and
 * refreshes the list view, and getView fills a row by position. Each row's holder writes favorite
 * changes both to userManager and to the in-memory sessions that share its id.
 */
package com.syravel.expo_app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyInfoSessionAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts as an empty list, so getCount is 0 until setInfoSessions swaps in the caller's list
	 * reference.
	 */
	private List<InfoSession> infoSessions;
	
	@Inject UserManager userManager;
	
	public MyInfoSessionAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		infoSessions = new ArrayList<InfoSession>();
		// Throws ClassCastException unless the context is an Activity whose application is an
		// ExpoApplication.
		ExpoApplication app = (ExpoApplication)((Activity)context).getApplication();
		app.inject(this);
	}
	
	public void setInfoSessions(List<InfoSession> infoSessions) {
		this.infoSessions = infoSessions;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return infoSessions.size();
	}
	
	@Override
	public Object getItem(int position) {
		return infoSessions.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_my_infosession, parent, false);
			holder = new ViewHolder(convertView);
			// Keeping the holder in the tag lets recycled rows skip the view lookup on later
			// calls.
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		ViewUtils.setTypeface(context, convertView);
		
		InfoSession infoSession = infoSessions.get(position);
		// id must be set before setChecked below. setChecked can fire the checked-change listener,
		// which favorites or unfavorites by id, so setting it afterwards would send a recycled
		// row's change for the session it showed before.
		holder.id = infoSession.getId();
		holder.titleText.setText(infoSession.getName());
		holder.locationText.setText(infoSession.getLocation());
		holder.dateText.setText(infoSession.getDate());
		holder.timeText.setText(infoSession.getTimeSection());
		holder.favoriteCheckbox.setChecked(infoSession.isFavorited());
		return convertView;
	}
	
	class ViewHolder {
		@InjectView(R.id.infosession_title_text) TextView titleText;
		@InjectView(R.id.infosession_location_text) TextView locationText;
		@InjectView(R.id.infosession_date_text) TextView dateText;
		@InjectView(R.id.infosession_time_text) TextView timeText;
		@InjectView(R.id.favorite_infosession_checkbox) CheckBox favoriteCheckbox;
		int id;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
		
		@OnCheckedChanged(R.id.favorite_infosession_checkbox)
		void favoriteInfosession(boolean isChecked) {
			if(isChecked) {
				userManager.favoriteInfosession(id);
			}
			else {
				userManager.unfavoriteInfosession(id);
			}
			// Every session with the matching id is updated, so the favorited flag that getView
			// reads stays in step when the row is rebound.
			for(InfoSession session : infoSessions) {
				if(session.getId() == id) {
					session.setFavorited(isChecked);
				}
			}
		}
	}
}
