/*
 * Renders a floor map into a bitmap on a background thread from one Map argument, which supplies
 * labels, company table layouts, sizes and the focused company id. Every coordinate and size is
 * doubled, so the bitmap is twice the map's width and height. Labels are drawn first in black.
 * Each table is then filled with one of three colors, chosen in order by whether its company is
 * the focus, is selected after the shared filter runs over the company data, or neither, and the
 * company name is drawn over it in white.
 */
package com.syravel.expo_app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.Layout;
import com.syravel.expo_app.objects.Map;
import com.syravel.expo_app.objects.MapLabel;
import com.syravel.expo_app.objects.MapPoint;

import java.util.List;

public class MapUtils extends AsyncTask<Map, Void, Bitmap> {
    private static final String TAG = "MapUtils";

    /**
     * Company id to highlight; it is -1 until doInBackground copies the Map's focus id.
     */
    private int mapFocusId;

    public MapUtils(){
        mapFocusId = -1;
    }

    //true when no company data is loaded, or when a selected company has this id
    private boolean isFiltered(int id)
    {
        DataHolder holder = DataHolder.getInstance();
        List<Company> companies = holder.getCompanyData();
        // With no company data, every table counts as selected and gets the second color.
        if(companies == null) return true;
        for(Company company : companies)
        {
            if(company.getId() == id && company.isSelected())
                return true;
        }
        return false;
    }

    private boolean isMapFocus(int id)
    {
        return id == mapFocusId;
    }

    @Override
    protected Bitmap doInBackground(Map... params) {
        Log.d(TAG, "Drawing Map");
        // Only the first Map argument is read.
        mapFocusId = params[0].getFocusId();
        List<Layout> layouts = params[0].getLayouts();
        List<MapLabel> labels = params[0].getCurrentLabels();
        int width = params[0].getWidth();
        int height = params[0].getHeight();
        int table_width = params[0].getTableWidth();
        int table_height = params[0].getTableHeight();
        Log.d(TAG, "Map not null");
        Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_4444);
        DataHolder holder = DataHolder.getInstance();
        CompanyFilter filter = holder.getCompanyFilter();
        List<Company> companies = holder.getCompanyData();
        if(companies != null)
        {
            // Runs before any drawing, so whatever the filter changes on these Company objects is
            // in place when isFiltered reads their selected flags.
            filter.filterListData(companies);
        }

        Canvas canvas = new Canvas(bitmap);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setLinearText(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(32);

        Log.d(TAG, "labels: " + labels.size());
        for (MapLabel mapLabel : labels)
        {
            String text = mapLabel.getText();
            // Each label box is twice the table width and centers its text within that width.
            StaticLayout label = new StaticLayout(text, textPaint, table_width * 2, android.text.Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
            canvas.save();
            canvas.translate(mapLabel.getX() * 2.0F, mapLabel.getY() * 2.0F);
            label.draw(canvas);
            canvas.restore();
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16);
        for(Layout layout : layouts)
        {
            String name = layout.getCompanyName();
            Paint background = new Paint();
            // Focus wins over selection: a focused company gets the focus color even when it is
            // also selected.
            if(isMapFocus(layout.getCompanyId()))
            {
                background.setColor(0xFF0D47A1);
            }
            else if(isFiltered(layout.getCompanyId()))
            {
                background.setColor(0xFFF06A00);
            }
            else
            {
                background.setColor(0xFF4C4C4C);
            }
            List<MapPoint> locations = layout.getCurrentLocations();
            for(MapPoint location : locations)
            {
                StaticLayout table = new StaticLayout(name, textPaint, table_width * 2, android.text.Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                canvas.save();
                // The offset is the doubled map position plus three quarters of the table size in
                // integer arithmetic: a point at (100, 50) with a 40 by 20 table starts at (230,
                // 115).
                canvas.translate(location.getX() * 2.0F + table_width * 3 / 4, location.getY() * 2.0F + table_height * 3 / 4);
                // The rectangle is drawn in translated coordinates, so it spans twice the table
                // size from that offset, and the name is drawn over it.
                canvas.drawRect(0, 0, table_width * 2, table_height * 2, background);
                table.draw(canvas);
                canvas.restore();
            }

        }
        return bitmap;
    }
}
