/*
 * Lists nine form input kinds. serializerHolder is a publication-mode Lazy built from
 * ValueProvider index 24, and InputTypeCompanion casts its value to a KSerializer.
 */
package app.form2;

import app.providers.ValueProvider;

import org.jetbrains.annotations.NotNull;

import r70.LazyThreadSafetyMode;
import r70.j_2;

@rb0.c_2
public enum InputType {
    Input,
    TextArea,
    Password,
    Select,
    Checkbox,
    Radio,
    Hidden,
    Date,
    File;


    @NotNull
    public static final InputTypeCompanion Companion = new InputTypeCompanion();
    public static final Object serializerHolder = j_2.b(LazyThreadSafetyMode.PUBLICATION, new ValueProvider(24));
}
