package howdy.app.com.howdy.adapters;

/**
 * One entry of a user's activity log: the id of the thing acted on, the user's name, the message
 * shown and the user's picture.
 */
public class ActivitiesListModel {

    private String id;
    private String name;
    private String message;
    private String image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
