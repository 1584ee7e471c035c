package howdy.app.com.howdy.ShortVideo;

/**
 * Lets Upload_Service report a message to the screen that registered with it.
 */
public interface ServiceCallback {
    void ShowResponce(String s);
}
