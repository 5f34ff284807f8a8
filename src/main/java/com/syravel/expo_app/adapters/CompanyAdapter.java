/*
 * Feeds a list with Company rows showing name, attendance days, description, favorite state and an
 * optional show-on-map button, and draws unselected companies at half opacity. The constructor
 * gets its UserManager through the application's inject call, so the context must be an Activity
 * of an ExpoApplication. Row holders call back into the adapter. Toggling a favorite updates
 * UserManager and every loaded Company with that id, and the map button calls setMapFocus and
 * switches the MainActivity pager to item 1.
 */
package com.syravel.expo_app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.utils.ViewUtils;
import com.gc.materialdesign.views.ButtonFlat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class CompanyAdapter extends BaseAdapter {
    private static final String TAG = "CompanyAdapter";

    private LayoutInflater inflater;
    protected Context context;
    private List<Company> objects;
    private boolean showOnMapVisible;

    @Inject
    UserManager userManager;

    public CompanyAdapter(Context context, boolean showOnMapVisible) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        objects = new ArrayList<>();
        this.showOnMapVisible = showOnMapVisible;

        // If the context is not an Activity with an ExpoApplication, this throws
        // ClassCastException. userManager stays null until inject returns.
        ExpoApplication app = (ExpoApplication) ((Activity) context).getApplication();
        app.inject(this);
    }

    /**
     * Sorts the caller's list in place by name using case-sensitive String order, so "Zeta" comes
     * before "alpha", and then keeps that same list. A null name throws here. Nothing notifies the
     * list view, so it redraws only when something else triggers a refresh.
     */
    public void setData(List<Company> data) {
        Collections.sort(data, new Comparator<Company>() {
            @Override
            public int compare(Company lhs, Company rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        objects = data;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever setData reorders or replaces the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_company, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The typeface is applied on every bind, including recycled rows.
        ViewUtils.setTypeface(context, view);

        String company_name = objects.get(i).getName();

        String company_days = "Attending on: ";

        String[] days_arr = objects.get(i).getDays();
        // Joins the days with commas. For example, {"Mon", "Tue"} gives "Attending on: Mon, Tue",
        // and an empty array leaves just "Attending on: ".
        for (int j = 0; j < days_arr.length; j++ ){
            company_days += days_arr[j];

            if (j != days_arr.length - 1)
                company_days += ", ";
        }

        // Calling length() requires getDescription to return a non-null string.
        String company_description = objects.get(i).getDescription();

        // If no description is available
        if (company_description.length() == 0) {
            company_description = "No description available";
        }

        int companyId = objects.get(i).getId();
        boolean isFavorited = objects.get(i).isFavorited();

        holder.name.setText(company_name);
        holder.days.setText(company_days);
        holder.description.setText(company_description);
        // id is set before setChecked. When setChecked flips a recycled checkbox, it fires
        // favoriteCompany, and that call must see this row's company id.
        holder.id = companyId;
        holder.favoriteCheckbox.setChecked(isFavorited);

        // This only ever sets VISIBLE. When showOnMapVisible is false, the button keeps whatever
        // visibility the layout gives it.
        if (showOnMapVisible) {
            holder.showOnMapText.setVisibility(View.VISIBLE);
        }

        // Both branches run on every bind so a recycled row never keeps the previous row's
        // opacity. Below API level 11, View.setAlpha does not exist, so a one-millisecond
        // AlphaAnimation with fill-after holds the 0.5 or 1.0 value instead.
        if (!objects.get(i).isSelected()) {

            Log.d(TAG, "HELLO");
            if (Build.VERSION.SDK_INT < 11) {
                AlphaAnimation animation = new AlphaAnimation(0.5f, 0.5f);
                animation.setDuration(1);
                animation.setFillAfter(true);
                view.startAnimation(animation);
            } else {
                view.setAlpha(0.5f);
            }

        } else {
            if (Build.VERSION.SDK_INT < 11) {
                AlphaAnimation animation = new AlphaAnimation(1f, 1f);
                animation.setDuration(1);
                animation.setFillAfter(true);
                view.startAnimation(animation);
            } else {
                view.setAlpha(1.0f);
            }
        }

        return view;
    }

    class ViewHolder {
        @InjectView(R.id.company_title) TextView name;
        @InjectView(R.id.company_days) TextView days;
        @InjectView(R.id.company_description) TextView description;
        @InjectView(R.id.favorite_company_checkbox) CheckBox favoriteCheckbox;
        @InjectView(R.id.company_show_on_map_text) ButtonFlat showOnMapText;

        /**
         * Holds the company id of the row currently bound; getView rewrites it on each bind.
         */
        int id;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @OnCheckedChanged(R.id.favorite_company_checkbox)
        void favoriteCompany(boolean isChecked) {
            if (isChecked) {
                userManager.favoriteCompany(id);
            } else {
                userManager.unfavoriteCompany(id);
            }

            // Updates every loaded company with this id, so the checkbox shows the new state after
            // the row is recycled and rebound.
            for (Company company : objects) {
                if (company.getId() == id) {
                    company.setFavorited(isChecked);
                }
            }
        }

        @OnClick(R.id.company_show_on_map_text)
        void showOnMap() {
            // The cast requires the adapter's context to be a MainActivity.
            MainActivity activity = (MainActivity) context;
            activity.setMapFocus(id);

            activity.getMainPager().setCurrentItem(1);
        }
    }

}
