package app.store;

import app.config3.SettingKey;
import kotlin.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendState;
import app.flowcore.Flow;
import app.flowcore.FlowUtils;
import app.gateway.QuotesSessionState;
import app.ui2.CoroutineHelper;
import app.profile.settings.FlowOperator;
import app.result.ApiResult;
import app.screens2.ValueMapper;
import app.serialization.SerializationHelper;
import app.ui.content.CoroutineTask;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.n_2;

public final class SnapshotRepository implements QuotesSessionState {
    public static final n_2 JSON_FORMAT = SerializationHelper.createJson(new ValueMapper(17));
    public static final SettingKey SNAPSHOT_KEY = new SettingKey("snapshot");
    public final Object defaultValue;
    public final KSerializer serializer;
    public final ApiResult storage;
    public final Flow snapshotFlow;

    public SnapshotRepository(ApiResult storage, KSerializer serializer, Object defaultValue) {
        super();
        this.storage = storage;
        this.serializer = serializer;
        this.defaultValue = defaultValue;
        Flow data = storage.data();
        // Distinct filtering means a storage write that leaves the mapped value equal emits
        // nothing new.
        this.snapshotFlow = FlowUtils.distinctUntilChanged(new FlowOperator(25, data, this));
    }

    public final Object save(Object value, Continuation continuation) {
        CoroutineTask task = new CoroutineTask(this, value, null, 13);
        Object result = CoroutineHelper.update(storage, task, continuation);
        // The suspension marker must be passed up unchanged so the caller suspends too. Only a
        // completed update yields Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
