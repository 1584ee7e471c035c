package howdy.app.com.howdy.adapters;

/**
 * Row type of the discussion list. CommunityActivity only declares a list of it; the rows it
 * shows are TopicListObjects in DynamicListAdapter.
 */
public class TopicDiscussionModel {
}
