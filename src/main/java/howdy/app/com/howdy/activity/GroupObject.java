package howdy.app.com.howdy.activity;

/**
 * One group row of the tickets screen when it lists groups (show_id "4"): its id, title, whether
 * it is a group ("true") or a one-to-one chat ("false"), and its chat room id.
 */
public class GroupObject {

    private String id;
    private String title;
    private String is_group;
    private String matrix_room_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getMatrix_room_id() {
        return matrix_room_id;
    }
}
