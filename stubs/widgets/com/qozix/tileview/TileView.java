/*
 * Stand-in for the TileView library, which no package registry serves: a ViewGroup that lays its
 * children out at the size they are added with, scales them by the current scale (kept within
 * the scale limits) and pans them by dragging, with only the members this app calls.
 */
package com.qozix.tileview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

public class TileView extends ViewGroup {

    private int baseWidth;
    private int baseHeight;
    private double minScale = 0;
    private double maxScale = 1;
    private double scale = 1;

    private final GestureDetector panDetector;
    private final ScaleGestureDetector scaleDetector;

    public TileView(Context context) {
        super(context);
        // Only dragging pans in this stub; the TileView library also flings on a fast swipe and
        // zooms on a double tap.
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy((int) dx, (int) dy);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
        requestLayout();
    }

    public void setScaleLimits(double min, double max) {
        minScale = min;
        maxScale = max;
        setScale(scale);
    }

    public void setScale(double newScale) {
        scale = Math.max(minScale, Math.min(maxScale, newScale));
        for (int i = 0; i < getChildCount(); i++) {
            scaleChild(getChildAt(i));
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        scaleChild(child);
    }

    private void scaleChild(View child) {
        child.setPivotX(0);
        child.setPivotY(0);
        child.setScaleX((float) scale);
        child.setScaleY((float) scale);
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, (int) (baseWidth * scale) - getWidth());
        int maxY = Math.max(0, (int) (baseHeight * scale) - getHeight());
        super.scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(baseWidth, widthMeasureSpec), resolveSize(baseHeight, heightMeasureSpec));
    }

    /**
     * No map tiles are drawn here, only the added child views, whereas the library renders tile
     * bitmaps from its detail levels.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
