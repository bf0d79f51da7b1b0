/*
 * Provides a singleton BiInvoker whose invoke always throws
 * SpecialEffectsUtil.newException(outer). Its static initializer registers with ProxyRegistry two
 * ProbeTarget wraps around ProtobufImpl(1), with the inner one passed through withIndex with 2.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class DepthTwoKeyHandler implements BiInvoker {
    
    public static final DepthTwoKeyHandler INSTANCE =
        new DepthTwoKeyHandler();
    
    static {
        ProxyRegistry.register(SpecialEffectsUtil.wrap(ProbeTarget.class,
                SpecialEffectsUtil.withIndex(SpecialEffectsUtil.wrap(ProbeTarget.class, new ProtobufImpl(1)), 2)));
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
