/*
 * Plain data holder for one home dashboard tile, filled through setters and read back through
 * getters.
 */
package howdy.app.com.howdy.adapters;

/**
 * One home dashboard tile: its title, the drawables of its mask, logo and icon, the badge text and
 * the module key the tile opens.
 */
public class DashBoardModel {

    private String dashBoardTitle;
    /**
     * Drawable resource ids, not image data.
     */
    private int backgroung;
    private int back_img_logo;
    private int dasboardImage;
    /**
     * Kept as a String, so the badge shows exactly the text it was given.
     */
    private String badgeCount;
    /**
     * Identifies which module the tile opens when it is tapped.
     */
    private String key;

    public String getDashBoardTitle() {
        return dashBoardTitle;
    }

    public void setDashBoardTitle(String dashBoardTitle) {
        this.dashBoardTitle = dashBoardTitle;
    }

    public int getBackgroung() {
        return backgroung;
    }

    public void setBackgroung(int backgroung) {
        this.backgroung = backgroung;
    }

    public int getBack_img_logo() {
        return back_img_logo;
    }

    public void setBack_img_logo(int back_img_logo) {
        this.back_img_logo = back_img_logo;
    }

    public int getDasboardImage() {
        return dasboardImage;
    }

    public void setDasboardImage(int dasboardImage) {
        this.dasboardImage = dasboardImage;
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
