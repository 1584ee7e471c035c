package howdy.app.com.howdy.adapters;

/**
 * A status comment. Only declared as the element type of FeedComments.statuscommentview, which
 * is never filled.
 */
public class StatusModel {
}
