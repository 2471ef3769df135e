/*
 * Holds the list of ValueEntry items behind a ValueSource; subclasses such as ListSource build the
 * tree from it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

abstract class ValueListBase implements ValueSource {
    final List values;

    ValueListBase(List values) {
        this.values = values;
    }

    @Override
    public List getValues() {
        return this.values;
    }

    @Override
    public boolean isTrivial() {
        // Trivial when empty or a single constant entry; two constant entries are not trivial.
        return this.values.isEmpty() || (this.values.size() == 1 && ((ValueEntry) this.values.get(0)).isConstant());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string.
        if (!this.values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.values.toArray()));
        }
        return sb.toString();
    }
}
