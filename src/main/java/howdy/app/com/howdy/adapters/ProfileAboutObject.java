package howdy.app.com.howdy.adapters;

/**
 * The about row of a profile: the about text, the two privacy flags ("1" = do not send), the
 * owner's id and the saved interest string ("cat,sub,sub|cat,sub").
 */
public class ProfileAboutObject {

    public String about_me;
    /**
     * The do-not-send-mail flag.
     */
    public String mail;
    /**
     * The do-not-send-sms flag.
     */
    public String sms;
    public String about_meid;
    public String cat_id;

    public ProfileAboutObject(String about_me, String mail, String sms, String about_meid, String cat_id) {
        this.about_me = about_me;
        this.mail = mail;
        this.sms = sms;
        this.about_meid = about_meid;
        this.cat_id = cat_id;
    }

    public String getAbout_me() {
        return about_me;
    }

    public String getMail() {
        return mail;
    }

    public String getSms() {
        return sms;
    }

    public String getAbout_meid() {
        return about_meid;
    }

    public String getCat_id() {
        return cat_id;
    }
}
