/*
 * Lists six validation rule kinds. serializerHolder lazily holds the serializer from
 * SerializerProvider case 11, which pairs each constant with a lowercase wire name.
 */
package app.form2;

import org.jetbrains.annotations.NotNull;

import r70.LazyThreadSafetyMode;
import r70.j_2;

@rb0.c_2
public enum RuleType {
    Required,
    In,
    String,
    Numeric,
    Regular,
    File;


    @NotNull
    public static final RuleTypeCompanion Companion = new RuleTypeCompanion();
    public static final Object serializerHolder = j_2.b(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(11));
}
