package howdy.app.com.howdy.adapters;

/**
 * The coach row of a profile: the sub-category ids the user coaches and the profile's id.
 */
public class Profilecoachoject {

    public String ss;
    public String profileid;

    public Profilecoachoject(String ss, String profileid) {
        this.ss = ss;
        this.profileid = profileid;
    }

    public String getSs() {
        return ss;
    }

    public String getProfileid() {
        return profileid;
    }
}
