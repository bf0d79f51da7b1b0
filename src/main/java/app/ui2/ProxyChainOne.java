/*
 * Keeps a shared INSTANCE whose invoke always throws. On class initialization it registers two
 * nested ProbeTarget.class maps, joined through createScopeFromMap with 2, around ProtobufImpl(1).
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProxyChainOne implements BiInvoker {

    public static final ProxyChainOne INSTANCE = new ProxyChainOne();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Always throws the exception built from value.
        throw SpecialEffectsUtil.exceptionFor(value);
    }
}
