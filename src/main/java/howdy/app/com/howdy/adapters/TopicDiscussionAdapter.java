package howdy.app.com.howdy.adapters;

/**
 * Adapter type of the discussion list. CommunityActivity only declares a field of it; its list is
 * shown by DynamicListAdapter.
 */
public class TopicDiscussionAdapter {
}
