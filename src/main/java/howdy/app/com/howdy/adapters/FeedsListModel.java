/*
 * Holds one feed entry: its raw JSON object plus optional video, image or stream URLs, an event
 * id, an integer tag and an expanded flag. The class also extends an ArrayList of its own type, so
 * an instance can hold other entries as list elements. Which URLs are filled depends on the
 * constructor chosen.
 */
package howdy.app.com.howdy.adapters;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedsListModel extends ArrayList<FeedsListModel> {

    private boolean expanded;
    /**
     * Only the three-argument constructor sets this, so getVideo_url is non-null only for entries
     * built that way.
     */
    private String video_url = null;
    /**
     * Set by the three-argument and the (image_url, object) constructors; there is no setter.
     */
    private String image_url = null;
    private JSONObject object;
    private String stream_url;
    /**
     * Stays 0 unless the (object, myValue) constructor or the setter sets it.
     */
    private int myValue;
    private String event_id;
    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public int getMyValue() {
        return myValue;
    }

    public void setMyValue(int myValue) {
        this.myValue = myValue;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getStream_url() {
        return stream_url;
    }

    // The video and image urls are not kept for stream entries
    public FeedsListModel(String video_url,String image_url,JSONObject object,String stream_url) {
        this.object = object;
        this.stream_url = stream_url;
    }

    public FeedsListModel(String video_url,String image_url,JSONObject object) {
        this.video_url = video_url;
        this.image_url = image_url;
        this.object = object;
    }

    public FeedsListModel(String image_url,JSONObject object) {
        this.image_url = image_url;
        this.object = object;
    }

    public FeedsListModel(JSONObject object) {
        this.object = object;
    }

    public FeedsListModel(JSONObject object,int myValue) {
        this.object = object;
        this.myValue = myValue;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public JSONObject getObject() {
        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public FeedsListModel() {
        // Boolean fields already start false, so entries made by the other constructors are
        // collapsed too.
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }}
