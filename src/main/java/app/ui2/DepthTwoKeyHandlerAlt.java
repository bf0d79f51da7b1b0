/*
 * Provides a singleton BiInvoker whose invoke always throws
 * SpecialEffectsUtil.newException(outer). It registers two ProbeTarget wraps around
 * ProtobufImpl(1) with ProxyRegistry, with the inner one passed through withIndex with 2 and
 * taking ProbeTarget.class through the local base.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class DepthTwoKeyHandlerAlt implements BiInvoker {

    public static final DepthTwoKeyHandlerAlt INSTANCE =
            new DepthTwoKeyHandlerAlt();

    static {
        Class<?> base = ProbeTarget.class;

        ProxyRegistry.register(SpecialEffectsUtil.wrap(ProbeTarget.class, SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(base, new ProtobufImpl(1)), 2)));
    }

    @Override
    public void invoke(
            Object outer,
            Object rest) {
        throw SpecialEffectsUtil.newException(outer);
    }
}
