package howdy.app.com.howdy.adapters;

/**
 * Adapter type of a news list. FundingActivity only declares a field of it; its pages are the
 * funding fragments.
 */
public class NewsAdapter {
}
