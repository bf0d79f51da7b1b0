/*
 * Returns one static KClassKey, derived from this class at load, that every instance shares.
 */
package plugin.registry;

import app.typekey.BaseOption;
import app.typekey.KClassKey;

public final class BaseOptionRegistry implements BaseOption {
    public static final KClassKey key = new KClassKey(f80.j0_2.a.b(BaseOptionRegistry.class));

    @Override
    public KClassKey getKey() {
        return key;
    }
}
