/*
 * One Function0 type serving eight unrelated callbacks: id picks a switch branch and decides how
 * primary, secondary, target and extra are cast. Ids 0 and 1 report text-recognition module
 * install progress and outcome to a channel, 2 moves a work item to the foreground and notifies
 * SystemForegroundService, 3 routes access errors, 4 advances a form, 5 generates a password, 6
 * rebuilds filter options, and any other id confirms a selection. All state lives in the captured
 * final values.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import access.AccessDeniedEvent;
import access.AccessEvents;
import access.OnboardingRestrictedEvent;

import channels.ChannelUtils;

import com.google.android.gms.tasks.Task;
import com.garmetor.core.domain.entity.AccessError;
import com.garmetor.core.domain.entity.ApiError;

import filters.FilterKey;
import filters.FilterOption;

import forms.ConfirmStep;
import forms.EditStep;
import forms.FormState;
import forms.FormStep;
import forms.PasswordRules;

import navigation.Destination;

import app.form3.PasswordGenerator;

import selection.Notice;
import selection.Selected;
import selection.SelectionHost;
import selection.SelectionState;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 shared by several callbacks; {@code id} selects which behaviour runs
 * and how the captured values are interpreted.
 */
public final class ScanWorkRunner implements Function0 {
    /**
     * Selects the branch; the two typed constructors fix it to 1 or 3, while the generic one takes
     * it from the caller.
     */
    public final int id;
    /**
     * Untyped slots whose meaning changes with id; each branch casts them, so a value of the wrong
     * type fails with ClassCastException only when invoke runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object target;
    public final Object extra;

    /**
     * Module-install request callback: the completed Task goes to primary, the lock to secondary,
     * the channel to target and the ref to extra.
     */
    public ScanWorkRunner(Task task, Object lock, ib0.v_2 channel, f80.e0_2 ref) {
        id = 1;
        primary = task;
        this.secondary = lock;
        this.target = channel;
        extra = ref;
    }

    @Override
    public final Object invoke() {
        int mode = id;
        // Stays null unless case 0 sees a positive total, so ModuleDownloading otherwise receives
        // null.
        Integer percent = null;
        switch (mode) {
            case 0:
                {
                    lc.e_2 update = (lc.e_2) primary;
                    ib0.v_2 channel = (ib0.v_2) this.target;
                    Object lock = this.secondary;
                    f80.e0_2 ref = (f80.e0_2) extra;
                    // Branches on the numeric status in update.b: 2 reports progress, 4 completes
                    // with ModuleReady, 3 and 5 are logged and complete with ModuleFailed, and any
                    // other value sends ModuleDownloading with no percentage.
                    int state = update.b;
                    if (state != 2) {
                        if (state != 3) {
                            if (state == 4) {
                                ChannelUtils.complete(lock, channel, ref, ModuleReady.INSTANCE);
                                return Unit.INSTANCE;
                            }
                            if (state != 5) {
                                ChannelUtils.send(channel, new ModuleDownloading(null));
                                return Unit.INSTANCE;
                            }
                        }
                        nd0.a_2 logger = nd0.b_2.a;
                        logger.g("CardScanModelManager");
                        // The log line carries the numeric status, so failures from 3 and 5 can be
                        // told apart.
                        logger.h(m6.n0.o(update.b, "Module install finished with state "));
                        ChannelUtils.complete(lock, channel, ref, ModuleFailed.INSTANCE);
                    } else {
                        lc.d_2 progress = update.f;
                        if (progress != null) {
                            // A total of zero or less drops the progress object, so the division
                            // below never divides by zero.
                            if (progress.b <= 0L) {
                                progress = null;
                            }
                            if (progress != null) {
                                // Multiplying before dividing keeps whole-number precision: 50 of
                                // 200 gives 5000 / 200 = 25, whereas 50 / 200 first would give 0.
                                percent = (int) (progress.a * 100 / progress.b);
                            }
                        }
                        ChannelUtils.send(channel, new ModuleDownloading(percent));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Task task = (Task) primary;
                    Object lock = this.secondary;
                    ib0.v_2 channel = (ib0.v_2) this.target;
                    f80.e0_2 ref = (f80.e0_2) extra;
                    ModuleFailed failed = ModuleFailed.INSTANCE;
                    // Checked before isSuccessful because a canceled Task is also unsuccessful;
                    // this order keeps the cancel message apart from the exception log.
                    if (task.isCanceled()) {
                        nd0.a_2 logger = nd0.b_2.a;
                        logger.g("CardScanModelManager");
                        logger.h("Text recognition module install request was canceled");
                        ChannelUtils.complete(lock, channel, ref, failed);
                    } else if (!task.isSuccessful()) {
                        nd0.a_2 logger = nd0.b_2.a;
                        logger.g("CardScanModelManager");
                        logger.i(task.getException(), "Failed to request text recognition module install");
                        ChannelUtils.complete(lock, channel, ref, failed);
                    } else if (((lc.c_2) task.getResult()).a == 0) {
                        ChannelUtils.complete(lock, channel, ref, ModuleReady.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    l8.l updater = (l8.l) primary;
                    UUID workId = (UUID) this.target;
                    b8.l foregroundInfo = (b8.l) this.secondary;
                    Context context = (Context) extra;
                    // The work spec is looked up by the UUID's string form.
                    String workSpecId = workId.toString();
                    k8.p_2 workSpec = updater.c.j(workSpecId);
                    // Throws when no spec exists or when workSpec.b.a() holds, before any service
                    // is started.
                    if (workSpec == null || workSpec.b.a()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    c8.e_2 processor = updater.b;
                    // Removal from g, creation of the acquired object and insertion into f all
                    // happen under processor.k, so no other holder of that lock sees the item in
                    // neither map.
                    synchronized (processor.k) {
                        b8.t_2.d().e(c8.e_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        c8.g0_2 wrapper = (c8.g0_2) processor.g.remove(workSpecId);
                        // With no wrapper in g, nothing is started here and only the ACTION_NOTIFY
                        // intent below is sent.
                        if (wrapper != null) {
                            // The object from l8.i_2.a is created and acquired only while
                            // processor.a is null, so repeated moves share one acquisition.
                            if (processor.a == null) {
                                (processor.a = l8.i_2.a(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            processor.f.put(workSpecId, wrapper);
                            Context appContext = processor.b;
                            k8.p_2 wrappedSpec = wrapper.a;
                            String wrappedId = wrappedSpec.a;
                            int wrappedGeneration = wrappedSpec.t;
                            Intent intent = new Intent(appContext, SystemForegroundService.class);
                            intent.setAction("ACTION_START_FOREGROUND");
                            intent.putExtra("KEY_WORKSPEC_ID", wrappedId);
                            intent.putExtra("KEY_GENERATION", wrappedGeneration);
                            intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                            intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                            intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                            Context serviceContext = processor.b;
                            // From API 26 the start goes through a5.d_2.b; older releases call
                            // startService directly.
                            if (Build.VERSION.SDK_INT >= 26) {
                                a5.d_2.b(serviceContext, intent);
                            } else {
                                serviceContext.startService(intent);
                            }
                        }
                    }
                    String specId = workSpec.a;
                    int generation = workSpec.t;
                    String dispatcherKey = j8.a_2.j;
                    // Sent whenever the check above passes, carrying the same notification id,
                    // type and notification as the start intent plus the spec's own id and
                    // generation.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", specId);
                    intent.putExtra("KEY_GENERATION", generation);
                    context.startService(intent);
                    // Returns null rather than Unit, unlike the other branches.
                    return null;
                }
            case 3:
                {
                    kd0.b_2 navigator = (kd0.b_2) primary;
                    AccessError error = (AccessError) this.target;
                    AccessEvents events = (AccessEvents) this.secondary;
                    f80.a_2 onSessionEnd = (f80.a_2) extra;
                    // navigator.a() runs before the error is inspected, so it has already run even
                    // when an unmatched type throws below.
                    navigator.a();
                    if ((Object) error instanceof ApiError.OnboardingAccessRestriction) {
                        events.send(OnboardingRestrictedEvent.INSTANCE);
                    } else if (error instanceof ApiError.AccessDenied) {
                        events.send(AccessDeniedEvent.INSTANCE);
                    } else {
                        // Session expiry and time-out both end the session through the callback;
                        // any other AccessError subtype throws NoWhenBranchMatchedException.
                        if (!(error instanceof ApiError.SessionExpired) && !(error instanceof ApiError.SessionTimeOut)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ((Function0) onSessionEnd).invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    FormState form = (FormState) primary;
                    Function1 onStepChange = (Function1) this.target;
                    kd0.u_2 navigator = (kd0.u_2) this.secondary;
                    Destination destination = (Destination) extra;
                    // Two-step flow: an EditStep moves the form to ConfirmStep through the
                    // callback, and only a call made while on ConfirmStep navigates to the
                    // destination; any other step throws.
                    FormStep step = form.step;
                    if (step instanceof EditStep) {
                        onStepChange.invoke(ConfirmStep.INSTANCE);
                    } else {
                        if (!(step instanceof ConfirmStep)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigator.a(destination);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function0 onFailure = (Function0) primary;
                    Function1 onGenerated = (Function1) this.target;
                    PasswordRules rules = (PasswordRules) this.secondary;
                    SecureRandom random = (SecureRandom) extra;
                    Object outcome;
                    // Any Throwable from the generator is caught and wrapped in Result.Failure, so
                    // errors reach the failure callback instead of escaping invoke.
                    try {
                        outcome = PasswordGenerator.generate(rules, random);
                    } catch (Throwable error) {
                        outcome = new Result.Failure(error);
                    }
                    // A failure, or a null returned by the generator, leads to onFailure; only a
                    // non-null string reaches onGenerated.
                    String password = (String) (!(outcome instanceof Result.Failure) ? outcome : null);
                    if (password == null) {
                        onFailure.invoke();
                    } else {
                        onGenerated.invoke(password);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Function1 onChanged = (Function1) primary;
                    List options = (List) this.target;
                    Function0 onDone = (Function0) this.secondary;
                    c2.q2_2 selectedState = (c2.z0_2) extra;
                    Iterable iterable = (Iterable) options;
                    // The new list is presized from the option count, with 10 used when the
                    // Iterable is not a Collection.
                    ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (FilterOption option : (Iterable<FilterOption>) iterable) {
                        // The selected keys are reread for every option, and each option is copied
                        // with selected set by whether that list contains a FilterKey built from
                        // its id.
                        List selected = (List) selectedState.getValue();
                        String optionId = option.id;
                        updated.add(FilterOption.withSelected(option, selected.contains(new FilterKey(optionId))));
                    }
                    // The rebuilt list is handed over before onDone runs.
                    onChanged.invoke(updated);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 onConfirm = (Function1) primary;
                    SelectionHost host = (SelectionHost) this.target;
                    String key = (String) this.secondary;
                    c2.q2_2 state = (c2.q2_2) extra;
                    // Only a Selected state is confirmed; the value is read again and passed on
                    // unless that second read is null, and anything else shows a Notice under key
                    // through the host.
                    if ((SelectionState) state.getValue() instanceof Selected) {
                        SelectionState value = (SelectionState) state.getValue();
                        if (value != null) {
                            onConfirm.invoke(value);
                        }
                    } else {
                        host.show(key, new Notice(v2.r_2.c, v2.r_2.b));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Argument order is primary, target, secondary, extra, id, which differs from the field
     * declaration order; swapping the middle two would break the casts in invoke.
     */
    public ScanWorkRunner(Object primary, Object target, Object secondary, Object extra, int id) {
        this.id = id;
        this.primary = primary;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Access-error callback with id 3; the Function0 is stored in extra after a cast to f80.a_2
     * and is invoked again as a Function0 in case 3.
     */
    public ScanWorkRunner(kd0.b_2 navigator, AccessError error, AccessEvents events, Function0 function) {
        id = 3;
        primary = navigator;
        this.target = error;
        this.secondary = events;
        extra = (f80.a_2) function;
    }
}
