package howdy.app.com.howdy.adapters;

/**
 * One media item of a post's detail: its caption and either a video URL or an image URL (the
 * other is null).
 */
public class FeedsDetailModel {

    private final String name;
    private final String video_url;
    private final String image_url;

    public FeedsDetailModel(String name, String video_url, String image_url) {
        this.name = name;
        this.video_url = video_url;
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
