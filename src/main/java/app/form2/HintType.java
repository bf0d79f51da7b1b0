/*
 * Lists the four form hint kinds. serializerHolder is a publication-mode Lazy whose factory is
 * SerializerProvider case 7.
 */
package app.form2;

import org.jetbrains.annotations.NotNull;

import r70.LazyThreadSafetyMode;
import r70.j_2;

@rb0.c_2
public enum HintType {
    Text,
    Message,
    Title,
    List;


    @NotNull
    public static final HintTypeCompanion Companion = new HintTypeCompanion();
    public static final Object serializerHolder = j_2.b(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
}
