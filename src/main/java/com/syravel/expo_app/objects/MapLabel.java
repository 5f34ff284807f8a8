/*
 * A row letter or column number drawn along the map edge; isRow picks which axis its text sets.
 */
package com.syravel.expo_app.objects;

import java.util.HashMap;

public class MapLabel {
    private String text;
    private boolean isRow;
    HashMap<String, Integer> letterToNum;
    private int WIDTH = 850;
    private int HEIGHT = 1720;
    private int TABLE_WIDTH = 72;
    private int TABLE_HEIGHT = 40;
    private int H_PADDING = 10;
    private int V_PADDING = 30;


    public MapLabel(String text, boolean isRow) {
        this.text = text;
        this.isRow = isRow;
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
        if(isRow) {
            return 0;
        }

        // Each column step is 72 + 10 = 82 units, plus an offset of 144 / 5 = 28, so label "3"
        // lands at x = 274. text must be numeric here.
        return Integer.parseInt(text) * (H_PADDING + TABLE_WIDTH) + TABLE_WIDTH * 2 / 5;

    }
    public int getY() {
        if(!isRow) {
            return 20;
        }

        // Rows step by 40 + 30 = 70, plus 80 / 5 = 16, so "C" (3) lands at y = 226. Letters
        // outside A to K have no entry, and unboxing the null throws.
        return letterToNum.get(text) * (V_PADDING + TABLE_HEIGHT) + TABLE_HEIGHT * 2 / 5;
    }
    public String getText() {
        return text;
    }
}
