/*
 * Persists one serializable snapshot as a JSON string under a single DataStore preferences key and
 * exposes it as a flow. Reads decode the stored string with the given serializer and fall back to
 * the default value. Saves encode the value and write it through a DataStore edit.
 */
package app.store;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SnapshotRepository implements WidgetSnapshotStore {
    /**
     * Unknown JSON keys are ignored, so a stored snapshot with fields the serializer lacks still
     * decodes instead of falling back to the default.
     */
    public static final Json JSON_FORMAT = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
    public static final Preferences.Key<String> SNAPSHOT_KEY = PreferencesKeys.stringKey("snapshot");
    public final Object defaultValue;
    public final KSerializer serializer;
    public final DataStore<Preferences> storage;
    public final Flow snapshotFlow;

    public SnapshotRepository(DataStore<Preferences> storage, KSerializer serializer, Object defaultValue) {
        super();
        this.storage = storage;
        this.serializer = serializer;
        this.defaultValue = defaultValue;
        // Built once per instance. Each DataStore emission is decoded, and distinctUntilChanged
        // drops results equal to the previous one, such as after writes to other keys.
        this.snapshotFlow = FlowKt.distinctUntilChanged(FlowKt.map(storage.getData(), (preferences, continuation) -> decode(preferences)));
    }

    /** The stored snapshot; a missing or undecodable one gives the default. */
    private Object decode(Preferences preferences) {
        String stored = preferences.get(SNAPSHOT_KEY);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return JSON_FORMAT.decodeFromString(serializer, stored);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public Flow getSnapshots() {
        return snapshotFlow;
    }

    @Override
    public final Object save(Object value, Continuation continuation) {
        Object result = PreferencesKt.edit(storage, (preferences, editContinuation) -> {
            preferences.set(SNAPSHOT_KEY, JSON_FORMAT.encodeToString(serializer, value));
            return Unit.INSTANCE;
        }, continuation);
        // If edit suspended, its marker is passed up so the caller suspends; otherwise the write
        // has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
