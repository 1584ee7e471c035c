/*
 * A plain holder for one dashboard tile, filled through its setters and read through its getters.
 * In this class the group type can only be set, not read back.
 */
package howdy.app.com.howdy.adapters;

/**
 * One tile of a group's dashboard grid: its title, icon, module key and the group it belongs to.
 */
public class GroupDashBoardModel {
    private String dashBoardTitle;
    /**
     * A drawable resource id, not an image URL.
     */
    private int dasboardImage;
    private String key;
    /**
     * Set through setgroup_type but never read in this class.
     */
    private int group_type;
    private String group_id;

    public String getDashBoardTitle() {
        return dashBoardTitle;
    }

    public void setDashBoardTitle(String dashBoardTitle) {
        this.dashBoardTitle = dashBoardTitle;
    }

    public int getDasboardImage() {
        return dasboardImage;
    }

    public void setDasboardImage(int dasboardImage) {
        this.dasboardImage = dasboardImage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The lowercase "g" in the accessor names is part of the API that callers use.
     */
    public void setgroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getgroup_id() {
        return group_id;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }
}
