package howdy.app.com.howdy.activity;

/**
 * One media item of a post being edited: its URL and whether it is a video (1) or an image (0).
 */
public class VideoListViewr {

    private final String videovie;
    private final int mediaType;

    public VideoListViewr(String videovie, int mediaType) {
        this.videovie = videovie;
        this.mediaType = mediaType;
    }

    public String getVideovie() {
        return videovie;
    }

    public int getMediaType() {
        return mediaType;
    }
}
