package howdy.app.com.howdy.adapters;

/**
 * One follower or followed user: user id, name, organization and avatar URL. FollowListAdapter
 * reads the fields directly.
 */
public class FollowListModel {

    String id;
    String first_name;
    String organization;
    String s3_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setS3_url(String s3_url) {
        this.s3_url = s3_url;
    }
}
