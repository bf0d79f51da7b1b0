/*
 * Groups thirty small two-argument suspend transforms in one class, chosen by switching_field.
 * Most read a single field of a state or model object. Some search a list for the first task of a
 * given subtype, and a few build new values or record an analytics timestamp. Kotlin's coroutine
 * machinery calls create to bind the incoming value and a continuation to a fresh instance, then
 * calls invokeSuspend on that instance; invoke does both in one step with Unit as the resumed
 * result. No branch suspends, so each returns its value directly.
 */
package app.zalmevik.ui;

import app.account5.Account2;
import app.accounttypes.AccountTypeModes;
import app.auth.remote.SessionKeys;
import app.chart.model.Instrument3;
import app.common.util.NumericFieldKt;
import app.competition.Anniversary;
import app.competition.BestOfTheBest;
import app.competition.NewYear;
import app.competition.Task2;
import app.config3.AnalyticsTracker;
import app.coroutine3.InstrumentMapper;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.InputField;
import app.form3.SelectorField;
import app.trade.ui2.TradeFormState;
import app.trading.otp.OtpState;
import app.trading.state.TradingState;
import app.ui2.CopyingHelper;
import account.model.Card2;
import account.model.EuAware;
import account.model.User;
import account.model.VerificationInfo;
import cache.model.RoomId;
import chat.ChatListState;
import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel;
import com.garmetor.common.websocket.data.entity.RoomNetworkModel;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Instances made by the constructor alone have a null input and serve only as templates for
 * create; only instances returned by create hold a value to transform.
 */
public final class SwitchingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value the selected branch reads. create sets it right after construction, and invokeSuspend
     * casts it to the type that branch expects.
     */
    public Object input;
    /**
     * Selector from 0 to 29. create passes it on unchanged, except that any value outside 0 to 28
     * becomes 29 in the copy.
     */
    public final int switching_field;

    /**
     * The first argument is the arity handed to SuspendLambda; create always passes 2, matching
     * the value and continuation of Function2.
     */
    public SwitchingSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.switching_field = i2;
    }

    /**
     * Returns a new instance with the same selector, the given continuation and obj as its input.
     * The receiver itself is left untouched, so one template can be bound any number of times.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                SwitchingSuspendLambda lambda = new SwitchingSuspendLambda(2, continuation, 0);
                lambda.input = obj;
                return lambda;
            case 1:
                SwitchingSuspendLambda lambda2 = new SwitchingSuspendLambda(2, continuation, 1);
                lambda2.input = obj;
                return lambda2;
            case 2:
                SwitchingSuspendLambda lambda3 = new SwitchingSuspendLambda(2, continuation, 2);
                lambda3.input = obj;
                return lambda3;
            case 3:
                SwitchingSuspendLambda lambda4 = new SwitchingSuspendLambda(2, continuation, 3);
                lambda4.input = obj;
                return lambda4;
            case 4:
                SwitchingSuspendLambda lambda5 = new SwitchingSuspendLambda(2, continuation, 4);
                lambda5.input = obj;
                return lambda5;
            case 5:
                SwitchingSuspendLambda lambda6 = new SwitchingSuspendLambda(2, continuation, 5);
                lambda6.input = obj;
                return lambda6;
            case 6:
                SwitchingSuspendLambda lambda7 = new SwitchingSuspendLambda(2, continuation, 6);
                lambda7.input = obj;
                return lambda7;
            case 7:
                SwitchingSuspendLambda lambda8 = new SwitchingSuspendLambda(2, continuation, 7);
                lambda8.input = obj;
                return lambda8;
            case 8:
                SwitchingSuspendLambda lambda9 = new SwitchingSuspendLambda(2, continuation, 8);
                lambda9.input = obj;
                return lambda9;
            case 9:
                SwitchingSuspendLambda lambda10 = new SwitchingSuspendLambda(2, continuation, 9);
                lambda10.input = obj;
                return lambda10;
            case 10:
                SwitchingSuspendLambda lambda11 = new SwitchingSuspendLambda(2, continuation, 10);
                lambda11.input = obj;
                return lambda11;
            case 11:
                SwitchingSuspendLambda lambda12 = new SwitchingSuspendLambda(2, continuation, 11);
                lambda12.input = obj;
                return lambda12;
            case 12:
                SwitchingSuspendLambda lambda13 = new SwitchingSuspendLambda(2, continuation, 12);
                lambda13.input = obj;
                return lambda13;
            case 13:
                SwitchingSuspendLambda lambda14 = new SwitchingSuspendLambda(2, continuation, 13);
                lambda14.input = obj;
                return lambda14;
            case 14:
                SwitchingSuspendLambda lambda15 = new SwitchingSuspendLambda(2, continuation, 14);
                lambda15.input = obj;
                return lambda15;
            case 15:
                SwitchingSuspendLambda lambda16 = new SwitchingSuspendLambda(2, continuation, 15);
                lambda16.input = obj;
                return lambda16;
            case 16:
                SwitchingSuspendLambda lambda17 = new SwitchingSuspendLambda(2, continuation, 16);
                lambda17.input = obj;
                return lambda17;
            case 17:
                SwitchingSuspendLambda lambda18 = new SwitchingSuspendLambda(2, continuation, 17);
                lambda18.input = obj;
                return lambda18;
            case 18:
                SwitchingSuspendLambda lambda19 = new SwitchingSuspendLambda(2, continuation, 18);
                lambda19.input = obj;
                return lambda19;
            case 19:
                SwitchingSuspendLambda lambda20 = new SwitchingSuspendLambda(2, continuation, 19);
                lambda20.input = obj;
                return lambda20;
            case 20:
                SwitchingSuspendLambda lambda21 = new SwitchingSuspendLambda(2, continuation, 20);
                lambda21.input = obj;
                return lambda21;
            case 21:
                SwitchingSuspendLambda lambda22 = new SwitchingSuspendLambda(2, continuation, 21);
                lambda22.input = obj;
                return lambda22;
            case 22:
                SwitchingSuspendLambda lambda23 = new SwitchingSuspendLambda(2, continuation, 22);
                lambda23.input = obj;
                return lambda23;
            case 23:
                SwitchingSuspendLambda lambda24 = new SwitchingSuspendLambda(2, continuation, 23);
                lambda24.input = obj;
                return lambda24;
            case 24:
                SwitchingSuspendLambda lambda25 = new SwitchingSuspendLambda(2, continuation, 24);
                lambda25.input = obj;
                return lambda25;
            case 25:
                SwitchingSuspendLambda lambda26 = new SwitchingSuspendLambda(2, continuation, 25);
                lambda26.input = obj;
                return lambda26;
            case 26:
                SwitchingSuspendLambda lambda27 = new SwitchingSuspendLambda(2, continuation, 26);
                lambda27.input = obj;
                return lambda27;
            case 27:
                SwitchingSuspendLambda lambda28 = new SwitchingSuspendLambda(2, continuation, 27);
                lambda28.input = obj;
                return lambda28;
            case 28:
                SwitchingSuspendLambda lambda29 = new SwitchingSuspendLambda(2, continuation, 28);
                lambda29.input = obj;
                return lambda29;
            // Any selector not matched above, including negatives, maps to 29, the amount-field
            // lookup; for example, a selector of 35 yields a copy with 29.
            default:
                SwitchingSuspendLambda lambda30 = new SwitchingSuspendLambda(2, continuation, 29);
                lambda30.input = obj;
                return lambda30;
        }
    }

    /**
     * Casts the first argument to the type its branch reads and the second to a Continuation,
     * binds both through create, and runs the body at once with Unit. A value of the wrong type
     * fails here with ClassCastException, before create runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return ((SwitchingSuspendLambda) create((Account2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SwitchingSuspendLambda) create((ZalmeVikState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SwitchingSuspendLambda) create((ChatRoomCreateNetworkModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SwitchingSuspendLambda) create((RoomNetworkModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                // The List casts in cases 4, 5, 8, 18 and 20 check only the raw type; element
                // types are checked later, when invokeSuspend reads the elements.
                return ((SwitchingSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SwitchingSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SwitchingSuspendLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SwitchingSuspendLambda) create((VerificationInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SwitchingSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SwitchingSuspendLambda) create((BelvaRaSnapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SwitchingSuspendLambda) create((AnalyticsTracker) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                // Cases 11 through 15 all take a ChatListState and differ only in which field
                // invokeSuspend returns.
                return ((SwitchingSuspendLambda) create((ChatListState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SwitchingSuspendLambda) create((ChatListState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SwitchingSuspendLambda) create((ChatListState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SwitchingSuspendLambda) create((ChatListState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SwitchingSuspendLambda) create((ChatListState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SwitchingSuspendLambda) create((OtpState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SwitchingSuspendLambda) create((OtpState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((SwitchingSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SwitchingSuspendLambda) create((EuAware) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((SwitchingSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((SwitchingSuspendLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((SwitchingSuspendLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((SwitchingSuspendLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((SwitchingSuspendLambda) create((TradeFormState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((SwitchingSuspendLambda) create((TradeFormState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((SwitchingSuspendLambda) create((TradingState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((SwitchingSuspendLambda) create((TradingState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((SwitchingSuspendLambda) create((Form) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SwitchingSuspendLambda) create((Form) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch first calls throwOnFailure, so a failed Result passed as obj is rethrown before
     * input is read. Otherwise obj is ignored and the result depends on input alone.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.switching_field) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return ((Account2) this.input).currency;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Parses the amount text from the state's settings with
                // NumericFieldKt.parseDecimalOrZero; the handling of blank or malformed text is
                // decided inside that helper.
                return NumericFieldKt.parseDecimalOrZero(((ZalmeVikState) this.input).settings.amount);
            case 2:
                ResultKt.throwOnFailure(obj);
                // Wraps the created room's id in a new RoomId on every call.
                return new RoomId(((ChatRoomCreateNetworkModel) this.input).id);
            case 3:
                ResultKt.throwOnFailure(obj);
                // new Integer always allocates a fresh box, so results from two calls must be
                // compared with equals, not ==.
                return new Integer(((RoomNetworkModel) this.input).type);
            case 4:
                ResultKt.throwOnFailure(obj);
                // Cases 4, 5 and 8 return the first task of one subtype (Anniversary,
                // BestOfTheBest or NewYear) in list order and ignore later matches. For example,
                // the list [NewYear, Anniversary, Anniversary] gives the first Anniversary in case
                // 4 and null in case 5.
                Iterator<Task2> it = ((List<Task2>) this.input).iterator();
                while (it.hasNext()) {
                    Task2 next = it.next();
                    if (next instanceof Anniversary) {
                        return (Anniversary) next;
                    }
                }
                // An empty list, or one with no Anniversary, yields null, so callers must handle a
                // missing task.
                return null;
            case 5:
                ResultKt.throwOnFailure(obj);
                Iterator<Task2> it2 = ((List<Task2>) this.input).iterator();
                while (it2.hasNext()) {
                    Task2 next2 = it2.next();
                    if (next2 instanceof BestOfTheBest) {
                        return (BestOfTheBest) next2;
                    }
                }
                return null;
            case 6:
                ResultKt.throwOnFailure(obj);
                return ((User) this.input).zone;
            case 7:
                ResultKt.throwOnFailure(obj);
                // true when at least one card is not verified
                List<Card2> list = ((VerificationInfo) this.input).cards;
                // The isEmpty check only skips the loop. An empty card list falls through to
                // false, so having no cards counts as having nothing unverified.
                if (!list.isEmpty()) {
                    for (Card2 it3 : list) {
                        if (!it3.isVerified) {
                            // Stops at the first unverified card; the remaining cards are not
                            // examined.
                            return true;
                        }
                    }
                }
                return false;
            case 8:
                ResultKt.throwOnFailure(obj);
                Iterator<Task2> it4 = ((List<Task2>) this.input).iterator();
                while (it4.hasNext()) {
                    Task2 next3 = it4.next();
                    if (next3 instanceof NewYear) {
                        return (NewYear) next3;
                    }
                }
                return null;
            case 9:
                ResultKt.throwOnFailure(obj);
                // Passes the snapshot through unchanged; the cast only checks its type.
                return (BelvaRaSnapshot) this.input;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Takes the current wall-clock time in milliseconds since the epoch and records it
                // with the tracker under SessionKeys.sessionMigratedAtKey. The step has no value
                // of its own, so it returns Unit.
                long jMillis = Instant.now().toEpochMilli();
                ((AnalyticsTracker) this.input).track(SessionKeys.sessionMigratedAtKey, new Long(jMillis));
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                return ((ChatListState) this.input).chatRoomSearchState;
            case 12:
                ResultKt.throwOnFailure(obj);
                return ((ChatListState) this.input).currentChatUserId;
            case 13:
                ResultKt.throwOnFailure(obj);
                return ((ChatListState) this.input).chatsTabRequested;
            case 14:
                ResultKt.throwOnFailure(obj);
                return ((ChatListState) this.input).searchRoomQuery;
            // Cases 14 and 15 return the same searchRoomQuery field, just as cases 21 through 23
            // all return serverZoneOffset; only the selector differs.
            case 15:
                ResultKt.throwOnFailure(obj);
                return ((ChatListState) this.input).searchRoomQuery;
            case 16:
                ResultKt.throwOnFailure(obj);
                return ((OtpState) this.input).otpCredentials;
            case 17:
                ResultKt.throwOnFailure(obj);
                return ((OtpState) this.input).otpResendTimer;
            case 18:
                ResultKt.throwOnFailure(obj);
                Iterable<Instrument3> iterable = (Iterable) this.input;
                // Presizes the result to the input's size when it is a Collection, or to 10
                // otherwise, so a three-element list gets capacity 3.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<Instrument3> it5 = iterable.iterator();
                while (it5.hasNext()) {
                    // Maps each Instrument3 in order through InstrumentMapper.toModel, so the
                    // output keeps the input order.
                    arrayList.add(InstrumentMapper.toModel(it5.next()));
                }
                // An empty input yields a new empty list, never null.
                return arrayList;
            case 19:
                ResultKt.throwOnFailure(obj);
                return ((EuAware) this.input).isEu();
            case 20:
                ResultKt.throwOnFailure(obj);
                // Builds time zones in DEFAULT mode from the input list; the type of the result is
                // whatever CopyingHelper.buildTimeZones returns.
                return CopyingHelper.buildTimeZones(AccountTypeModes.TimeZoneMode.DEFAULT, (List) this.input);
            case 21:
                ResultKt.throwOnFailure(obj);
                return ((User) this.input).serverZoneOffset;
            case 22:
                ResultKt.throwOnFailure(obj);
                return ((User) this.input).serverZoneOffset;
            case 23:
                ResultKt.throwOnFailure(obj);
                return ((User) this.input).serverZoneOffset;
            case 24:
                ResultKt.throwOnFailure(obj);
                // Returns only the chart data. Case 25 returns the same chart data as the first
                // element of a Pair, with the previous state as the second.
                return ((TradeFormState) this.input).chart.data;
            case 25:
                ResultKt.throwOnFailure(obj);
                TradeFormState tradeFormState = (TradeFormState) this.input;
                return new Pair(tradeFormState.chart.data, tradeFormState.previous);
            case 26:
                ResultKt.throwOnFailure(obj);
                return ((TradingState) this.input).tradingAllowed;
            case 27:
                ResultKt.throwOnFailure(obj);
                return ((TradingState) this.input).chatAllowed;
            case 28:
                ResultKt.throwOnFailure(obj);
                // Looks up the form field keyed "account" and returns it only if it is a
                // SelectorField. A null lookup result or a field of another kind yields null.
                FormField2 field = ((Form) this.input).getField("account");
                if (field instanceof SelectorField) {
                    return (SelectorField) field;
                }
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                // Handles selector 29 and any copy bound from an out-of-range selector. It returns
                // the "amount" field only if it is an InputField, and null otherwise.
                FormField2 field2 = ((Form) this.input).getField("amount");
                if (field2 instanceof InputField) {
                    return (InputField) field2;
                }
                return null;
        }
    }
}
