package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One row of a topic chat, a birthday-wish list or a jobs list, kept as the JSON the server sent.
 * The list adapters read the row's fields from it.
 */
public class ChatListmodel {
    public JSONObject jsonObject;

    public ChatListmodel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
