/*
 * ContentLambdaTwo with a static KClassKey derived from its own class, plus a public, raw, mutable
 * ArrayList per instance that starts empty.
 */
package plugin.registry;

import app.typekey.ContentLambdaTwo;
import app.typekey.KClassKey;

import java.util.ArrayList;

public final class ContentLambdaRegistry implements ContentLambdaTwo {
    public static final KClassKey key = new KClassKey(f80.j0_2.a.b(ContentLambdaRegistry.class));
    public final ArrayList items = new ArrayList();

    @Override
    public KClassKey getKey() {
        return key;
    }
}
