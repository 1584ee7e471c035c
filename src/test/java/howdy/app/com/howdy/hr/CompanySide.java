package howdy.app.com.howdy.hr;

/**
 * JUnit category of the tests of the home screen's company side, which only the app built as
 * com.app.credcv has: pom.xml leaves them out of the other builds.
 */
public interface CompanySide {
}
