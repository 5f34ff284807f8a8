/*
 * Fixed map dimensions matching those in Map: an 850 by 1720 canvas, 72 by 40 tables and 10 units
 * of padding each way. Nothing changes them after construction.
 */
package com.syravel.expo_app.objects;

public class MapInfo {
    private int width;
    private int height;
    private int tableWidth;
    private int tableHeight;
    private int horizontalPadding;
    private int verticalPadding;

    public MapInfo() {
        width = 850;
        height = 1720;
        tableWidth = 72;
        tableHeight = 40;
        horizontalPadding = 10;
        verticalPadding = 10;
    }

    // Getters-Setters

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getTableWidth() { return tableWidth; }

    public int getTableHeight() { return tableHeight; }
}
