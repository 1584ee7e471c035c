package howdy.app.com.howdy.activity;

/**
 * One checker of an event ("user_checkers"): the checker row id, the user's id, phone number,
 * first name ("No Name" when the user has no profile) and picture.
 */
public class CheckersContactListBeanClass {

    private String first_name;
    private String id;
    private String user_id;
    private String event_id;
    private String username;
    private String image_url;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
