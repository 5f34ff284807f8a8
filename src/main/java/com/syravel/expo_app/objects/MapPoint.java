/*
 * One table cell on the map, given by a string such as "C4": the first character is the row letter
 * and the second is the column digit. getX and getY turn these into canvas coordinates, one grid
 * step per table plus padding.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MapPoint {
    String rowColString;
    @SerializedName("orientation")
    private String orientation;
    private int WIDTH = 850;
    private int HEIGHT = 1720;
    private int TABLE_WIDTH = 72;
    private int TABLE_HEIGHT = 40;
    private int H_PADDING = 10;
    private int V_PADDING = 30;

    HashMap<String, Integer> letterToNum;


    public MapPoint(String rowColString) {
        this.rowColString = rowColString;

        letterToNum = new HashMap<String, Integer>();
        letterToNum.put("A", 1);
        letterToNum.put("B", 2);
        letterToNum.put("C", 3);
        letterToNum.put("D", 4);
        letterToNum.put("E", 5);
        letterToNum.put("F", 6);
        letterToNum.put("G", 7);
        letterToNum.put("H", 8);
        letterToNum.put("I", 9);
        letterToNum.put("J", 10);
        letterToNum.put("K", 11);
    }

    public int getX() {
        // Only the character at index 1 is read. For "C4" this gives x = (72 + 10) × 4 = 328 and y
        // = (40 + 30) × 3 = 210.
        int col = Integer.parseInt(rowColString.substring(1,2));
        return (TABLE_WIDTH + H_PADDING) * col;
    }

    public int getY() {
        int row = letterToNum.get(rowColString.substring(0,1));
        return (TABLE_HEIGHT + V_PADDING) * row;
    }

    public String getOrientation() {
        return orientation;
    }
}
