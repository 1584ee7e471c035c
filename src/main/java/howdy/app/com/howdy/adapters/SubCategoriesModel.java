package howdy.app.com.howdy.adapters;

import java.util.List;

/**
 * The subcategories reply read by Retrofit's Gson converter: {"data": [{"id": .., "name": ..}]}.
 */
public class SubCategoriesModel {

    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One subcategory. isSelect is not in the reply; SubCategoriesAdapter keeps the chip state in it.
     */
    public static class Datum {

        private Integer id;
        private String name;
        private boolean isSelect;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
