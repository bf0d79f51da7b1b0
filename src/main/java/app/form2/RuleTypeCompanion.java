/*
 * Returns RuleType's serializer by unwrapping the shared Lazy in RuleType.serializerHolder,
 * computed on first access.
 */
package app.form2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RuleTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RuleType.serializerHolder).getValue();
    }
}
