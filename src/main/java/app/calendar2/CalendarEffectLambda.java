/*
 * Runs one of five reactions to a calendar screen state, chosen by the classId fixed at
 * construction. Callers use it as a four-argument function. invoke takes the first argument as the
 * ViewState and the fourth as the continuation, builds a fresh instance with the same classId and
 * store, puts the state in L$0 and runs invokeSuspend on it. invokeSuspend never suspends. Ids 0,
 * 1 and 3, and any other value except 2, each emit one intent built from a tab of the state into
 * the store, while id 2 starts reloads across the store's loaders.
 */
package app.calendar2;

import app.ui2.ActionSender;
import app.ui2.CabinetComposables;
import app.signals.DefinedTabSpec;
import app.calendar.filter.ContestViewModel;
import app.widget.profitloss2.ProfitLossMappers;
import app.dashboard.model.DashboardPeriod;
import app.loading.LoadSkipMode;
import app.loading.ScreenLoader;
import cache.model.CacheMode;

import kotlin.Unit;

public final class CalendarEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Picks the branch in both invoke and invokeSuspend. Values 0 to 3 have their own cases, and
     * every other value falls to the default, which emits a calendar events tab intent.
     */
    public final int classId;
    /**
     * invoke assigns this on the copy it creates, right before calling invokeSuspend, which reads
     * it back.
     */
    public ViewState L$0;
    public final CalendarModel store;

    public CalendarEffectLambda(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int classId) {
        // The arity 4 matches the four arguments of the Function4 invoke.
        super(4, continuation);
        this.classId = classId;
        this.store = calendarModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                ViewState viewState = (ViewState) obj;
                CalendarEffectLambda calendarEffectLambda = new CalendarEffectLambda(this.store, (kotlin.coroutines.Continuation) obj4, 0);
                calendarEffectLambda.L$0 = viewState;
                return calendarEffectLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ViewState viewState2 = (ViewState) obj;
                CalendarEffectLambda calendarEffectLambda2 = new CalendarEffectLambda(this.store, (kotlin.coroutines.Continuation) obj4, 1);
                calendarEffectLambda2.L$0 = viewState2;
                return calendarEffectLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ViewState viewState3 = (ViewState) obj;
                CalendarEffectLambda calendarEffectLambda3 = new CalendarEffectLambda(this.store, (kotlin.coroutines.Continuation) obj4, 2);
                calendarEffectLambda3.L$0 = viewState3;
                return calendarEffectLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                ViewState viewState4 = (ViewState) obj;
                CalendarEffectLambda calendarEffectLambda4 = new CalendarEffectLambda(this.store, (kotlin.coroutines.Continuation) obj4, 3);
                calendarEffectLambda4.L$0 = viewState4;
                return calendarEffectLambda4.invokeSuspend(Unit.INSTANCE);
            default:
                ViewState viewState5 = (ViewState) obj;
                CalendarEffectLambda calendarEffectLambda5 = new CalendarEffectLambda(this.store, (kotlin.coroutines.Continuation) obj4, 4);
                calendarEffectLambda5.L$0 = viewState5;
                return calendarEffectLambda5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        CalendarModel calendarModel = this.store;
        switch (classId) {
            case 0:
                ViewState viewState = this.L$0;
                // Rethrows when the coroutine was resumed with a failure result, before anything
                // is emitted.
                kotlin.ResultKt.throwOnFailure(obj);
                calendarModel.emit(new Traders2(viewState.currentTradersTab));
                return unit;
            case 1:
                ViewState viewState2 = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                calendarModel.emit(new Instruments(viewState2.currentInstrumentsTab));
                return unit;
            case 2:
                ViewState viewState3 = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                // Reloads every data source of the screen
                LoadSkipMode skipMode = LoadSkipMode.SkipNew;
                ActionSender.reload(calendarModel.quotes.listLoader, null, 1);
                ContestViewModel dependencies = calendarModel.dependencies;
                ActionSender.reload(dependencies.itemsLoader, null, 1);
                // The pager reload uses a domain period derived from the traders tab, not from the
                // calendar events tab. Other tabs play no part here.
                DashboardPeriod period = ProfitLossMappers.toDomainPeriod(viewState3.currentTradersTab);
                // SkipCache is shared by the pager reload and the markets loader reload below.
                CacheMode cacheMode = CacheMode.SkipCache;
                CabinetComposables.reload(dependencies.pagerFlow, period, cacheMode, null, 4);
                // The markets screen loader and the current calendar events tab go through
                // s70.o0_2.c. Its result is cast to ScreenLoader and handed with SkipCache to
                // g1_2.c, and a wrong type there throws ClassCastException.
                androidx.glance.appwidget.protobuf.g1_2.c((ScreenLoader) s70.o0_2.c(calendarModel.markets.screenLoader, viewState3.currentCalendarEventsTab), cacheMode, null, 2);
                ActionSender.reload(calendarModel.userState.session, null, 1);
                return unit;
            case 3:
                ViewState viewState4 = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                // The signals tab is wrapped in a DefinedTabSpec before it goes into the emitted
                // SignalsState.
                calendarModel.emit(new SignalsState(new DefinedTabSpec(viewState4.currentSignalsTab)));
                return unit;
            // Reached for classId 4 and for any value outside 0 to 3.
            default:
                ViewState viewState5 = this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
                calendarModel.emit(new CalendarTabIntent(viewState5.currentCalendarEventsTab));
                return unit;
        }
    }
}
