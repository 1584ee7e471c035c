package howdy.app.com.howdy.helpers.hashat.socicommon;

/**
 * A hashtag suggestion, held without its "#". Its text is what an ArrayAdapter shows and what
 * SocialAutoCompleteTextView puts after the "#" when it is picked.
 */
public class Hashtag {

    private final String hashtag;

    public Hashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    @Override
    public String toString() {
        return hashtag;
    }
}
