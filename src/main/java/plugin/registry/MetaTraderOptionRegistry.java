/*
 * MetaTraderOption whose getKey returns one static KClassKey, derived from this class at load and
 * shared by all instances.
 */
package plugin.registry;

import app.typekey.KClassKey;
import app.typekey.MetaTraderOption;

public final class MetaTraderOptionRegistry implements MetaTraderOption {
    public static final KClassKey key = new KClassKey(f80.j0_2.a.b(MetaTraderOptionRegistry.class));

    @Override
    public KClassKey getKey() {
        return key;
    }
}
