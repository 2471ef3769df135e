/*
 * A value source over a list whose tree is a ListValueTree over that list.
 */
package unnamed;

import java.util.List;

public class ListSource extends ValueListBase {
    public ListSource(List list) {
        super(list);
    }

    @Override
    public ValueTree createTree() {
        return new ListValueTree(this.values);
    }
}
