package howdy.app.com.howdy.session;

import android.graphics.Bitmap;

/**
 * One phone contact in a pick list: name, number, photo, an id and whether its row is ticked.
 */
public class SelectUser {

    private String name;
    private String phone;
    private String email;
    private Bitmap thumb;
    private boolean checkedBox;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public boolean getCheckedBox() {
        return checkedBox;
    }

    public void setCheckedBox(boolean checkedBox) {
        this.checkedBox = checkedBox;
    }
}
