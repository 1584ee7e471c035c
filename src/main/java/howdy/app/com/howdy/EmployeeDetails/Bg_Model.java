/*
 * Holds one verification type's id, title, content, amount as text and checked flag, each through
 * a get and set pair whose names differ in case, such as getBg_id and setbg_id. The position field
 * has no accessor and can be reached only by direct field access within the package.
 */
package howdy.app.com.howdy.EmployeeDetails;

public class Bg_Model {
    String bg_title;
    String position;
    String bg_amount;
    String bg_content;
    Boolean bg_checked;
    String bg_id;


    public String getBg_id() {
        return bg_id;
    }

    public void setbg_id(String bg_id) {
        this.bg_id = bg_id;
    }

    public String getBg_title() {
        return bg_title;
    }

    public void setbg_title(String bg_title) {
        this.bg_title = bg_title;
    }


    public String getBg_content() {
        return bg_content;
    }

    public void setbg_content(String bg_content) {
        this.bg_content = bg_content;
    }

    public String getBg_amount() {
        return bg_amount;
    }

    public void setbg_amount(String bg_amount) {
        this.bg_amount = bg_amount;
    }


    public Boolean getBg_checked() {
        return bg_checked;
    }

    public void setbg_checked(Boolean bg_checked) {
        this.bg_checked = bg_checked;
    }
}
