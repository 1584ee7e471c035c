package howdy.app.com.howdy.session;

/**
 * One group in a pick list: its name and whether its row is ticked. Nothing fills these yet;
 * SelectUserGroupAdapter only reads them.
 */
public class SelectGroupUser {

    private String name;
    private boolean checkedBox;

    public String getName() {
        return name;
    }

    public boolean getCheckedBox() {
        return checkedBox;
    }
}
