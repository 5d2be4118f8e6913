package models;

/**
 * One kind of place in the nearby grid: its place type, icon, the name shown and searched for, and
 * its search keyword.
 */
public class PlaceItem {
    public String type;
    public int iconRes;
    public String name;
    public String keyword;

    public PlaceItem(String type, int iconRes, String name, String keyword) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.keyword = keyword;
    }
}
