package howdy.app.com.howdy.adapters;

/**
 * One entry of an event's "speaker_details": name, organisation, avatar URL and whether the
 * speaker has a profile ("yes") in the app.
 */
public class Speakers_pojo {

    private String name;
    private String orgnaization;
    private String user_avatars;
    private String profile;
    private String is_active;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgnaization() {
        return orgnaization;
    }

    public void setOrgnaization(String orgnaization) {
        this.orgnaization = orgnaization;
    }

    public String getUser_avatars() {
        return user_avatars;
    }

    public void setUser_avatars(String user_avatars) {
        this.user_avatars = user_avatars;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getIs_active() {
        return is_active;
    }
}
