/*
 * Returns InputType's serializer by casting the value of its shared Lazy, which is computed on
 * first access.
 */
package app.form2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InputTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) InputType.serializerHolder).getValue();
    }
}
