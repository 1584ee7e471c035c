/*
 * Holds one bookable membership as plain String fields filled by setters, with no checks or
 * conversions; only the invite id, title, picture URL and first name can be read back through
 * getters.
 */
package howdy.app.com.howdy.adapters;

/**
 * One membership offered for booking on OnLoadBooking: the invite (membership) id, its member and
 * buyer, the group or class and its type, batch and title, and the member's name and picture.
 */
public class onLoadBook_Model {
    /**
     * Every id is held as a String, so ids are stored and compared as text exactly as received; a
     * field never set stays null.
     */
    private String invited_id;
    private String user_id;
    private String module_id;
    private String partner_id;
    private String to_buyer_id;
    private String batch_id;
    private String title;
    private String profile_url;
    private String module_type;
    private String first_name;

    /**
     * Returns the string given to setInvited_id, or null if it was never called.
     */
    public String getInvited_id() {
        return invited_id;
    }

    public void setInvited_id(String invited_id) {
        this.invited_id = invited_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setTo_buyer_id(String to_buyer_id) {
        this.to_buyer_id = to_buyer_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
}
