package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

/**
 * One row of AttendanceList: a member's name, picture, worked and break hours and the entries
 * behind them, under the day ("key") it belongs to. Only the first row of a day carries the key;
 * a day with no entries has one row with a blank name and the server's message.
 */
public class AttendanceModel {
    private String username;
    private String profile_url;
    private String final_hrs;
    private String user_id;
    private String break_hrs;
    private String key;
    private String message;
    private JSONArray array;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getFinal_hrs() {
        return final_hrs;
    }

    public void setFinal_hrs(String final_hrs) {
        this.final_hrs = final_hrs;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBreak_hrs() {
        return break_hrs;
    }

    public void setBreak_hrs(String break_hrs) {
        this.break_hrs = break_hrs;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONArray getArray() {
        return array;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }
}
