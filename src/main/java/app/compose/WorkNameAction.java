/*
 * One Function1 whose branch is picked by kind, each branch using the stored work name: most write
 * it into a SemanticsConfig as a tag, label, description or text, some adding a role, heading
 * mark, value or progress; kind 2 puts it in an AttributeMap; kind 3 queries the WorkDatabase with
 * the name and returns the mapped list of rows, while every other kind returns Unit.
 */
package app.compose;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.attributes.AttributeKeys;
import app.attributes.AttributeMap;
import app.common.WorkSpecDao;
import app.common.WorkSpecInfo;
import app.common.WorkSpecMappers;
import app.db.SqlQuery;
import app.network.NetworkRequestHolder;
import app.reflect.PropertyRef;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsSetters;
import app.semantics.SemanticsValue;
import app.text3.ModifierOwner;
import app.ui.ArityLambda;
import app.ui2.DbQueries;
import app.util3.WorkConverters;
import app.work.WorkConstraints;
import app.work.WorkData;
import app.work.WorkState;

public final class WorkNameAction extends ArityLambda implements Function1 {
    /**
     * Chooses the branch of invoke: 0 through 17 have their own cases and any other value,
     * negative ones included, falls to the default label branch.
     */
    public final int kind;
    /**
     * The one value every branch uses, written as a tag, label, description, text or attribute, or
     * bound as the query's name parameter.
     */
    public final String workName;

    public WorkNameAction(String workName, int kind) {
        super(1);
        this.kind = kind;
        this.workName = workName;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        String workName = this.workName;
        switch (kind) {
            case 0:
                {
                    // Kind 0 stores the name under the tag key by calling set on the config itself
                    // instead of a SemanticsSetters helper.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    semantics.set(SemanticsKeys.tagKey, workName);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Label first, then role 5; kind 11 makes the same two calls in the same
                    // order.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.setLabel(semantics, workName);
                    SemanticsSetters.setRole(semantics, 5);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The name is stored under NAME_KEY as an immutable one-element list, so that
                    // stored list cannot be changed in place.
                    AttributeMap config = (AttributeMap) receiver;
                    List values = Collections.singletonList(workName);
                    config.entries.put(AttributeKeys.NAME_KEY, values);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Loads the work specs enqueued under this unique work name, with their tags and outputs.
                    WorkDatabase database = (WorkDatabase) receiver;
                    androidx.camera.core.t_2 transform = WorkSpecMappers.INFO_MAPPER;
                    WorkSpecDao dao = database.t();
                    // Fails with NullPointerException here, before any statement is acquired, if
                    // the DAO is null.
                    dao.getClass();
                    // One bind argument; the column order of this SELECT fixes the cursor indexes
                    // read below, so adding or reordering columns means renumbering every getX
                    // call.
                    SqlQuery statement = SqlQuery.acquire(1,
                            "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    // Bind positions are 1-based, so 1 is the single ? in the subquery on
                    // workname.
                    statement.bindString(1, workName);
                    WorkDatabase_Impl db = dao.db;
                    // b and c run before the cursor is opened, o only after every row has been
                    // converted, and j in the outer finally runs whether or not anything threw.
                    db.b();
                    db.c();
                    ArrayList workSpecs;
                    try {
                        Cursor cursor = DbQueries.query(db, statement);
                        try {
                            // Both maps are keyed by work spec id and start with an empty list per
                            // id, so the fetch calls below receive the full set of ids in this
                            // result.
                            HashMap tagsById = new HashMap<>();
                            HashMap outputsById = new HashMap<>();
                            // First pass only collects ids; containsKey keeps one list per id even
                            // if an id came back in several rows, and an empty result leaves both
                            // maps empty.
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(0);
                                if (!tagsById.containsKey(id)) {
                                    tagsById.put(id, new ArrayList<>());
                                }
                                String id1 = cursor.getString(0);
                                if (!outputsById.containsKey(id1)) {
                                    outputsById.put(id1, new ArrayList<>());
                                }
                            }
                            // Rewinds to before the first row so the second loop's moveToNext
                            // starts again at row 0; without it the second loop would read
                            // nothing.
                            cursor.moveToPosition(-1);
                            // Called between the passes, after every id is in the maps, so the
                            // lists picked up in the second pass are the ones these calls were
                            // given.
                            dao.fetchTags(tagsById);
                            dao.fetchOutputs(outputsById);
                            // Sized to the row count; one WorkSpecInfo is added per row, so an
                            // empty result yields an empty list.
                            workSpecs = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(0);
                                WorkState state = WorkConverters.toState(cursor.getInt(1));
                                WorkData output = WorkData.fromByteArray(cursor.getBlob(2));
                                int runAttemptCount = cursor.getInt(3);
                                int generation = cursor.getInt(4);
                                // Indexes 14 to 22 follow the SELECT list: initial_delay is its
                                // 15th column, so index 14.
                                long initialDelay = cursor.getLong(14);
                                long intervalDuration = cursor.getLong(15);
                                long flexDuration = cursor.getLong(16);
                                int backoffPolicy = WorkConverters.toBackoffPolicy(cursor.getInt(17));
                                long backoffDelay = cursor.getLong(18);
                                long lastEnqueueTime = cursor.getLong(19);
                                int periodCount = cursor.getInt(20);
                                long nextScheduleTimeOverride = cursor.getLong(21);
                                int stopReason = cursor.getInt(22);
                                int requiredNetworkType = WorkConverters.toNetworkType(cursor.getInt(5));
                                NetworkRequestHolder networkRequest = WorkConverters.toNetworkRequest(cursor.getBlob(6));
                                // Stored as integers: any non-zero value, such as 1, becomes true
                                // and 0 becomes false.
                                boolean requiresCharging = cursor.getInt(7) != 0;
                                boolean requiresDeviceIdle = cursor.getInt(8) != 0;
                                boolean requiresBatteryNotLow = cursor.getInt(9) != 0;
                                boolean requiresStorageNotLow = cursor.getInt(10) != 0;
                                long triggerContentUpdateDelay = cursor.getLong(11);
                                long triggerMaxContentDelay = cursor.getLong(12);
                                LinkedHashSet contentUriTriggers = WorkConverters.toTriggers(cursor.getBlob(13));
                                WorkConstraints constraints = new WorkConstraints(networkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                                // Never null for a row of this cursor, since the first pass
                                // created a list for each id it saw.
                                ArrayList tags = (ArrayList) tagsById.get(cursor.getString(0));
                                ArrayList outputs = (ArrayList) outputsById.get(cursor.getString(0));
                                workSpecs.add(new WorkSpecInfo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason,
                                        tags, outputs));
                            }
                            // Reached only when the loop finishes without throwing; on an
                            // exception o is skipped and control goes straight to the finally
                            // blocks.
                            db.o();
                        } finally {
                            // The cursor is closed and the statement released before j runs, on
                            // success and on failure alike.
                            cursor.close();
                            statement.release();
                        }
                    } finally {
                        db.j();
                    }
                    // The built list goes through WorkSpecMappers.INFO_MAPPER and its result, cast
                    // to List, is what this kind returns instead of Unit.
                    return (List) transform.apply(workSpecs);
                }
            case 4:
                // Label only; kinds 13, 14, 15 and the default branch do exactly the same.
                SemanticsSetters.setLabel((SemanticsConfig) receiver, workName);
                return Unit.INSTANCE;
            case 5:
                {
                    // Writes the name through the description key's setValue; kind 7 is identical,
                    // and kind 12 adds a zero progress after the same write.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    SemanticsKey setter = SemanticsKeys.descriptionKey;
                    PropertyRef property = SemanticsSetters.properties[2];
                    setter.setValue(semantics, workName);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Sets a new SemanticsValue under the value key before the label; kind 9
                    // repeats these steps exactly.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    SemanticsKey adder = SemanticsKeys.valueKey;
                    PropertyRef property = SemanticsSetters.properties[3];
                    adder.setValue(semantics, new SemanticsValue());
                    SemanticsSetters.setLabel(semantics, workName);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    SemanticsKey setter = SemanticsKeys.descriptionKey;
                    PropertyRef property = SemanticsSetters.properties[2];
                    setter.setValue(semantics, workName);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Wraps the name in a ModifierOwner built with 6 and null, sets it as text,
                    // then sets role 0; kind 10 is the same.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.setText(semantics, new ModifierOwner(6, workName, null));
                    SemanticsSetters.setRole(semantics, 0);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    SemanticsKey adder = SemanticsKeys.valueKey;
                    PropertyRef property = SemanticsSetters.properties[3];
                    adder.setValue(semantics, new SemanticsValue());
                    SemanticsSetters.setLabel(semantics, workName);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.setText(semantics, new ModifierOwner(6, workName, null));
                    SemanticsSetters.setRole(semantics, 0);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.setLabel(semantics, workName);
                    SemanticsSetters.setRole(semantics, 5);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Same description write as kinds 5 and 7, then progress set to 0.0F.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    PropertyRef[] properties = SemanticsSetters.properties;
                    SemanticsKey setter = SemanticsKeys.descriptionKey;
                    PropertyRef property = SemanticsSetters.properties[2];
                    setter.setValue(semantics, workName);
                    SemanticsSetters.setProgress(semantics, 0.0F);
                    return Unit.INSTANCE;
                }
            case 13:
                SemanticsSetters.setLabel((SemanticsConfig) receiver, workName);
                return Unit.INSTANCE;
            case 14:
                SemanticsSetters.setLabel((SemanticsConfig) receiver, workName);
                return Unit.INSTANCE;
            case 15:
                SemanticsSetters.setLabel((SemanticsConfig) receiver, workName);
                return Unit.INSTANCE;
            case 16:
                {
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.markHeading(semantics);
                    SemanticsSetters.setLabel(semantics, workName);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Role 3 is set before the label, the reverse of the order kinds 1 and 11 use
                    // for role 5.
                    SemanticsConfig semantics = (SemanticsConfig) receiver;
                    SemanticsSetters.setRole(semantics, 3);
                    SemanticsSetters.setLabel(semantics, workName);
                    return Unit.INSTANCE;
                }
            default:
                // Any kind outside 0 to 17 lands here and gets only the label.
                SemanticsSetters.setLabel((SemanticsConfig) receiver, workName);
                return Unit.INSTANCE;
        }
    }
}
