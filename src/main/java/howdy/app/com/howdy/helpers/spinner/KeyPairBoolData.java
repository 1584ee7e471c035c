package howdy.app.com.howdy.helpers.spinner;

/**
 * One entry of a SingleSpinnerSearch or MultiSpinnerSearch: an id, the name shown, whether it is
 * ticked, and a free extra value (for categories, their filter key).
 */
public class KeyPairBoolData {

    private long id;
    private String name;
    private boolean isSelected;
    private Object object;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
