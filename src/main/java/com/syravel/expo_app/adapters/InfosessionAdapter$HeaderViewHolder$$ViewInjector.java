package com.syravel.expo_app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syravel.expo_app.R;

/**
 * Binds the header's time text view. header_time_text must exist in list_header_infosession, or
 * findRequiredView throws.
 */
public class InfosessionAdapter$HeaderViewHolder$$ViewInjector {
  /**
   * Finds the views of the target holder in {@code source}.
   */
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.adapters.InfosessionAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_time_text, "field 'timeText'");
    target.timeText = (TextView) view;
  }

  /** Resets all injected view fields to null. */
  public static void reset(com.syravel.expo_app.adapters.InfosessionAdapter.HeaderViewHolder target) {
    // Clears the field only.
    target.timeText = null;
  }
}
