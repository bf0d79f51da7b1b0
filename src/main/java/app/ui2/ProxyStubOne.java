/*
 * Exposes a shared INSTANCE whose invoke always throws. Class initialization registers one map
 * from ProbeTarget.class to ProtobufImpl(1).
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProxyStubOne implements BiInvoker {

    public static final ProxyStubOne INSTANCE = new ProxyStubOne();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Never returns normally.
        throw SpecialEffectsUtil.exceptionFor(value);
    }
}
