/*
 * Binds a FaqAdapter.ViewHolder to its row. inject looks up the image, title and body views by id
 * and stores them in the holder's fields, and reset sets those fields back to null.
 */
package com.syravel.expo_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

public class FaqAdapter$ViewHolder$$ViewInjector {
  /**
   * Finds the views of the target holder in {@code source}.
   */
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.adapters.FaqAdapter.ViewHolder target, Object source) {
    View view;
    // All three lookups are required, so the row layout must contain every one of these ids or
    // injection fails.
    view = finder.findRequiredView(source, R.id.info_list_element_drawable, "field 'drawable_view'");
    target.drawable_view = (ImageView) view;
    view = finder.findRequiredView(source, R.id.info_list_element_title, "field 'title_view'");
    target.title_view = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_list_element_body, "field 'body_view'");
    target.body_view = (TextView) view;
  }

  /** Resets all injected view fields to null. */
  public static void reset(com.syravel.expo_app.adapters.FaqAdapter.ViewHolder target) {
    target.drawable_view = null;
    target.title_view = null;
    target.body_view = null;
  }
}
