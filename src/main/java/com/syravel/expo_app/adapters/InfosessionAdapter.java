/*
 * Supplies InfoSession rows to a StickyListHeaders list, grouped under one header per time
 * section. setData sorts sessions by time section and records a header id for each section;
 * getHeaderId gives every row in a section that same id, so the rows share one sticky header. The
 * constructor injects UserManager through the application, so the context must be an Activity of
 * an ExpoApplication. Toggling a row's checkbox updates UserManager and every loaded session with
 * that id.
 */
package com.syravel.expo_app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InfosessionAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private static final String TAG = "InfosessionAdapter";

    private Context context;
    private LayoutInflater inflater;
    private List<InfoSession> infosessions;
    /**
     * Maps each time-section string to the id of one session in that section; setData fills it,
     * and getHeaderId reads it.
     */
    private HashMap<String, Long> headers;

    @Inject
    UserManager userManager;

    public InfosessionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        infosessions = new ArrayList<>();
        headers = new HashMap<>();

        // Throws ClassCastException unless the context is an Activity whose application is an
        // ExpoApplication. userManager is set only after inject returns.
        ExpoApplication app = (ExpoApplication) ((Activity) context).getApplication();
        app.inject(this);
    }

    public void setData(List<InfoSession> data) {
        // Stores the caller's list first. The sort below works in place on that same list, so the
        // stored list ends up sorted too.
        this.infosessions = data;

        Collections.sort(data, new Comparator<InfoSession>() {
            @Override
            public int compare(InfoSession lhs, InfoSession rhs) {
                // Orders sessions by plain String comparison of their time sections, for example
                // "10:00" before "11:30", so each section's rows are contiguous.
                return lhs.getTimeSection().compareTo(rhs.getTimeSection());
            }
        });
        for (InfoSession infoSession : data) {
            // A later session in the same section overwrites the earlier entry. For example,
            // sessions with ids 3 and then 7 in "10:00" leave 7 as that section's header id.
            headers.put(infoSession.getTimeSection(), (long) infoSession.getId());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infosessions.size();
    }

    @Override
    public Object getItem(int i) {
        return infosessions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever setData reorders or replaces the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_infosession, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ViewUtils.setTypeface(context, view);

        InfoSession infoSession = infosessions.get(i);
        // id is set before setChecked. If setChecked changes a recycled checkbox, it triggers
        // favoriteInfosession, and that call must use this row's session id.
        holder.id = infoSession.getId();

        holder.titleText.setText(infoSession.getName());
        holder.locationText.setText(infoSession.getLocation());
        holder.favoriteCheckbox.setChecked(infoSession.isFavorited());
        Log.d(TAG, "Setting infosession element for: " + infoSession.getName());

        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_header_infosession, viewGroup, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header shows the time section of the row at this position. Because of the sort, this
        // matches every row in its group.
        String headerText = infosessions.get(position).getTimeSection();
        holder.timeText.setText(headerText);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String section = infosessions.get(position).getTimeSection();
        // Unboxes the stored Long. Every section in the current list was put by setData, so the
        // lookup finds an entry for any valid position.
        return headers.get(section);
    }

    class ViewHolder {
        @InjectView(R.id.infosession_title_text) TextView titleText;
        @InjectView(R.id.infosession_location_text) TextView locationText;
        @InjectView(R.id.favorite_infosession_checkbox) CheckBox favoriteCheckbox;

        /**
         * Holds the session id of the row currently bound; getView rewrites it on every bind.
         */
        int id;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @OnCheckedChanged(R.id.favorite_infosession_checkbox)
        void favoriteInfosession(boolean isChecked) {
            if (isChecked) {
                userManager.favoriteInfosession(id);
            } else {
                userManager.unfavoriteInfosession(id);
            }

            // Marks every loaded session with this id, so the checkbox shows the new state when
            // the row is recycled and bound again.
            for (InfoSession infosession : infosessions) {
                if (infosession.getId() == id) {
                    infosession.setFavorited(isChecked);
                }
            }
        }

    }

    class HeaderViewHolder {
        @InjectView(R.id.header_time_text) TextView timeText;

        HeaderViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

    }

}
