/*
 * Static helpers that walk a view tree recursively. One sets a shared typeface on every TextView.
 * The other gives every view that is not an EditText a touch listener that hides the soft
 * keyboard.
 */
package com.syravel.expo_app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Helpers applied to whole view trees: the app typeface, and hiding the keyboard on a touch
 * outside a text field.
 */
public class ViewUtils {

    /**
     * Loaded on first use and shared by every later call, so the font file is read once per
     * process.
     */
    private static Typeface typeface;

    /**
     * Sets the app typeface (assets fonts/Roboto-Light.ttf) on every text view in the tree.
     */
    public static void setTypeface(Context context, View view) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        }
        // Buttons, check boxes and edit texts are TextViews too, so they get the font as well.
        // Views that are neither a TextView nor a ViewGroup are skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTypeface(context, group.getChildAt(i));
            }
        }
    }

    /**
     * Makes a touch on any view of the tree that is not a text field hide the soft keyboard.
     */
    public static void setupUI(final Activity activity, View view) {
        // Any touch listener the view already had is replaced by this one.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View focused = activity.getCurrentFocus();
                    // With nothing focused there is no window token to pass, so the touch does
                    // nothing.
                    if (focused != null) {
                        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view.
                    return false;
                }
            });
        }
        // Containers get a listener of their own and also pass the setup on to each child, so the
        // whole tree is covered.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(activity, group.getChildAt(i));
            }
        }
    }
}
