/*
 * Source that returns a list of entries for a key.
 */
package unnamed;

import java.util.List;

public interface Lookup extends Source {

// -------------------------- OTHER METHODS --------------------------

    List get(Object key);
}
