/*
 * When the class first initializes, it registers ProbeTarget mapped straight to ProtobufImpl(1),
 * with no scope layer. Its invoke never returns normally; it always throws the exception
 * SpecialEffectsUtil builds from the first argument.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class FlatRegistrar implements BiInvoker {
    public static final FlatRegistrar INSTANCE = new FlatRegistrar();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
