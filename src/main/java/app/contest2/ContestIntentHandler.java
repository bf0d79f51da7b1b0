/*
 * Runs one of thirty small start-up actions as a coroutine, chosen by index, each acting on the
 * captured target: a screen model, a Compose state, a completion signal or a disk cache. invoke
 * casts the receiver, asks create for a fresh instance with the same index and target, and runs
 * invokeSuspend on it with Unit. Each branch rethrows a failed result, does its work without
 * suspending, and returns Unit. Indexes 0 to 28 have their own branches; any other value falls to
 * the settings branch, and create rewrites it to 29.
 */
package app.contest2;

import androidx.compose.runtime.MutableState;
import androidx.glance.appwidget.protobuf.g1_2;

import binding.Bindings;

import coil.disk.DiskLruCache;

import dashboard.DashboardModel;
import dashboard.DashboardScope;

import dispatch.Dispatcher;

import intents.ArgumentIntents;
import intents.IntentArguments;
import intents.PlainIntents;

import itempage.ItemModel;
import itempage.ItemScope;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import okio.BlackholeSink;
import okio.RealBufferedSink;

import partnerinfo.KnownPartner;

import rating.RatingModel;
import rating.RatingScope;

import sharing.SharingModel;
import sharing.SharingScope;

import teams.TeamModel;

// Shared coroutine body; index selects the block, target is the object it captured.
public final class ContestIntentHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; any value outside 0 to 28 takes the
     * default settings branch.
     */
    public final int index;
    /**
     * Its runtime type must match index, because each branch casts it; a mismatch throws
     * ClassCastException when create or the branch runs.
     */
    public final Object target;

    public ContestIntentHandler(Object target, Continuation completion, int index) {
        // The 2 given to SuspendLambda is the lambda's arity, matching the two arguments taken by
        // invoke.
        super(2, completion);
        this.index = index;
        this.target = target;
    }

    /**
     * Makes a fresh instance for a new run from this one's target and index. The value argument is
     * ignored, so the receiver passed to invoke never reaches the branch code. Example: an index
     * of 40 reaches default, casts target to SettingsModel and yields an instance with index 29.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.index) {
            case 0:
                return new ContestIntentHandler((ContestModel) this.target, completion, 0);
            case 1:
                return new ContestIntentHandler((overview.OverviewModel) this.target, completion, 1);
            case 2:
                return new ContestIntentHandler((listing.ListingModel) this.target, completion, 2);
            case 3:
                return new ContestIntentHandler((linking.LinkingModel) this.target, completion, 3);
            case 4:
                return new ContestIntentHandler((summary.SummaryModel) this.target, completion, 4);
            case 5:
                return new ContestIntentHandler((MutableState) this.target, completion, 5);
            case 6:
                return new ContestIntentHandler((impressions.ImpressionModel) this.target, completion, 6);
            case 7:
                return new ContestIntentHandler((selection.SelectionModel) this.target, completion, 7);
            case 8:
                return new ContestIntentHandler((signals.Completion) this.target, completion, 8);
            case 9:
                return new ContestIntentHandler((catalog.CatalogModel) this.target, completion, 9);
            case 10:
                return new ContestIntentHandler((loading.LoadingModel) this.target, completion, 10);
            case 11:
                return new ContestIntentHandler((DashboardModel) this.target, completion, 11);
            case 12:
                return new ContestIntentHandler((archive.ArchiveModel) this.target, completion, 12);
            case 13:
                return new ContestIntentHandler((session.SessionModel) this.target, completion, 13);
            case 14:
                return new ContestIntentHandler((RatingModel) this.target, completion, 14);
            case 15:
                return new ContestIntentHandler((progress.ProgressModel) this.target, completion, 15);
            case 16:
                return new ContestIntentHandler((ItemModel) this.target, completion, 16);
            case 17:
                return new ContestIntentHandler((SharingModel) this.target, completion, 17);
            case 18:
                return new ContestIntentHandler((DiskLruCache) this.target, completion, 18);
            case 19:
                return new ContestIntentHandler((rules.RulesModel) this.target, completion, 19);
            case 20:
                return new ContestIntentHandler((stats.StatsModel) this.target, completion, 20);
            case 21:
                return new ContestIntentHandler((search.SearchModel) this.target, completion, 21);
            case 22:
                return new ContestIntentHandler((shop.ShopModel) this.target, completion, 22);
            case 23:
                return new ContestIntentHandler((prizes.PrizesModel) this.target, completion, 23);
            case 24:
                return new ContestIntentHandler((toggles.ToggleModel) this.target, completion, 24);
            case 25:
                return new ContestIntentHandler((tasks.TasksModel) this.target, completion, 25);
            case 26:
                return new ContestIntentHandler((partner.PartnerModel) this.target, completion, 26);
            case 27:
                return new ContestIntentHandler((TeamModel) this.target, completion, 27);
            case 28:
                return new ContestIntentHandler((errors.ErrorsModel) this.target, completion, 28);
            // Any index not listed above lands here, and the copy is fixed at 29, so after one
            // create an out-of-range index reads 29.
            default:
                return new ContestIntentHandler((settings.SettingsModel) this.target, completion, 29);
        }
    }

    /**
     * The receiver is cast to the scope type that matches the index, which only checks its type,
     * since create drops it. A fresh instance then runs at once with Unit as its result. No branch
     * suspends, so the call either returns Unit or throws.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.index) {
            case 0:
                return ((ContestIntentHandler) create((ContestScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ContestIntentHandler) create((overview.OverviewScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ContestIntentHandler) create((listing.ListingScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ContestIntentHandler) create((linking.LinkingScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ContestIntentHandler) create((summary.SummaryScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // Indexes 5, 8 and 18 accept any CoroutineScope, since their targets are not
                // screen models with their own scope types.
                return ((ContestIntentHandler) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ContestIntentHandler) create((impressions.ImpressionScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ContestIntentHandler) create((selection.SelectionScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ContestIntentHandler) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ContestIntentHandler) create((catalog.CatalogScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ContestIntentHandler) create((loading.LoadingScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ContestIntentHandler) create((DashboardScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ContestIntentHandler) create((archive.ArchiveScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ContestIntentHandler) create((session.SessionScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ContestIntentHandler) create((RatingScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ContestIntentHandler) create((progress.ProgressScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ContestIntentHandler) create((ItemScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ContestIntentHandler) create((SharingScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ContestIntentHandler) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ContestIntentHandler) create((rules.RulesScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ContestIntentHandler) create((stats.StatsScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ContestIntentHandler) create((search.SearchScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ContestIntentHandler) create((shop.ShopScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ContestIntentHandler) create((prizes.PrizesScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ContestIntentHandler) create((toggles.ToggleScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ContestIntentHandler) create((tasks.TasksScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ContestIntentHandler) create((partner.PartnerScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ContestIntentHandler) create((teams.TeamScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((ContestIntentHandler) create((errors.ErrorsScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ContestIntentHandler) create((settings.SettingsScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch first calls throwOnFailure, so a failed result is rethrown before any branch
     * work runs. The suspended marker is read but never returned, because nothing here suspends.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                host.HostIntents hostIntents = ((ContestModel) this.target).hostIntents;
                // The host's start intent is fired before refresh, both without an argument.
                PlainIntents.fire(hostIntents.start, null, 3);
                PlainIntents.fire(hostIntents.refresh, null, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                overview.OverviewModel model = (overview.OverviewModel) this.target;
                mvi.ArgIntent open = model.intents.open;
                // Fires the open intent with the model's stored argument through
                // Bindings.fireWith.
                Bindings.fireWith(model.argument, open, null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((listing.ListingModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                linking.LinkingModel model = (linking.LinkingModel) this.target;
                // The link is opened only when autoOpen is set and the current state holds a
                // non-null link; otherwise nothing is fired.
                if (model.autoOpen) {
                    // The state is read once as a snapshot, so this run does not see a later
                    // change to the link.
                    String link = ((linkstate.LinkState) model.store.state.getValue()).link;
                    if (link != null) {
                        g1_2.c(model.intents.openLink, link, null, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((summary.SummaryModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((MutableState) this.target).setValue(status.LoadStatus.Idle);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                impressions.ImpressionModel model = (impressions.ImpressionModel) this.target;
                // The item's hashCode is the key in the shown set, so two items with equal hash
                // codes count as one item.
                int hashCode = model.item.hashCode();
                impressionstore.ImpressionStore store = model.store;
                // An item whose hash is already in shown causes no state change and no event.
                if (!((impressionstore.ImpressionState) store.state.getValue()).shown.contains(hashCode)) {
                    MutableStateFlow state = store.state;
                    Object expected;
                    Set shown;
                    boolean active;
                    // Compare-and-set loop: it rebuilds the state from the latest value and
                    // retries if another writer changed it in between, so other additions are kept
                    // and the active flag carries over. Example: shown {4, 7} plus hash 9 becomes
                    // {4, 7, 9}.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        impressionstore.ImpressionState current = (impressionstore.ImpressionState) value;
                        shown = SetsKt.plus(current.shown, hashCode);
                        active = current.active;
                    } while (!state.compareAndSet(expected, new impressionstore.ImpressionState(shown, active)));
                    // The ItemShown event is sent only after the hash is stored in the state.
                    model.events.send(events.ItemShown.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                selection.SelectionModel model = (selection.SelectionModel) this.target;
                selectionintents.SelectionIntents intents = model.intents;
                mvi.ArgIntent select = intents.select;
                // The same selection value goes first to select and then to highlight.
                common.Selection picked = model.selection;
                g1_2.c(select, picked, null, 6);
                g1_2.c(intents.highlight, picked, null, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Unit unit = Unit.INSTANCE;
                ((signals.Completion) this.target).complete(new outcome.Outcome(unit));
                return unit;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((catalog.CatalogModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                loading.LoadingModel model = (loading.LoadingModel) this.target;
                // Fires the load intent with the model's key, wrapped by IntentArguments.wrap, and
                // the TryUseCache policy.
                ArgumentIntents.fire(model.intents.load, IntentArguments.wrap(model.key), common.CachePolicy.TryUseCache, null, 12);
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((DashboardModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((archive.ArchiveModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                session.SessionModel model = (session.SessionModel) this.target;
                sessionstate.SessionStore store = model.store;
                // A Resume start-up action fires the store's resume intent instead of loading. Any
                // other action value calls model.load().
                if (((app.registration.SessionState) store.state.getValue()).startup.action == startup.StartAction.Resume) {
                    PlainIntents.fire(store.resume, null, 3);
                } else {
                    model.load();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((RatingModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((progress.ProgressModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ItemModel model = (ItemModel) this.target;
                // The steps run in a fixed order: reset the parent first, then clear the selection
                // in SkipNew mode, then open and track the item. open and track each get their own
                // ItemKey built from itemId.
                PlainIntents.fire(model.parentIntents.reset, null, 3);
                itemintents.ItemIntents intents = model.intents;
                mvi.SimpleIntent clearSelection = intents.clearSelection;
                mvi.DeliveryMode mode = mvi.DeliveryMode.SkipNew;
                PlainIntents.fire(clearSelection, mode, 1);
                ArgumentIntents.fire(intents.open, new common.ItemKey(model.itemId), null, null, 12);
                g1_2.c(intents.track, new common.ItemKey(model.itemId), null, 6);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                SharingModel model = (SharingModel) this.target;
                mvi.ArgIntent share = model.intents.share;
                // Fires the share intent with the model's stored argument through
                // Bindings.fireWith.
                Bindings.fireWith(model.argument, share, null, 6);
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DiskLruCache cache = (DiskLruCache) this.target;
                // Holds the cache's monitor, so no other thread synchronized on the same cache
                // runs while the trim and the journal check are in progress.
                synchronized (cache) {
                    // A cache that was never initialized or has been closed is left untouched.
                    if (cache.initialized && !cache.closed) {
                        try {
                            // the callee throws IOException without declaring it
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.trimToSize();
                        } catch (IOException e) {
                            // A failed trim is only recorded; the journal check below still runs.
                            cache.mostRecentTrimFailed = true;
                        }
                        // This step has its own try block so that a trim failure cannot skip the
                        // journal check.
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The journal is rewritten once 2000 or more operations have built up
                            // since the last rewrite; at 1999 nothing happens.
                            if (cache.operationsSinceRewrite >= 2000) {
                                cache.writeJournal();
                            }
                        } catch (IOException e) {
                            // A failed rewrite is recorded, and the journal writer is replaced by
                            // a buffered sink over okio's BlackholeSink. That sink discards every
                            // byte, so later journal writes succeed without reaching disk.
                            cache.mostRecentRebuildFailed = true;
                            BlackholeSink sink = new BlackholeSink();
                            cache.journalWriter = new RealBufferedSink(sink);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((rules.RulesModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((stats.StatsModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Passes the TryUseCache policy to the search model's load intent.
                g1_2.c(((search.SearchModel) this.target).intents.load, common.CachePolicy.TryUseCache, null, 6);
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((shop.ShopModel) this.target).load();
                return Unit.INSTANCE;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                host.HostIntents hostIntents = ((prizes.PrizesModel) this.target).hostIntents;
                // Reset is fired before the load, and the load is sent with the SkipCache policy.
                PlainIntents.fire(hostIntents.reset, null, 3);
                Dispatcher.send(hostIntents.load, common.CachePolicy.SkipCache);
                return Unit.INSTANCE;
            }
            case 24: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                toggles.ToggleModel model = (toggles.ToggleModel) this.target;
                // Sends the set intent a pair made of false and the model's current value.
                Dispatcher.sendPair(model.intents.set, Boolean.FALSE, model.value);
                return Unit.INSTANCE;
            }
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlainIntents.fire(((tasks.TasksModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
            case 26: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                partner.PartnerModel model = (partner.PartnerModel) this.target;
                // A KnownPartner source loads the model directly. Any other source, including
                // null, opens the "partner" section instead.
                if (model.source instanceof KnownPartner) {
                    model.load();
                } else {
                    g1_2.c(model.intents.openSection, "partner", null, 6);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TeamModel model = (TeamModel) this.target;
                // Opens the team through an ItemKey built from teamId.
                ArgumentIntents.fire(model.intents.open, new common.ItemKey(model.teamId), null, null, 12);
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                errorstate.ErrorReporter reporter = ((errors.ErrorsModel) this.target).reporter;
                // This branch always reports the same default known error.
                errorevents.ErrorEvent event = errorcatalog.KnownErrors.DEFAULT;
                MutableStateFlow shownCodes = reporter.shownCodes;
                // A code already in shownCodes is not reported again. Listeners are called only
                // when the check finds the code absent.
                if (!((List) shownCodes.getValue()).contains(event.code)) {
                    Object value;
                    // retry until the code is appended atomically
                    while (!shownCodes.compareAndSet(value = shownCodes.getValue(), CollectionsKt.plus((Collection) (List) value, event.code))) {}
                    // Listeners are called one after another, in list order on the current thread,
                    // after the code has been recorded.
                    for (listeners.ErrorListener listener : (List<listeners.ErrorListener>) reporter.listeners) {
                        listener.onError(event);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Fires the settings model's start intent without an argument.
                PlainIntents.fire(((settings.SettingsModel) this.target).intents.start, null, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
