/*
 * A three-mode suspend lambda selected by mode. Mode 0 takes a Pair of an InstrumentNetworkModel
 * and a ZoneOffset and returns the instrument's trading state at the current time in that offset.
 * Modes 1 and 2 write withAlert into the c6.b_2 argument under AttributionKeys.organicInstall or
 * PromoKeys.openGoogleKey. invoke casts its first argument by mode, asks create for a fresh
 * instance that carries the argument in value, and runs invokeSuspend with Unit. Mode 0 checks
 * today's matching schedule entries first, then later entries today, then the next seven days, and
 * returns at the first hit.
 */
package trading;

import app.chart.model.BuyOnly;
import app.chart.model.CloseOnly;
import app.chart.model.FullAccess;
import app.chart.model.MarketClosed;
import app.chart.model.SellOnly;
import app.chart.model.Unavailable;
import app.config4.AttributionKeys;
import app.googleauth2.PromoKeys;
import app.time2.KaliningradTime;
import app.util3.ContestContent;

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.time.ZoneOffset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradingTimeCalculator extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * 0, 1 or any other value; create copies 0 and 1 and turns every other value into 2, and
     * invokeSuspend treats any value besides 0 and 1 like 2.
     */
    public final int mode;
    /**
     * The lambda argument, set only by create: a Pair in mode 0, a c6.b_2 otherwise.
     */
    public Object value;
    /**
     * Passed to the trading-state constructors in mode 0 and stored as the written value in modes
     * 1 and 2.
     */
    public final boolean withAlert;

    public TradingTimeCalculator(int mode, boolean withAlert, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.withAlert = withAlert;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call builds a new instance instead of reusing this one, so create never changes
        // this instance's value.
        switch(this.mode) {
            case 0:
                TradingTimeCalculator calculator = new TradingTimeCalculator(0, withAlert, continuation);
                calculator.value = obj;
                return calculator;
            case 1:
                TradingTimeCalculator preferenceWriter = new TradingTimeCalculator(1, withAlert, continuation);
                preferenceWriter.value = obj;
                return preferenceWriter;
            default:
                TradingTimeCalculator defaultWriter = new TradingTimeCalculator(2, withAlert, continuation);
                defaultWriter.value = obj;
                return defaultWriter;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0:
                // No branch of invokeSuspend suspends, so the state or Unit comes back directly; a
                // first argument of the wrong type fails here with ClassCastException.
                return ((TradingTimeCalculator) create((Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TradingTimeCalculator) create((c6.b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TradingTimeCalculator) create((c6.b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(this.mode) {
            case 0: {
                Pair pair = (Pair) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // obj is Unit when reached through invoke, so this does not throw on that path.
                kotlin.ResultKt.throwOnFailure(obj);
                InstrumentNetworkModel instrumentNetworkModel = (InstrumentNetworkModel) pair.first;
                ZoneOffset zoneOffset = (ZoneOffset) pair.second;
                ZoneOffset zoneOffset2 = KaliningradTime.kaliningradOffset;
                // The clock is read once; every later comparison uses this same instant, so the
                // checks below cannot disagree with each other across a minute boundary.
                LocalDateTime localDateTimeNow = LocalDateTime.now(zoneOffset);
                LocalTime localTime = localDateTimeNow.toLocalTime();
                LinkedHashMap linkedHashMapParseWeeklySchedule = ContestContent.parseWeeklySchedule(instrumentNetworkModel.session);
                // The schedule map is keyed by day of week; a day with no key falls back to
                // s70.f0_2.a.
                List list = (List) linkedHashMapParseWeeklySchedule.get(localDateTimeNow.getDayOfWeek());
                if (list == null) {
                    list = s70.f0_2.a;
                }
                Iterable iterable = (Iterable) list;
                boolean z = iterable instanceof Collection;
                // Inside a session today: the state depends on the instrument's trade mode
                if (!z || !((Collection) iterable).isEmpty()) {
                    // The first entry whose d accepts the current time decides the result; an
                    // empty collection skips the loop, while a non-Collection iterable is always
                    // scanned.
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((l80.c_2) it.next()).d(localDateTimeNow.toLocalTime())) {
                            int tradeMode = instrumentNetworkModel.tradeMode;
                            // Trade mode 0 gives Unavailable(null, false, 3), 1 gives BuyOnly, 2
                            // gives SellOnly, 3 gives CloseOnly, and any other value gives
                            // FullAccess.
                            if (tradeMode != 0) {
                                if (tradeMode == 1) {
                                    return new BuyOnly(withAlert);
                                }
                                if (tradeMode == 2) {
                                    return new SellOnly(withAlert);
                                }
                                if (tradeMode != 3) {
                                    return new FullAccess(withAlert);
                                }
                                return new CloseOnly(withAlert);
                            }
                            return new Unavailable(null, false, 3);
                        }
                    }
                }
                // Market closed: look for the earliest session still to start today
                List list2 = (List) linkedHashMapParseWeeklySchedule.get(localDateTimeNow.getDayOfWeek());
                if (list2 == null) {
                    list2 = s70.f0_2.a;
                }
                Iterable iterable2 = (Iterable) list2;
                // Keeps only entries whose c() time is strictly after now, so an entry starting
                // exactly now is dropped. Example: at 10:00 with entries at 09:00 and 14:00 and no
                // d match, only 14:00 survives.
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable2) {
                    if (((LocalTime) ((l80.c_2) obj2).c()).compareTo(localTime) > 0) {
                        arrayList.add(obj2);
                    }
                }
                // Picks the minimum by c() time; the strict > keeps the first of equal times. With
                // 14:00 as the only survivor, the result is Unavailable(MarketClosed(today 14:00),
                // withAlert).
                Iterator it2 = arrayList.iterator();
                Object next;
                if (!it2.hasNext()) {
                    next = null;
                } else {
                    next = it2.next();
                    Comparable localTime2 = (LocalTime) ((l80.c_2) next).c();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        Comparable localTime3 = (LocalTime) ((l80.c_2) next2).c();
                        if (localTime2.compareTo(localTime3) > 0) {
                            next = next2;
                            localTime2 = localTime3;
                        }
                    }
                }
                l80.c_2 earliestSession = (l80.c_2) next;
                LocalDateTime nextOpening;
                if (earliestSession != null) {
                    nextOpening = LocalDateTime.of(localDateTimeNow.toLocalDate(), (LocalTime) earliestSession.c());
                } else {
                    nextOpening = null;
                }
                if (nextOpening != null) {
                    return new Unavailable(new MarketClosed(nextOpening), withAlert);
                }
                // Otherwise take the earliest session of the following days within a week
                for (int i = 1; i < 8; i++) {
                    // i runs from 1 to 7, so the same weekday one week later is checked last.
                    // Example: Friday 22:00 with nothing later that day and no weekend entries
                    // returns Monday's earliest c() time at i = 3.
                    LocalDate localDatePlusDays = localDateTimeNow.toLocalDate().plusDays(i);
                    List list3 = (List) linkedHashMapParseWeeklySchedule.get(localDatePlusDays.getDayOfWeek());
                    if (list3 != null) {
                        // An empty list counts as no sessions that day, the same as a missing key.
                        if (((Collection) list3).isEmpty()) {
                            list3 = null;
                        }
                        if (list3 != null) {
                            Iterable iterable3 = (Iterable) list3;
                            Iterator it3 = iterable3.iterator();
                            Object next3;
                            if (!it3.hasNext()) {
                                next3 = null;
                            } else {
                                next3 = it3.next();
                                Comparable localTime4 = (LocalTime) ((l80.c_2) next3).c();
                                while (it3.hasNext()) {
                                    Object next4 = it3.next();
                                    Comparable localTime5 = (LocalTime) ((l80.c_2) next4).c();
                                    if (localTime4.compareTo(localTime5) > 0) {
                                        next3 = next4;
                                        localTime4 = localTime5;
                                    }
                                }
                            }
                            l80.c_2 daySession = (l80.c_2) next3;
                            if (daySession != null) {
                                // This path passes false and 2 to Unavailable instead of
                                // withAlert.
                                return new Unavailable(new MarketClosed(LocalDateTime.of(localDatePlusDays, (LocalTime) daySession.c())), false, 2);
                            }
                        }
                    }
                }
                // Reached only when no day in the coming week has any entry.
                return new Unavailable(null, false, 3);
            }
            case 1: {
                c6.b_2 preferences = (c6.b_2) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Stores withAlert under AttributionKeys.organicInstall by calling c on the c6.b_2
                // argument; no other key is written.
                preferences.c(AttributionKeys.organicInstall, this.withAlert);
                return Unit.INSTANCE;
            }
            default: {
                c6.b_2 preferences2 = (c6.b_2) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same as mode 1, but under PromoKeys.openGoogleKey.
                preferences2.c(PromoKeys.openGoogleKey, this.withAlert);
                return Unit.INSTANCE;
            }
        }
    }
}
