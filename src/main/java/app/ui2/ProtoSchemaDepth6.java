/*
 * When the class initializes, it registers with ProxyRegistry a chain of single-entry maps keyed
 * by ProbeTarget.class, with ProtobufImpl(1) at the bottom. handle never returns normally: it
 * throws the exception built from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth6 implements BiInvoker {
    public static final ProtoSchemaDepth6 INSTANCE = new ProtoSchemaDepth6();

    static {
        Class<ProbeTarget> cls = ProbeTarget.class;
        // The chain is built from the inside out. Each createScopeFromMap call wraps the map below
        // it with the next number, 2 through 7, so six wrapped levels sit under the outer map.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, new ProtobufImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
