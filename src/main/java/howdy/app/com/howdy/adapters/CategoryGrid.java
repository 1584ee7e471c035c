package howdy.app.com.howdy.adapters;

/**
 * The category grid adapter ClassExploreFragment declares a field of; nothing builds or uses one,
 * so it has no members.
 */
public class CategoryGrid {
}
