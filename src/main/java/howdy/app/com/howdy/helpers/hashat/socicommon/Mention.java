package howdy.app.com.howdy.helpers.hashat.socicommon;

/**
 * A user name suggestion for an "@" mention, held without its "@". Its text is what an
 * ArrayAdapter shows and what SocialAutoCompleteTextView puts after the "@" when it is picked.
 */
public class Mention {

    private final String username;

    public Mention(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return username;
    }
}
