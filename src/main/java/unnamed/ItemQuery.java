/*
 * Extends fz0 with queryItems, which takes an le0 block and a key and returns a List.
 */
package unnamed;

import java.util.List;

public interface ItemQuery extends fz0 {
    List queryItems(le0 block, Object key);
}
