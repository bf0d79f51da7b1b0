/*
 * Returns the AuthFlowType serializer by reading its shared lazy value, so the first call creates
 * it.
 */
package app.serialization2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthFlowTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AuthFlowType.serializerLazy).getValue();
    }
}
