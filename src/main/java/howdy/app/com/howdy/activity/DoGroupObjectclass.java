package howdy.app.com.howdy.activity;

/**
 * One group in DoGroupListAdapter: its title, member count and whether it was invited ("1") or
 * not ("0"). Nothing fills these yet; the adapter only reads them.
 */
public class DoGroupObjectclass {

    private String title;
    private String member;
    private String invited;

    public String getTitle() {
        return title;
    }

    public String getMember() {
        return member;
    }

    public String getInvited() {
        return invited;
    }
}
