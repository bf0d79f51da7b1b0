/*
 * Provides a singleton BiInvoker whose invoke always throws the exception built by
 * SpecialEffectsUtil.newException from its first argument and ignores the second. When the class
 * is initialized, it registers with ProxyRegistry five nested ProbeTarget wraps around
 * ProtobufImpl(1), each inner wrap passed through withIndex with 2, 3, 4 and 5 from the inside
 * out.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class DepthFiveKeyHandler implements BiInvoker {
    
    public static final DepthFiveKeyHandler INSTANCE =
        new DepthFiveKeyHandler();
    
    static {
        ProxyRegistry.register(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)), 5)));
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
