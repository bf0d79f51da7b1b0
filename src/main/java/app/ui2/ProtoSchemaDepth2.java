/*
 * When the class initializes, it registers with ProxyRegistry a map from ProbeTarget.class to the
 * result of createScopeFromMap. That call is given an inner map holding ProtobufImpl(1) and the
 * number 2. handle always throws the exception built from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth2 implements BiInvoker {
    public static final ProtoSchemaDepth2 INSTANCE = new ProtoSchemaDepth2();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
