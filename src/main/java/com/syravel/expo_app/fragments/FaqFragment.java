/*
 * Shows the list of FAQ entries. onCreateView inflates the layout, binds the list view, injects
 * the api field, starts an asynchronous faqs request and attaches an empty FaqAdapter. Each list
 * the request emits is passed to updateFaq on the main thread, which fills the adapter and
 * refreshes the list. The options menu reuses the main menu but hides its map spinner, in
 * onCreateOptionsMenu and again in onPrepareOptionsMenu.
 */
package com.syravel.expo_app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.adapters.FaqAdapter;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.objects.Faq;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FaqFragment extends Fragment {
    private final static String TAG = "FAQFragment";

    @Inject ExpoApi api;

    @InjectView(R.id.faq_list) ListView faqList;

    private FaqAdapter adapter;

    public static Fragment newInstance() {
        return new FaqFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the items already in the menu so that inflating main does not add a second copy
        // of them.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.map_spinner);
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(item);
        spinner.setVisibility(View.GONE);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.inject(this, view);

        ExpoApplication app = (ExpoApplication) getActivity().getApplication();
        // Fills the @Inject field api, which the next statement uses, so this call has to come
        // first.
        app.inject(this);
        api.faqs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Faq>>() {
            @Override
            public void call(List<Faq> faqs) {
                updateFaq(faqs);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        // The adapter is created after subscribing; this works because observeOn posts each result
        // to the main thread, where it runs only after onCreateView has returned and the adapter
        // exists.
        adapter = new FaqAdapter(getActivity());
        faqList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating on each resume makes the menu hooks above run again, so the spinner is
        // hidden whenever this fragment comes back to the front.
        this.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.map_spinner).setVisible(false);
    }

    @Subscribe
    public void updateFaq(List<Faq> faqList) {
        Log.d(TAG, "Data size: " + faqList.size());
        adapter.setData(faqList);
        adapter.notifyDataSetChanged();
    }
}
