/*
 * Shows a list of Faq entries, each with a title, a body and an image that Picasso loads from a
 * URL. setData swaps in a new list and refreshes the view. getView reuses row views through a
 * ViewHolder stored in each view's tag.
 */
package com.syravel.expo_app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.objects.Faq;
import com.syravel.expo_app.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends BaseAdapter {
    private static final String TAG = "FaqAdapter";

    private LayoutInflater inflater;

    private List<Faq> objects;
    private Context context;

    public FaqAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        objects = new ArrayList<>();
    }

    public void setData(List<Faq> data) {
        // Keeps the caller's list itself, in the caller's order. A null list makes the next
        // getCount throw.
        objects = data;
        Log.d(TAG, "FAQ DATA SET");

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Faq getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across setData calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_faq, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ViewUtils.setTypeface(context, view);

        String title_text = objects.get(i).getTitle();
        String body_text = objects.get(i).getBody();

        holder.title_view.setText(title_text);
        holder.body_view.setText(body_text);

        // A target width of 100 with height 0 makes Picasso scale the image while keeping its
        // aspect ratio. Picasso loads in the background and replaces any pending request for a
        // recycled ImageView.
        Picasso.with(context).load(objects.get(i).getDrawableUrl()).resize(100, 0).into(holder.drawable_view);

        return view;
    }

    class ViewHolder {
        @InjectView(R.id.info_list_element_drawable) ImageView drawable_view;
        @InjectView(R.id.info_list_element_title) TextView title_view;
        @InjectView(R.id.info_list_element_body) TextView body_view;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }
}
