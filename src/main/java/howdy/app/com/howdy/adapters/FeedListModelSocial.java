/*
 * Carries the data for one entry in a social list, such as a user's profile, counts, friend data
 * and post lists, with getters and setters over stored fields. It has two independent ways to
 * build it. A four-argument constructor sets only the id and status fields, and an
 * eighteen-argument constructor sets everything else. Collections and JSON values are stored and
 * returned by reference, so changes made through a getter's result or to an argument after
 * construction are visible through this object. Apart from setFollow returning its argument, no
 * method does more than read or write one field.
 */
package howdy.app.com.howdy.adapters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields a constructor does not set stay null, except postList and postListfriend, which start as
 * empty lists. Which fields are filled therefore depends on which constructor built the object.
 */
public class FeedListModelSocial {
    /**
     * Three fields are declared in one statement. followers_count and following_count are Strings,
     * so any numeric use needs parsing.
     */
    private String other_id,followers_count,following_count;
    private String other_user_friend_social;
    private String other_user_id_detail;
    private String user_id_detail;
    private String statusotherdetail;

    private String profile_url,organization,first_name;
    private String following;
    private String followers;
    private String user_friend;
    private String follow;
    private String sociallistid;

    /**
     * user_friendlist, object and the fields below have no access modifier, so same-package code
     * can reach them without the accessors.
     */
    ArrayList<JSONObject> user_friendlist;
    JSONObject object;

    /**
     * These JSONArrays sit beside their String counterparts other_user_friend_social and
     * user_friend, and each pair is set separately. Nothing here keeps the String and the array
     * consistent.
     */
    JSONArray other_user_friend_social_jsonarrayy;
    JSONArray user_friend_jsonarrayy;
    /**
     * The empty-list defaults matter only for objects built with the four-argument constructor.
     * The long constructor overwrites both with whatever it is given, including null.
     */
    List<JSONObject> postList = new ArrayList<>();
    List<JSONObject> postListfriend = new ArrayList<>();

    /**
     * jsonObject and object are two separate JSONObject fields with their own accessors, and the
     * long constructor takes each as its own argument.
     */
    JSONObject jsonObject;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public String getOther_user_id_detail() {
        return other_user_id_detail;
    }

    public void setOther_user_id_detail(String other_user_id_detail) {
        this.other_user_id_detail = other_user_id_detail;
    }

    public String getUser_id_detail() {
        return user_id_detail;
    }

    public void setUser_id_detail(String user_id_detail) {
        this.user_id_detail = user_id_detail;
    }

    public String getStatusotherdetail() {
        return statusotherdetail;
    }

    public void setStatusotherdetail(String statusotherdetail) {
        this.statusotherdetail = statusotherdetail;
    }

    /**
     * Sets only these four fields. Profile strings, counts and JSON fields stay null, while
     * postList and postListfriend stay the empty lists from their declarations.
     */
    public FeedListModelSocial(String other_id, String other_user_id_detail, String user_id_detail, String statusotherdetail) {
        this.other_id = other_id;
        this.other_user_id_detail = other_user_id_detail;
        this.user_id_detail = user_id_detail;
        this.statusotherdetail = statusotherdetail;
    }

    /**
     * Assigns every field except other_id, other_user_id_detail, user_id_detail and
     * statusotherdetail, which stay null. No argument is copied or checked: for example, passing
     * null for postList leaves getPostList returning null instead of an empty list.
     */
    public FeedListModelSocial(String profile_url, String organization, String first_name, String following, String following_count, String followers, String followers_count, ArrayList<JSONObject> user_friendlist, JSONObject object, JSONObject jsonObject, String other_user_friend_social, JSONArray other_user_friend_social_jsonarrayy, String user_friend, JSONArray user_friend_jsonarrayy, String follow, String sociallistid, List<JSONObject> postList, List<JSONObject> postListfriend) {
        this.profile_url = profile_url;
        this.organization = organization;
        this.first_name = first_name;
        this.following = following;
        this.following_count = following_count;
        this.followers = followers;
        this.followers_count = followers_count;
        this.user_friendlist = user_friendlist;
        this.object = object;
        this.jsonObject = jsonObject;
        this.other_user_friend_social = other_user_friend_social;
        this.other_user_friend_social_jsonarrayy = other_user_friend_social_jsonarrayy;
        this.user_friend = user_friend;
        this.user_friend_jsonarrayy = user_friend_jsonarrayy;
        this.follow = follow;
        this.sociallistid = sociallistid;
        this.postList = postList;
        this.postListfriend = postListfriend;
    }

    /**
     * Returns the stored list, so adding to it changes this object's friend posts.
     */
    public List<JSONObject> getPostListfriend() {
        return postListfriend;
    }

    public void setPostListfriend(List<JSONObject> postListfriend) {
        this.postListfriend = postListfriend;
    }

    /**
     * Also returns the live list. It is empty only if no constructor or setter replaced the
     * default.
     */
    public List<JSONObject> getPostList() {
        return postList;
    }

    public void setPostList(List<JSONObject> postList) {
        this.postList = postList;
    }

    public String getUser_friend() {
        return user_friend;
    }

    public void setUser_friend(String user_friend) {
        this.user_friend = user_friend;
    }

    public JSONArray getUser_friend_jsonarrayy() {
        return user_friend_jsonarrayy;
    }

    public void setUser_friend_jsonarrayy(JSONArray user_friend_jsonarrayy) {
        this.user_friend_jsonarrayy = user_friend_jsonarrayy;
    }

    public String getSociallistid() {
        return sociallistid;
    }

    public void setSociallistid(String sociallistid) {
        this.sociallistid = sociallistid;
    }

    public String getFollow() {
        return follow;
    }

    /**
     * Unlike the other setters, this one returns the value it just stored, so a caller can assign
     * and use it in one expression.
     */
    public String setFollow(String follow) {
        this.follow = follow;
        return follow;
    }

    public JSONArray getOther_user_friend_social_jsonarrayy() {
        return other_user_friend_social_jsonarrayy;
    }

    public void setOther_user_friend_social_jsonarrayy(JSONArray other_user_friend_social_jsonarrayy) {
        this.other_user_friend_social_jsonarrayy = other_user_friend_social_jsonarrayy;
    }

    public String getOther_user_friend_social() {
        return other_user_friend_social;
    }

    public void setOther_user_friend_social(String other_user_friend_social) {
        this.other_user_friend_social = other_user_friend_social;
    }

    /**
     * The setters for the profile and count fields come before their getters, which start further
     * down the class.
     */
    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setFollowers_count(String followers_count) {
        this.followers_count = followers_count;
    }

    public void setUser_friendlist(ArrayList<JSONObject> user_friendlist) {
        this.user_friendlist = user_friendlist;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getOrganization() {
        return organization;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFollowing() {
        return following;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getFollowers() {
        return followers;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    /**
     * Returns the stored ArrayList reference, so changes through it affect this object, and it is
     * null if never set.
     */
    public ArrayList<JSONObject> getUser_friendlist() {
        return user_friendlist;
    }

    public JSONObject getObject() {
        return object;
    }
}
