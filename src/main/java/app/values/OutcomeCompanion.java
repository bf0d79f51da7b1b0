/*
 * Returns the Outcome serializer, forcing its lazy creation on the first call and reusing it
 * afterwards.
 */
package app.values;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OutcomeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Outcome.lazySerializer).getValue();
    }
}
