/*
 * Binds the infosession_list view from an inflated layout to
 * InfosessionListFragment.infosessionList as a StickyListHeadersListView, and reset sets that
 * field back to null.
 */
package com.syravel.expo_app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InfosessionListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.fragments.InfosessionListFragment target, Object source) {
    View view;
    // The description string names the field in the error that is raised when the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.infosession_list, "field 'infosessionList'");
    target.infosessionList = (StickyListHeadersListView) view;
  }

  public static void reset(com.syravel.expo_app.fragments.InfosessionListFragment target) {
    target.infosessionList = null;
  }
}
