/*
 * Mutable holder for one filter choice: its name and whether it is checked.
 */
package com.syravel.expo_app.objects;

/**
 * One choice of a filter category, with whether it is checked.
 */
public class SearchObject {

    private String itemName;
    private boolean checked;

    public SearchObject(String itemName, boolean checked) {
        this.itemName = itemName;
        this.checked = checked;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the checked flag changes after construction; the name stays fixed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
