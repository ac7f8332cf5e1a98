/*
 * A BaseModel subclass that holds one insertion-ordered LinkedHashMap, which is empty when the
 * object is created.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends BaseModel
{
    public final LinkedHashMap entries = new LinkedHashMap();
}
