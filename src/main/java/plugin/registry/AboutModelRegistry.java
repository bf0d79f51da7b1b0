/*
 * AboutModelCompanion with a static KClassKey derived from its own class at load time, plus a
 * per-instance mutable list that starts empty with capacity zero.
 */
package plugin.registry;

import app.typekey.AboutModelCompanion;
import app.typekey.KClassKey;

import java.util.ArrayList;

public final class AboutModelRegistry implements AboutModelCompanion {
    public static final KClassKey key = new KClassKey(f80.j0_2.a.b(AboutModelRegistry.class));
    public final ArrayList items = new ArrayList(0);

    @Override
    public KClassKey getKey() {
        return key;
    }
}
