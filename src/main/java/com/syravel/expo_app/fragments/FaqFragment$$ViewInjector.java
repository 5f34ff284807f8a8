/*
 * Binds the faq_list view from an inflated layout into FaqFragment.faqList, and reset sets that
 * field back to null so the fragment drops the view reference.
 */
package com.syravel.expo_app.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class FaqFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.fragments.FaqFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field 'faqList'");
    target.faqList = (ListView) view;
  }

  public static void reset(com.syravel.expo_app.fragments.FaqFragment target) {
    target.faqList = null;
  }
}
