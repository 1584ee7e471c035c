package howdy.app.com.howdy.adapters;

/**
 * The coach row of a profile: the sub-category ids the user coaches and the profile's id.
 */
public class Profilecoachoject {

    public String sub_category;
    public String profileid;

    public Profilecoachoject(String sub_category, String profileid) {
        this.sub_category = sub_category;
        this.profileid = profileid;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getProfileid() {
        return profileid;
    }
}
