/*
 * Carries one tube video's data between the code that builds it and the code that shows it, as
 * plain mutable state with no checks: each setter stores its argument as given and each getter
 * returns the stored value. Nothing is derived or defaulted here, so an int field reads 0 and a
 * String field reads null until its setter has run.
 */
package howdy.app.com.howdy.adapters;

/**
 * One tube video: the status post it belongs to (id, title, like and comment counts, whether the
 * user liked it), its author, the video and cover URLs, the view count and the live flag.
 */
public class TubeVideoModel {

    /**
     * The counts are plain ints with no bounds or sign check; a count that was never set reads as
     * 0, which looks the same as a real zero.
     */
    private int likeCount;
    private int commentCount;
    private int id;
    private String userHandle;
    private int userId;
    private String title;
    private String url;
    /**
     * Kept as a String rather than a number, so it comes back exactly as it was set and any
     * formatting or parsing is left to the caller.
     */
    private String viewCount;
    /**
     * An int flag rather than a boolean: whatever number the caller stores is returned unchanged
     * by getLiked.
     */
    private int liked;
    private String mProfileUrl;
    private int foreign_id;
    private int live_flag;
    private int attachment_id;
    private String coverUrl;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(String userHandle) {
        this.userHandle = userHandle;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getmProfileUrl() {
        return mProfileUrl;
    }

    public void setmProfileUrl(String mProfileUrl) {
        this.mProfileUrl = mProfileUrl;
    }

    public void setForeign_id(int foreign_id) {
        this.foreign_id = foreign_id;
    }

    public int getLive_flag() {
        return live_flag;
    }

    public void setLive_flag(int live_flag) {
        this.live_flag = live_flag;
    }

    public void setAttachment_id(int attachment_id) {
        this.attachment_id = attachment_id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
