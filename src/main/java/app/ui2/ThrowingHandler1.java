/*
 * Defines a singleton BiInvoker whose handle throws the exception
 * SpecialEffectsUtil.classCastException returns for its first argument; loading the class
 * registers ProbeTarget.class mapped to ProtobufImpl(1).
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler1 implements BiInvoker {

    public static final ThrowingHandler1 INSTANCE = new ThrowingHandler1();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)));
    }
}
