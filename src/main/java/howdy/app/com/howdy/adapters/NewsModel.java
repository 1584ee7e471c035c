package howdy.app.com.howdy.adapters;

/**
 * A news item. Only declared as the element type of lists (StoriesFragment, FundingActivity)
 * that are never filled.
 */
public class NewsModel {
}
