package howdy.app.com.howdy.helpers.spinner;

import java.util.List;

/**
 * Told when the user has chosen in a SingleSpinnerSearch or MultiSpinnerSearch. items is the whole
 * list given to setItems; the chosen ones are those with isSelected().
 */
public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
