package howdy.app.com.howdy.session;

/**
 * Image helper. Edit_Event_Title declares a field of this type but calls nothing on it, so it has
 * no members yet.
 */
public class ImageLoadingUtils {
}
