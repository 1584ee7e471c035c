package howdy.app.com.howdy.adapters;

/**
 * The donor row of a profile: blood donor and organ donor codes and the profile's id.
 */
public class ProfileBloodobject {

    public String blood_donor;
    public String organdonar;
    public String about_meid;

    public ProfileBloodobject(String blood_donor, String organdonar, String about_meid) {
        this.blood_donor = blood_donor;
        this.organdonar = organdonar;
        this.about_meid = about_meid;
    }

    public String getBlood_donor() {
        return blood_donor;
    }

    public String getOrgandonar() {
        return organdonar;
    }

    public String getAbout_meid() {
        return about_meid;
    }
}
