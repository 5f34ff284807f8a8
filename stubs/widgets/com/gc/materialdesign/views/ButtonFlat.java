/*
 * Stand-in for the ButtonFlat widget of the Material Design library, which no package registry
 * serves: a flat text button, with only what this app's layouts use.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFlat extends Button {

    /**
     * Draws no touch ripple, unlike the library's ButtonFlat.
     */
    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(0xFF0D47A1);
    }
}
