/*
 * Mutable map of field entries, iterated in insertion order.
 */
package app.autofill;

import java.util.LinkedHashMap;

public final class FieldValueMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
