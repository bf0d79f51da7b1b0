/*
 * Singleton whose invoke always throws the exception built by
 * SpecialEffectsUtil.classCastException for the value; loading the class registers one nested
 * BaseOption descriptor.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;

import descriptors.BiInvoker;

public final class DeepNestedTypeEncoder implements BiInvoker {
    public static final DeepNestedTypeEncoder INSTANCE = new DeepNestedTypeEncoder();

    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }

    static {
        // Built inside out: AboutModelCompanion(1) gets FieldTag, is wrapped with 2, and so on
        // through wrap 5 and a final FieldTag.
        BaseOption.register(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, new AboutModelCompanion(1)), 2)), 3)), 4)), 5)));
    }
}
