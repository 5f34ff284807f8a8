/*
 * Looks up the list view by id in the given source and stores it in the activity's infosessionList
 * field; reset clears that field again.
 */
package com.syravel.expo_app.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class MyInfosessionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.activities.MyInfosessionsActivity target, Object source) {
    View view;
    // Fails when the id is absent from the source, naming the field in the error.
    view = finder.findRequiredView(source, R.id.my_infosessions_list, "field 'infosessionList'");
    target.infosessionList = (ListView)view;
  }

  public static void reset(com.syravel.expo_app.activities.MyInfosessionsActivity target) {
    target.infosessionList = null;
  }
}
