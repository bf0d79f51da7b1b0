/*
 * Packs twenty unrelated coroutine bodies into one SuspendLambda type. They cover chat search
 * status updates, a TrailingStop SQL update, stored JSON settings, QR bitmap building, snackbar
 * dismissal, bitmap cache lookup, limit calculator fields, balance currency conversion and a
 * traced bitmap region decode. Each instance captures up to three values in firstArg, secondArg
 * and receiver. Calling invoke goes through create, which copies those values into a new instance
 * bound to the given continuation, often storing the call argument as receiver. invokeSuspend then
 * checks the incoming result and runs the body picked by kind; no body keeps a resume label.
 */
package app.ui.content;

import app.ui2.ActionSender;
import app.ui2.Filters;
import app.ui2.VerificationBannerKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Trace;

import app.ui.compose2.InstrumentViews;

import app.trading2.FilterMarker;

import coil.network.HttpException;

import com.google.zxing.WriterException;
import com.garmetor.common.debug.sessiontokens.SavedToken;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import database.TrailingStopQueries;

import notifier.QueryNotifier;

import trading.TradingDataSource;
import trading.StatementBinder;
import trading.ChangedTradeProperties;

import app.chat3.Error;
import app.chat3.Idle;
import app.chat3.Loading;

import app.coroutine.BranchingSuspendLambda;

import app.chart.model.Comment;
import app.chart.model.ValueKind;
import app.chart.model.TradeLimit;

import app.flow5.Attachment;
import app.flow5.AuthorizedFlowState;

import org.json.JSONObject;

import currency2.Currency2;
import currency2.Money;

import app.common.util.NumericFieldKt;

import app.limits.InputMode;
import app.limits.LimitsState;
import app.limits.CalculatorViewModel;

import app.portfolio.PortfolioCalculator;
import app.portfolio.QuoteConverter;

import app.chat2.ChatMessageRepository;

import chat.ChatRoomViewModel;
import chat.ChatListState;

import debug.tokens.TokenStore;
import debug.tokens.DebugSettings;

import app.store.SnapshotRepository;

import app.widget.profitloss.ProfitLossConfigRepository;

import app.widget.quotes2.BitmapLoader;

import app.core.ReloadAction;

import app.feedback2.SnackbarContent;

import app.flow.transform.DialogHost;
import app.flow.transform.DialogEvent;
import app.flow.transform.SnackbarRequest;
import app.flow.transform.SnackbarHost;

import cache.model.UrlPath;

import app.chart.flow2.ChartPreferenceKeys;

import chart.model.ChartTarget;
import chart.model.ThemeKey;
import chart.model.FontKey;

import app.navigation3.ScreenActionHandler;

import reminder.DashboardViewModel;

import account.model.Balance;

import qrcode.QrCodeColors;
import qrcode.QrCodeGenerator;
import qrcode.QrCodeError;
import qrcode.BitmapSuccess;
import qrcode.QrLoading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import result.Failure;
import result.Success;
import result.Result;

import java.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

/**
 * Suspend lambda shared by several call sites; {@code kind} selects which body runs.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body in invoke, invokeSuspend and create; 0 to 18 have explicit cases, and every
     * other value, including the 19 that create's default branch passes, falls to the
     * region-decode body.
     */
    public final int kind;

    /**
     * First captured value, whose type depends on kind: a search string for kind 2, a BigDecimal
     * for kind 3, a repository for kind 4, and so on.
     */
    public final Object firstArg;
    /**
     * Not final because create and invoke set it after construction: to the call argument for
     * kinds 2, 4 and 8 to 18, and to the value unwrapped from it for kind 7; for kinds 0, 1, 3, 5,
     * 6 and 19 it holds a captured value and the argument is dropped.
     */
    public Object receiver;
    /**
     * Second captured value, cast per kind in the same way as firstArg.
     */
    public final Object secondArg;

    /**
     * Used by the kinds that capture three values; arity 2 matches the Function2 shape of invoke.
     */
    public CoroutineTask(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * Leaves receiver null; the caller fills it from the call argument right after construction.
     */
    public CoroutineTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Most kinds cast the argument to the type their body expects and delegate to create, so a
     * wrong argument type fails here with a ClassCastException. Kind 7 builds its copy inline
     * instead, storing the value held in the wrapper's a field as receiver, the same as create
     * does for that kind.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineTask) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                Object channelValue = ((ib0.q_2) obj).a;
                Continuation continuation = (Continuation) obj2;
                CoroutineTask coroutineTask = new CoroutineTask((f80.i0_2) this.firstArg, (ib0.x_2) this.secondArg, continuation, 7);
                coroutineTask.receiver = channelValue;
                return coroutineTask.invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineTask) create((SnackbarContent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineTask) create((DialogEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((CoroutineTask) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CoroutineTask) create((ReloadAction) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((CoroutineTask) create((TradeLimit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CoroutineTask) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineTask) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CoroutineTask) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((CoroutineTask) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((CoroutineTask) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask) create((gb0.b0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch first passes the incoming result to throwOnFailure, so a failed resume is
     * rethrown before any work is done. Most kinds return Unit, while kinds 3, 10, 14, 18 and 19
     * return the value they compute.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Read once before the switch; each branch casts it to its own type.
        Object obj2 = this.firstArg;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // A null receiver makes this body do nothing; otherwise firstArg goes to t2.p_2.b,
                // and secondArg, when non-null, must also be an o3.m1_2 for the cast to hold.
                if (((Comment) this.receiver) != null) {
                    t2.p_2.b((t2.p_2) obj2);
                    o3.s2_2 controller = (o3.s2_2) this.secondArg;
                    if (controller != null) {
                        ((o3.m1_2) controller).b();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The counter in secondArg is raised on every run whatever the failure; the
                // throwable examined next is reached through the receiver's b.c chain.
                c2.e1_2 retryCounter = (c2.e1_2) this.secondArg;
                retryCounter.h(retryCounter.g() + 1);
                Throwable th = ((t8.c_2) this.receiver).b.c;
                // Remembers the attempt count for URL lists that answered 404
                if (th instanceof HttpException && ((HttpException) th).a.d == 404) {
                    ConcurrentHashMap notFoundCounts = InstrumentViews.notFoundCounts;
                    // put replaces any earlier entry for the same list, so only the latest count
                    // read from g is kept; other statuses and non-HTTP failures leave the map
                    // alone.
                    notFoundCounts.put((List) obj2, retryCounter.g());
                }
                return Unit.INSTANCE;
            case 2:
                ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) this.secondArg;
                jb0.z1_2 mutableStateFlow = chatRoomViewModel.uiState;
                gb0.b0_2 coroutineScope = (gb0.b0_2) this.receiver;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                String str = (String) obj2;
                // Queries shorter than two characters reset the status to Idle without sending
                // anything; for example "a" goes Idle while "ab" moves to Loading and is sent.
                if (str.length() < 2) {
                    Object value;
                    // Each pass re-reads the current value and builds the copy from that value,
                    // looping until n accepts the pair.
                    while (!mutableStateFlow.n(value = mutableStateFlow.getValue(),
                            ChatListState.copy((ChatListState) value, null, Idle.INSTANCE, null, false, 13))) {
                    }
                } else {
                    Object value3;
                    while (!mutableStateFlow.n(value3 = mutableStateFlow.getValue(),
                            ChatListState.copy((ChatListState) value3, null, Loading.INSTANCE, null, false, 13))) {
                    }
                    Result result;
                    // Any throwable from building or emitting the request becomes a Failure; on
                    // success this body leaves the status at Loading.
                    try {
                        ChatMessageRepository chatMessageRepository = (ChatMessageRepository) chatRoomViewModel.deps;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("search", str);
                        Unit unit = Unit.INSTANCE;
                        chatMessageRepository.socket.emit("chat_room_search", jSONObject);
                        result = new Success(Unit.INSTANCE);
                    } catch (Throwable th2) {
                        result = new Failure(th2);
                    }
                    if (!(result instanceof Success)) {
                        if (!(result instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Throwable error = (Throwable) ((Failure) result).error;
                        // Cancellation is rethrown rather than shown, so cancelling the coroutine
                        // never turns into an Error status.
                        if (error instanceof CancellationException) {
                            throw (CancellationException) error;
                        }
                    }
                    // Every other failure is published as an Error status carrying the throwable.
                    if (result instanceof Failure) {
                        Throwable searchError = (Throwable) ((Failure) result).error;
                        Object value4;
                        while (!mutableStateFlow.n(value4 = mutableStateFlow.getValue(),
                                ChatListState.copy((ChatListState) value4, null, new Error(searchError), null, false, 13))) {
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                TrailingStopQueries queries = ((TradingDataSource) this.receiver).syncService.queries;
                // toPlainString keeps the number out of exponent form, so a value such as 1E+3 is
                // bound as the string "1000".
                String extreme = ((BigDecimal) obj2).toPlainString();
                long tradeOrder = ((ChangedTradeProperties) this.secondArg).trade.id;
                // The same numeric identifier is passed to the statement and to notifyQueries, and
                // the driver's result is returned to the caller.
                q8.c_2 queryResult = ((r8.g_2) queries.driver)
                        .b(1301297407, "UPDATE TrailingStop\nSET extreme = ?\nWHERE tradeOrder = ?",
                        new StatementBinder(1, tradeOrder, extreme));
                queries.notifyQueries(1301297407, new QueryNotifier(8));
                return queryResult;
            case 4:
                c6.b_2 preferences = (c6.b_2) this.receiver;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ProfitLossConfigRepository r = (ProfitLossConfigRepository) obj2;
                Json json = r.json;
                SerializationStrategy serializer = (SerializationStrategy) ProfitLossConfig.Companion.serializer();
                LinkedHashMap values = preferences.a;
                c6.f_2 configKey = ProfitLossConfigRepository.CONFIG_KEY;
                // Reads the stored string straight from the map in preferences.a; a missing key
                // yields null, which is handed to parseConfig as is.
                String config = (String) values.get(configKey);
                ProfitLossConfig profitLossConfig = ProfitLossConfigRepository.parseConfig(r, config);
                // The function in secondArg maps the parsed config to a new one, which is encoded
                // with the ProfitLossConfig serializer and written back under the same key, making
                // a read, transform and write inside one call.
                Object newConfig = ((Function1) this.secondArg).invoke(profitLossConfig);
                String json_String = json.c(newConfig, serializer);
                preferences.c(configKey, json_String);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The predicate in receiver is tested against the value secondArg holds when this
                // body runs; only true runs the Function0 in firstArg.
                if (((Boolean) ((Function1) this.receiver).invoke(((c2.z0_2) this.secondArg).getValue())).booleanValue()) {
                    ((Function0) obj2).invoke();
                }
                return Unit.INSTANCE;
            case 6:
                QrCodeColors qrCodeColors = (QrCodeColors) this.secondArg;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                QrCodeGenerator qrCodeGenerator = (QrCodeGenerator) this.receiver;
                String obj4 = (String) obj2;
                c2.h1_2 qrState = qrCodeGenerator.qrState;
                // Loading is published before the bitmap is built, so observers see it even when
                // building fails.
                qrState.setValue(QrLoading.INSTANCE);
                try {
                    // Lets javac accept the catch below: the Kotlin call does not declare WriterException
                    if (false) {
                        throw (WriterException) null;
                    }
                    // Both colours pass through v2.k0_2.z before the bitmap is drawn with the
                    // string in firstArg.
                    Bitmap qrBitmap = QrCodeGenerator.createQrBitmap(qrCodeGenerator, obj4,
                            v2.k0_2.z(qrCodeColors.backgroundColor), v2.k0_2.z(qrCodeColors.codeColor));
                    qrState.setValue(new BitmapSuccess(qrBitmap));
                } catch (WriterException e) {
                    // Only WriterException becomes QrCodeError; any other exception propagates and
                    // leaves the state at QrLoading.
                    qrState.setValue(new QrCodeError(e));
                }
                return Unit.INSTANCE;
            case 7:
                Object obj5 = this.receiver;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                f80.i0_2 objectRef = (f80.i0_2) obj2;
                // An ib0.p_2 value is handled as the closed case; any other value is stored in
                // objectRef.a and the body ends.
                boolean closed = obj5 instanceof ib0.p_2;
                if (!closed) {
                    objectRef.a = obj5;
                }
                ib0.x_2 producer = (ib0.x_2) this.secondArg;
                if (closed) {
                    // When ib0.q_2.a yields a throwable it leaves unchanged and the producer is
                    // not touched; otherwise the producer gets a ChildCancelledException and
                    // objectRef.a is set to kb0.b_2.d.
                    Throwable th3 = ib0.q_2.a(obj5);
                    if (th3 != null) {
                        // rethrow never returns; its RuntimeException return type only lets this
                        // be written as a throw statement.
                        throw rethrow(th3);
                    }
                    producer.f(new ChildCancelledException());
                    objectRef.a = kb0.b_2.d;
                }
                return Unit.INSTANCE;
            case 8:
                SnackbarContent snackbarContent = (SnackbarContent) this.receiver;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // isError picks the host to act on: firstArg for errors, secondArg otherwise; both
                // branches then take the same steps.
                boolean isError = snackbarContent.isError;
                z1.k5_2 dismissed = z1.k5_2.Dismissed;
                if (isError) {
                    // Only the request currently held in snackbarEvent is touched; when none is
                    // held, or x returns false for its continuation, nothing is resumed.
                    SnackbarRequest snackbarRequest = (SnackbarRequest) ((SnackbarHost) obj2).snackbarEvent.getValue();
                    if (snackbarRequest != null) {
                        gb0.l pending = snackbarRequest.continuation;
                        if (pending.x()) {
                            r70.n_2.a_2 companion = r70.n_2.b;
                            // The waiting continuation is completed directly with the Dismissed
                            // value.
                            pending.resumeWith(dismissed);
                        }
                    }
                } else {
                    SnackbarRequest snackbarRequest2 = (SnackbarRequest) ((SnackbarHost) this.secondArg).snackbarEvent.getValue();
                    if (snackbarRequest2 != null) {
                        gb0.l pending2 = snackbarRequest2.continuation;
                        if (pending2.x()) {
                            r70.n_2.a_2 companion2 = r70.n_2.b;
                            pending2.resumeWith(dismissed);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                DialogEvent dialogEvent = (DialogEvent) this.receiver;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The dialog host and event are wrapped in a BranchingSuspendLambda of kind 10 and
                // handed, with the scope in firstArg and the flag 3, to gb0.e0_2.u.
                gb0.e0_2.u((gb0.b0_2) obj2, null, null, new BranchingSuspendLambda((DialogHost) this.secondArg, dialogEvent, null, 10), 3);
                return Unit.INSTANCE;
            case 10:
                List<UrlPath> list = (List) this.receiver;
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                BitmapLoader bitmapLoader = (BitmapLoader) obj2;
                // First URL that has not failed before
                String str2 = null;
                // Scans in list order and stops at the first URL absent from failedUrls; an empty
                // list, or one whose URLs have all failed, leaves str2 null and makes the result
                // null.
                for (UrlPath urlPath : list) {
                    String str3 = urlPath.url;
                    if (!bitmapLoader.failedUrls.contains(str3)) {
                        str2 = str3;
                        break;
                    }
                }
                // A chosen URL missing from memoryCache sets the flag in secondArg to false; a
                // cache hit or no URL leaves the flag as it was.
                if (str2 != null && bitmapLoader.memoryCache.get(str2) == null) {
                    ((f80.e0_2) this.secondArg).a = false;
                }
                // Example: with URLs u1 and u2, where u1 has failed and u2 is cached, the body
                // returns u2's bitmap; if u2 were not cached it returns null after clearing the
                // flag.
                return str2 != null ? (Bitmap) bitmapLoader.memoryCache.get(str2) : null;
            case 11:
                Attachment attachment = (Attachment) obj2;
                ReloadAction reloadAction = (ReloadAction) this.receiver;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Only a null action reaches the throw below.
                if (reloadAction instanceof ReloadAction) {
                    jb0.z1_2 attachmentState = attachment.state;
                    Object value6;
                    // The filter state is updated before reload is called and the side effect is
                    // sent last, so the FilterMarker filter is in place when reload runs.
                    while (!attachmentState.n(value6 = attachmentState.getValue(),
                            VerificationBannerKt.withFilters((AuthorizedFlowState) value6, Filters.of(FilterMarker.INSTANCE)))) {
                    }
                    attachment.loader.reload();
                    ActionSender.send(((DashboardViewModel) this.secondArg).sideEffects, null, 3);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 12:
                TradeLimit tradeLimit = (TradeLimit) this.receiver;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                jb0.z1_2 calculatorState = ((CalculatorViewModel) obj2).state;
                LimitsState limitsState = (LimitsState) this.secondArg;
                Object value8;
                LimitsState limitsState2;
                d4.c0_2 textFieldValue;
                d4.c0_2 textFieldValue3;
                d4.c0_2 textFieldValue4;
                // The whole copy is rebuilt from a fresh read on each pass until n accepts it.
                do {
                    value8 = calculatorState.getValue();
                    limitsState2 = (LimitsState) value8;
                    textFieldValue = NumericFieldKt.toTextFieldValue(tradeLimit.margin);
                    // Mode and threshold come from the LimitsState captured in secondArg, not from
                    // the value just read, so they stay fixed across passes.
                    InputMode inputMode = limitsState.mode;
                    ValueKind valueKind = limitsState.threshold;
                    // The field being edited keeps the value typed by the user
                    if (inputMode != InputMode.Calculation && valueKind == ValueKind.Margin) {
                        textFieldValue = null;
                    }
                    // A null, whether set by the rule above or returned by the conversion, keeps
                    // the field text already in state.
                    if (textFieldValue == null) {
                        textFieldValue = limitsState2.margin;
                    }
                    textFieldValue3 = NumericFieldKt.toTextFieldValue(tradeLimit.priceChange);
                    if (inputMode != InputMode.Calculation && valueKind == ValueKind.PriceChange) {
                        textFieldValue3 = null;
                    }
                    if (textFieldValue3 == null) {
                        textFieldValue3 = limitsState2.priceChange;
                    }
                    // Example: with a mode other than Calculation and threshold Price, the margin
                    // and price-change fields are refreshed from tradeLimit while the price field
                    // keeps its text; in Calculation mode all three are refreshed.
                    textFieldValue4 = NumericFieldKt.toTextFieldValue(tradeLimit.price);
                    if (inputMode != InputMode.Calculation && valueKind == ValueKind.Price) {
                        textFieldValue4 = null;
                    }
                    if (textFieldValue4 == null) {
                        textFieldValue4 = limitsState2.price;
                    }
                } while (!calculatorState.n(value8,
                        LimitsState.copy(limitsState2, textFieldValue, textFieldValue3, textFieldValue4, null, null, null, false, null, null, null, null, null,
                        tradeLimit.margin, tradeLimit.priceChange, tradeLimit.price, 32760)));
                return Unit.INSTANCE;

            case 13:
                c6.b_2 preferences2 = (c6.b_2) this.receiver;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                c6.f_2 snapshotKey = SnapshotRepository.SNAPSHOT_KEY;
                Json json2 = SnapshotRepository.JSON_FORMAT;
                SnapshotRepository snapshotRepository = (SnapshotRepository) obj2;
                // secondArg is encoded with the repository's serializer in the shared JSON_FORMAT
                // and passed with SNAPSHOT_KEY to the receiver's c; no earlier value is read.
                String str5 = json2.c(this.secondArg, (SerializationStrategy) snapshotRepository.serializer);
                preferences2.c(snapshotKey, str5);
                return Unit.INSTANCE;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                gb0.b0_2 coroutineScope2 = (gb0.b0_2) this.receiver;
                gb0.c0_2 undispatched = gb0.c0_2.UNDISPATCHED;
                h3.t_2 firstParam = (h3.t_2) obj2;
                r1.k1_2 secondParam = (r1.k1_2) this.secondArg;
                // Two r1.k0_2 bodies, of kinds 1 and 2, get the same parameters, scope and start
                // mode in that order; the first call's result is dropped and the second's
                // returned.
                gb0.e0_2.u(coroutineScope2, null, undispatched, new r1.k0_2(firstParam, secondParam, null, 1), 1);
                return gb0.e0_2.u(coroutineScope2, null, undispatched, new r1.k0_2(firstParam, secondParam, null, 2), 1);
            case 15:
                c6.b_2 preferences3 = (c6.b_2) this.receiver;
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ChartTarget chartTarget = (ChartTarget) obj2;

                c6.f_2 themePreference;

                // Ordinal 0 maps to THEME_PRIMARY and ordinals 1 and 2 share THEME_SECONDARY, so
                // targets 1 and 2 write the same key; a target with any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = chartTarget.ordinal();
                if (ordinal == 0) {
                    themePreference = ChartPreferenceKeys.THEME_PRIMARY;
                } else if (ordinal == 1 || ordinal == 2) {
                    themePreference = ChartPreferenceKeys.THEME_SECONDARY;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                preferences3.c(themePreference, ((ThemeKey) this.secondArg).value);
                return Unit.INSTANCE;
            case 16:
                c6.b_2 preferences4 = (c6.b_2) this.receiver;
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ChartTarget chartTarget2 = (ChartTarget) obj2;

                c6.f_2 fontPreference;

                // Same mapping as the theme body: ordinal 0 uses FONT_PRIMARY, 1 and 2 share
                // FONT_SECONDARY, and anything else throws.
                int ordinal2 = chartTarget2.ordinal();
                if (ordinal2 == 0) {
                    fontPreference = ChartPreferenceKeys.FONT_PRIMARY;
                } else if (ordinal2 == 1 || ordinal2 == 2) {
                    fontPreference = ChartPreferenceKeys.FONT_SECONDARY;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                preferences4.c(fontPreference, ((FontKey) this.secondArg).value);
                return Unit.INSTANCE;
            case 17:
                c6.b_2 preferences5 = (c6.b_2) this.receiver;
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                c6.f_2 tokensKey = DebugSettings.tokensKey;
                // The saved string is read raw from preferences5.a; a missing string and a null
                // parse result both start from an empty list.
                String storedTokens = (String) preferences5.a.get(tokensKey);
                List parseTokens;
                ArrayList arrayList;
                if (storedTokens != null && (parseTokens = TokenStore.parseTokens((TokenStore) obj2, storedTokens)) != null) {
                    // Copying into a new ArrayList gives s70.a0_2.t a list this body owns, apart
                    // from whatever parseTokens returned.
                    arrayList = new ArrayList(parseTokens);
                } else {
                    arrayList = new ArrayList();
                }
                String entry = (String) this.secondArg;
                s70.a0_2.t(arrayList, new ScreenActionHandler(entry, 8));
                // The whole list is encoded with an ArrayListSerializer over SavedToken and
                // written back under the same key, replacing the stored string.
                String encoded = Json.d.c(arrayList, new ArrayListSerializer(SavedToken.Companion.serializer()));
                preferences5.c(tokensKey, encoded);
                return Unit.INSTANCE;
            case 18:
                Map map = (Map) this.receiver;
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Balance balance = (Balance) obj2;
                Currency2 currency2 = (Currency2) this.secondArg;
                // Each Money amount goes through buildSummary with the target currency in
                // secondArg and the rate map in receiver.
                Money buildSummary = PortfolioCalculator.buildSummary(balance.total, currency2, map);
                Money buildSummary2 = PortfolioCalculator.buildSummary(balance.invested, currency2, map);

                Money buildSummary3 = PortfolioCalculator.buildSummary(balance.available, currency2, map);
                // profit is a bare BigDecimal, so convertCurrency takes the currency code of total
                // as its source; profitPercent and accountId are copied unchanged.
                BigDecimal convertCurrency = QuoteConverter.convertCurrency(map, balance.total.currency.getCurrencyCode(), currency2.getCurrencyCode(), balance.profit);
                Money buildSummary4 = PortfolioCalculator.buildSummary(balance.creditBalance, currency2, map);
                return new Balance(balance.accountId, buildSummary, buildSummary2, buildSummary3, convertCurrency, balance.profitPercent, buildSummary4);
            default:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                yb0.d_2 regionDecoder = (yb0.d_2) this.receiver;
                k4.k_2 region = (k4.k_2) obj2;
                BitmapFactory.Options options = (BitmapFactory.Options) this.secondArg;
                // The finally block ends the trace section even when decodeRegion throws, keeping
                // Android's per-thread trace sections balanced.
                Trace.beginSection(zc.c6_2.h("decodeRegion"));
                try {
                    // The region in firstArg is converted through v2.k0_2.w, decoded by the
                    // decoder in the receiver's c field with the options in secondArg, and the
                    // resulting Bitmap is returned.
                    return regionDecoder.c.decodeRegion(v2.k0_2.w(region), options);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Builds the fresh instance that invoke runs, copying the captured fields and binding the
     * given continuation; kinds 0, 1, 3, 5, 6 and 19 ignore the argument.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CoroutineTask coroutineTask = new CoroutineTask((Comment) this.receiver, (t2.p_2) this.firstArg, (o3.s2_2) this.secondArg, continuation, 0);
                return coroutineTask;
            case 1:
                CoroutineTask coroutineTask2 = new CoroutineTask((t8.c_2) this.receiver, (List) this.firstArg, (c2.e1_2) this.secondArg, continuation, 1);
                return coroutineTask2;
            case 2:
                CoroutineTask coroutineTask3 = new CoroutineTask((String) this.firstArg, (ChatRoomViewModel) this.secondArg, continuation, 2);
                coroutineTask3.receiver = obj;
                return coroutineTask3;
            case 3:
                CoroutineTask coroutineTask4 = new CoroutineTask((TradingDataSource) this.receiver, (BigDecimal) this.firstArg, (ChangedTradeProperties) this.secondArg, continuation, 3);
                return coroutineTask4;
            case 4:
                CoroutineTask coroutineTask5 = new CoroutineTask((ProfitLossConfigRepository) this.firstArg, (Function1) this.secondArg, continuation, 4);
                coroutineTask5.receiver = obj;
                return coroutineTask5;
            case 5:
                CoroutineTask coroutineTask6 = new CoroutineTask((Function1) this.receiver, (Function0) this.firstArg, (c2.z0_2) this.secondArg, continuation, 5);
                return coroutineTask6;
            case 6:
                CoroutineTask coroutineTask7 = new CoroutineTask((QrCodeGenerator) this.receiver, (String) this.firstArg, (QrCodeColors) this.secondArg, continuation, 6);
                return coroutineTask7;
            case 7:
                CoroutineTask coroutineTask8 = new CoroutineTask((f80.i0_2) this.firstArg, (ib0.x_2) this.secondArg, continuation, 7);
                coroutineTask8.receiver = ((ib0.q_2) obj).a;
                return coroutineTask8;
            case 8:
                CoroutineTask coroutineTask9 = new CoroutineTask((SnackbarHost) this.firstArg, (SnackbarHost) this.secondArg, continuation, 8);
                coroutineTask9.receiver = obj;
                return coroutineTask9;
            case 9:
                CoroutineTask coroutineTask10 = new CoroutineTask((gb0.b0_2) this.firstArg, (DialogHost) this.secondArg, continuation, 9);
                coroutineTask10.receiver = obj;
                return coroutineTask10;
            case 10:
                CoroutineTask coroutineTask11 = new CoroutineTask((BitmapLoader) this.firstArg, (f80.e0_2) this.secondArg, continuation, 10);
                coroutineTask11.receiver = obj;
                return coroutineTask11;
            case 11:
                CoroutineTask coroutineTask12 = new CoroutineTask((Attachment) this.firstArg, (DashboardViewModel) this.secondArg, continuation, 11);
                coroutineTask12.receiver = obj;
                return coroutineTask12;
            case 12:
                CoroutineTask coroutineTask13 = new CoroutineTask((CalculatorViewModel) this.firstArg, (LimitsState) this.secondArg, continuation, 12);
                coroutineTask13.receiver = obj;
                return coroutineTask13;
            case 13:
                CoroutineTask coroutineTask14 = new CoroutineTask((SnapshotRepository) this.firstArg, this.secondArg, continuation, 13);
                coroutineTask14.receiver = obj;
                return coroutineTask14;
            case 14:
                CoroutineTask coroutineTask15 = new CoroutineTask((h3.t_2) this.firstArg, (r1.k1_2) this.secondArg, continuation, 14);
                coroutineTask15.receiver = obj;
                return coroutineTask15;
            case 15:
                CoroutineTask coroutineTask16 = new CoroutineTask((ChartTarget) this.firstArg, (ThemeKey) this.secondArg, continuation, 15);
                coroutineTask16.receiver = obj;
                return coroutineTask16;
            case 16:
                CoroutineTask coroutineTask17 = new CoroutineTask((ChartTarget) this.firstArg, (FontKey) this.secondArg, continuation, 16);
                coroutineTask17.receiver = obj;
                return coroutineTask17;
            case 17:
                CoroutineTask coroutineTask18 = new CoroutineTask((TokenStore) this.firstArg, (String) this.secondArg, continuation, 17);
                coroutineTask18.receiver = obj;
                return coroutineTask18;
            case 18:
                CoroutineTask coroutineTask19 = new CoroutineTask((Balance) this.firstArg, (Currency2) this.secondArg, continuation, 18);
                coroutineTask19.receiver = obj;
                return coroutineTask19;
            default:
                // Always creates kind 19, so a copy made for any unknown kind runs the
                // region-decode body.
                CoroutineTask coroutineTask20 = new CoroutineTask((yb0.d_2) this.receiver, (k4.k_2) this.firstArg, (BitmapFactory.Options) this.secondArg, continuation, 19);
                return coroutineTask20;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged even when it is a checked
        // exception.
        throw (T) thrown;
    }
}
