package howdy.app.com.howdy.adapters;

/**
 * One group in GroupContactsAdapter: its title and how many contacts it holds. Nothing fills
 * these yet; the adapter only reads them.
 */
public class GroupContactsItems {

    private String groupTitle;
    private String contactsCount;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getContactsCount() {
        return contactsCount;
    }
}
