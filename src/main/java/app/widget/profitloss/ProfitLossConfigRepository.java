/*
 * Keeps the profit-loss widget configuration as a single JSON string in a preferences DataStore.
 * configFlow decodes each preferences snapshot through parseConfig. updateConfig decodes the same
 * way, applies a transform and writes the result back, so readers and writers share one decoding
 * rule and one default.
 */
package app.widget.profitloss;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ProfitLossConfigRepository {
    /**
     * A single key holds the whole config as one encoded string.
     */
    public static final Preferences.Key<String> CONFIG_KEY = PreferencesKeys.stringKey("config");
    public final DataStore<Preferences> dataSource;
    public final Flow<ProfitLossConfig> configFlow;
    /**
     * Unknown keys are ignored, so stored JSON with fields that ProfitLossConfig lacks still
     * decodes instead of falling back to the default.
     */
    public final Json json;

    public ProfitLossConfigRepository(DataStore<Preferences> dataSource) {
        this.dataSource = dataSource;
        this.json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        // distinctUntilChanged skips a snapshot whose decoded config equals the previous one, for
        // example when only some other key changed.
        this.configFlow = FlowKt.distinctUntilChanged(FlowKt.map(dataSource.getData(), (preferences, continuation) -> parseConfig(this, preferences.get(CONFIG_KEY))));
    }

    public static final ProfitLossConfig parseConfig(ProfitLossConfigRepository repository, String stored) {
        ProfitLossConfig config;
        ProfitLossConfig decoded = null;
        if (stored != null) {
            // Any Throwable from decoding, such as malformed JSON, is caught and treated like a
            // missing value.
            try {
                decoded = repository.json.decodeFromString(ProfitLossConfig.Companion.serializer(), stored);
            } catch (Throwable th) {
                decoded = null;
            }
            config = decoded;
        } else {
            config = null;
        }
        if (config != null) {
            return config;
        }
        // A missing or undecodable value yields a new default ProfitLossConfig, so callers never
        // receive null.
        return new ProfitLossConfig();
    }

    /**
     * Stores what the transform makes of the stored config (parsed as parseConfig does), as JSON.
     * Suspends as the edit does, and gives the preferences it stored.
     */
    public final Object updateConfig(Function1<ProfitLossConfig, ProfitLossConfig> transform, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(this.dataSource, (preferences, editContinuation) -> {
            // The read, transform and write all happen inside one DataStore edit block, which
            // DataStore runs as a single transaction, so concurrent updates do not overwrite each
            // other.
            ProfitLossConfig newConfig = transform.invoke(parseConfig(this, preferences.get(CONFIG_KEY)));
            preferences.set(CONFIG_KEY, json.encodeToString(ProfitLossConfig.Companion.serializer(), newConfig));
            return Unit.INSTANCE;
        }, continuation);
    }
}
