/*
 * Wraps a list so that each created ItemSource is a ListItemSource over the inherited values.
 */
package unnamed;

import java.util.List;

public class ListDataProvider extends ValueListBase {

    public ListDataProvider(List list) {
        super(list);
    }

    @Override
    public ItemSource createItem() {
        return new ListItemSource(values);
    }
}
