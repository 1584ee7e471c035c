package howdy.app.com.howdy.adapters;

/**
 * One profile linked to the signed-in user (a relative): picture, name, relationship code and
 * user id.
 */
public class OtherProfileModel {

    public String user_image_url;
    public String first_name;
    public int relationship_id;
    public int user_id;

    public OtherProfileModel(String title, String user_image_url, String first_name, int relationship_id, int user_id) {
        this.user_image_url = user_image_url;
        this.first_name = first_name;
        this.relationship_id = relationship_id;
        this.user_id = user_id;
    }
}
