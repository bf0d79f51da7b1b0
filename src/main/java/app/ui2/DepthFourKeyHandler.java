/*
 * Provides a singleton BiInvoker whose invoke always throws SpecialEffectsUtil.newException(outer)
 * and ignores the second argument. When the class is initialized, it registers with ProxyRegistry
 * four nested ProbeTarget wraps around ProtobufImpl(1), with withIndex applied using 2, 3 and 4
 * from the inside out.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class DepthFourKeyHandler implements BiInvoker {
    
    public static final DepthFourKeyHandler INSTANCE =
        new DepthFourKeyHandler();
    
    static {
        ProxyRegistry.register(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public void invoke(
        Object outer,
        Object inner)
    {
        throw SpecialEffectsUtil.newException(
            outer);
    }
}
