/*
 * Registers exactly the same three-map structure as ProtoSchemaDepth3 when the class initializes:
 * ProtobufImpl(1) innermost, then levels numbered 2 and 3. handle throws the exception that
 * SpecialEffectsUtil.classCastException builds from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth3Alt implements BiInvoker {
    public static final ProtoSchemaDepth3Alt INSTANCE = new ProtoSchemaDepth3Alt();

    static {
        Class<ProbeTarget> cls = ProbeTarget.class;
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, new ProtobufImpl(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
