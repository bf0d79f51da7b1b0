/*
 * Runs about thirty small reactions to state or event values. Each reaction sits in its own
 * branch, chosen by the numeric $r8$classId field. invoke is the entry point: it builds a fresh
 * instance with the same id and receiver, stores the chosen argument in L$0, and runs
 * invokeSuspend straight away. invokeSuspend casts L$0 and receiver to the types that branch
 * expects, then does one of these: starts or reloads a loader, emits an event, posts a dialog,
 * sheet or command, or rewrites a shared state value. No branch suspends, so every call finishes
 * inside invoke and returns Unit.
 */
package app.flow.coroutines;

import accountinfo.AccountInfo;

import accounts.AccountDetails;
import app.ralvovo.model.AccountItem;
import accounts.AccountNotice;

import actions.DialogAction;

import androidx.glance.appwidget.protobuf.g1_2;

import app.chart.model.ChartKind;
import app.chart.model.CreateTradeParams;
import app.chart.model.OrderEvent;
import app.chart.model.OrderEventConfirm;
import app.chart.model.OrderEventIdle;
import app.chart.model.OrderEventMessage;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.chart.model.Position;
import app.chart.model.PositionSelection;
import app.chart.model.SignalsFilter;

import cache.model.AccountId;
import cache.model.CacheMode;
import cache.model.Symbol;
import cache.model.SymbolOriginal;
import cache.model.UrlPath;

import chart.ChartViewModel;
import chart.OrderSheetContent;

import com.litefinance.cabinet.R;

import contest.ContestSelected;
import app.contest4.ContestViewModel;

import contests.ContestItem;

import deposit.DepositAction;
import deposit.DepositCompleted;
import deposit.DepositDialogs;
import deposit.DepositViewModel;
import deposit.OptionSelected;

import dialogs.Dialogs;

import documents.DocumentsViewModel;

import drafts.DraftStore;

import app.feedback2.BottomSheetContent;
import app.feedback2.SnackbarContent;

import app.document.FileItem;

import forms.FieldId;
import app.form3.Form;
import forms.FormData;
import forms.FormEvent;
import forms.FormSubmitted;
import app.form3.FormValue;

import app.coroutine.state.e0_2;

import helpers.LoaderCalls;
import helpers.Texts;
import helpers.TradeMappers;

import app.historyfilter.HistoryFilterState;
import historyfilter.HistoryFilterStore;

import instruments.Instrument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jb0.z1_2;

import app.ui.lambda.b_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import levels.LevelInput;

import loaders.ListLoader;
import loaders.ScreenLoader;

import methods.MethodChoice;

import app.details.BaseViewModel;
import mvi.ListHolder;

import navigation.NavigationCommand;

import notices.NoticeState;
import notices.NoticeViewModel;
import notices.ShowNotice;

import numbers.Decimals;

import options.Option;

import orders.OrdersState;
import orders.OrdersStore;

import payments.PaymentMethod;
import payments.PaymentOption;
import payments.PaymentSystem;

import picker.PickerItemSelected;
import picker.PickerViewModel;

import positions.PositionsViewModel;
import positions.ShowOrderMessage;

import profile.ProfileState;
import profile.ProfileViewModel;

import profiledata.ProfileLoaders;

import promo.PromoInvalid;
import promo.PromoResult;

import promocheck.PromoCheck;

import prompts.Prompts;

import quotes.Quote;

import result.Result;
import result.Success;

import review.ReviewViewModel;
import review.ShowStatus;

import s70.f0_2;
import s70.o0_2;

import screens.ScreenCommand;

import sheets.FormSheet;
import sheets.ItemsSheet;
import sheets.PaymentMethodSheet;

import tasks.DepositJob;

import resource2.UiText;

import trade.OpenSymbol;
import trade.OrderForm;
import trade.TradeState;
import app.trading3.TradeViewModel;

import tradehistory.TradeHistoryViewModel;

import tradeoptions.TradeMode;
import tradeoptions.TradeOption;

import verification.VerificationResult;
import verification.VerificationStatus;

/**
 * One class serves every reaction, and the receiver type differs between branches. A wrong id or
 * receiver therefore fails only at the cast inside invokeSuspend, not when the object is built.
 */
public final class StateActionCoroutine extends SuspendLambda implements Function4 {
    /**
     * Holds the single per-call input, copied in by invoke. In branch 21 it is the TradeState,
     * while the Quote travels in receiver.
     */
    public Object L$0;
    /**
     * Fixed at construction and never changed. invoke passes it on unchanged, so a factory
     * instance and every instance it creates run the same branch.
     */
    public final int $r8$classId;
    /**
     * Set by the view-model constructor for every id except 21. For id 21, invoke fills it with
     * the third argument, which invokeSuspend reads as a Quote.
     */
    public Object receiver;

    /**
     * Always produces id 21 and leaves receiver null until invoke sets it. The int is the arity
     * handed to SuspendLambda; invoke passes 4 here to match Function4.
     */
    public StateActionCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.$r8$classId = 21;
    }

    /**
     * Builds a new instance on every call instead of mutating this one, so concurrent or repeated
     * calls never share L$0. Most branches keep only the third argument. Branches 1, 2, 8 and 23
     * keep the first. Branch 21 keeps the first and third. The second argument is never read, and
     * the fourth is always the continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0: {
                // The account item arrives as the third argument, while branch 1 for the same view
                // model type takes its state from the first.
                StateActionCoroutine coroutine = new StateActionCoroutine((TradersViewModel) this.receiver, (Continuation) obj4, 0);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateActionCoroutine coroutine = new StateActionCoroutine((TradersViewModel) this.receiver, (Continuation) obj4, 1);
                coroutine.L$0 = obj;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateActionCoroutine coroutine = new StateActionCoroutine((NoticeViewModel) this.receiver, (Continuation) obj4, 2);
                coroutine.L$0 = obj;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                StateActionCoroutine coroutine = new StateActionCoroutine((TradeHistoryViewModel) this.receiver, (Continuation) obj4, 3);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DocumentsViewModel) this.receiver, (Continuation) obj4, 4);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                StateActionCoroutine coroutine = new StateActionCoroutine((PickerViewModel) this.receiver, (Continuation) obj4, 5);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                StateActionCoroutine coroutine = new StateActionCoroutine((PositionsViewModel) this.receiver, (Continuation) obj4, 6);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                StateActionCoroutine coroutine = new StateActionCoroutine((PositionsViewModel) this.receiver, (Continuation) obj4, 7);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ProfileViewModel) this.receiver, (Continuation) obj4, 8);
                coroutine.L$0 = obj;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 9);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 10);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 11);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 12);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 13);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 14);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 15);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 16);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                StateActionCoroutine coroutine = new StateActionCoroutine((DepositViewModel) this.receiver, (Continuation) obj4, 17);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ReviewViewModel) this.receiver, (Continuation) obj4, 18);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                StateActionCoroutine coroutine = new StateActionCoroutine((TradeViewModel) this.receiver, (Continuation) obj4, 19);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                StateActionCoroutine coroutine = new StateActionCoroutine((TradeViewModel) this.receiver, (Continuation) obj4, 20);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                // This branch is built with the two-argument constructor, so the view model held
                // by this instance is not carried over. The new instance gets the trade state in
                // L$0 and the quote as its receiver.
                StateActionCoroutine coroutine = new StateActionCoroutine(4, (Continuation) obj4);
                coroutine.L$0 = obj;
                coroutine.receiver = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 22: {
                // Unwraps the Symbol here, so branch 22 in invokeSuspend casts L$0 to a plain
                // String, not to Symbol.
                String symbol = ((Symbol) obj3).value;
                StateActionCoroutine coroutine = new StateActionCoroutine((TradeViewModel) this.receiver, (Continuation) obj4, 22);
                coroutine.L$0 = symbol;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 23: {
                StateActionCoroutine coroutine = new StateActionCoroutine((TradeViewModel) this.receiver, (Continuation) obj4, 23);
                coroutine.L$0 = obj;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 24: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ContestViewModel) this.receiver, (Continuation) obj4, 24);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 25: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ChartViewModel) this.receiver, (Continuation) obj4, 25);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 26: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ChartViewModel) this.receiver, (Continuation) obj4, 26);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 27: {
                // Same unwrapping as for Symbol: branch 27 receives the bare String held by the
                // UrlPath.
                String url = ((UrlPath) obj3).value;
                StateActionCoroutine coroutine = new StateActionCoroutine((ChartViewModel) this.receiver, (Continuation) obj4, 27);
                coroutine.L$0 = url;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 28: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ChartViewModel) this.receiver, (Continuation) obj4, 28);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            // Catches every id not listed above and rebuilds with id 29. In invokeSuspend, that id
            // reaches the default branch, which handles a SignalsFilter.
            default: {
                StateActionCoroutine coroutine = new StateActionCoroutine((ChartViewModel) this.receiver, (Continuation) obj4, 29);
                coroutine.L$0 = obj3;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * ResultKt.throwOnFailure rethrows when obj is a failed Result. invoke always passes
     * Unit.INSTANCE, so it passes through on the normal path. Some branches read L$0 and receiver
     * before this check; that does not change the outcome, because none of them act on those
     * values first.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                AccountItem accountItem = (AccountItem) this.L$0;
                TradersViewModel viewModel = (TradersViewModel) this.receiver;
                // The result of o0_2.c over the repository's screenLoaders and the account item is
                // cast to ScreenLoader. It is then handed to g1_2.c with CacheMode.TryUseCache;
                // the remaining arguments are null and 6.
                g1_2.c((ScreenLoader) o0_2.c(viewModel.repository.screenLoaders, accountItem), CacheMode.TryUseCache, null, 6);
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                TradersState tradersState = (TradersState) this.L$0;
                TradersViewModel viewModel = (TradersViewModel) this.receiver;
                // Uses the state's currentCategory as the key into listLoaders, so only the loader
                // for the category now shown is reloaded.
                LoaderCalls.reload((ListLoader) o0_2.c(viewModel.repository.listLoaders, tradersState.currentCategory), null, 3);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                NoticeState noticeState = (NoticeState) this.L$0;
                String message = noticeState.message;
                // A null message produces no event, so clearing the message in state never shows
                // an empty notice.
                if (message != null) {
                    ((NoticeViewModel) this.receiver).emit(new ShowNotice(message));
                }
                break;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Pair pair = (Pair) this.L$0;
                // The pair carries the edited field's id, unwrapped from FieldId, and the new
                // value for that field.
                String fieldId = ((FieldId) pair.getFirst()).id;
                FormValue formValue = (FormValue) pair.getSecond();
                TradeHistoryViewModel viewModel = (TradeHistoryViewModel) this.receiver;
                HistoryFilterStore filterStore = viewModel.filterStore;
                z1_2 stateFlow = filterStore.state;
                Object value;
                HistoryFilterState historyFilterState;
                Form form;
                // Reads the filter state, builds a copy whose form has the new value for fieldId,
                // and repeats until stateFlow.n returns true. Each pass recomputes the copy from a
                // fresh getValue. When the state has no form, the copy keeps form as null and the
                // value is dropped.
                do {
                    value = stateFlow.getValue();
                    historyFilterState = (HistoryFilterState) value;
                    form = historyFilterState.form;
                } while (!stateFlow.n(value, HistoryFilterState.copy$default(historyFilterState, null, null, form != null ? form.withValue(fieldId, formValue) : null, null, 11)));
                // Runs only after the loop has stored the updated form, so the apply loader is
                // started once the new field value is in state.
                g1_2.c(filterStore.applyLoader, viewModel.filterArgs, null, 6);
                break;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                Pair pair2 = (Pair) this.L$0;
                Result result = (Result) pair2.getSecond();
                DocumentsViewModel viewModel = (DocumentsViewModel) this.receiver;
                // Only a Success result is acted on. Any other Result leaves the upload URLs
                // untouched, and nothing reports the failure here.
                if (result instanceof Success) {
                    List files = (List) ((Success) result).value;
                    ListHolder urls = viewModel.uploads.urls;
                    Iterable iterable = (Iterable) files;
                    // collectionSizeOrDefault presizes the list from the source's size, using 10
                    // only when that size is unknown. A list of three files, for example, gives
                    // capacity 3.
                    ArrayList<UrlPath> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (FileItem file : (Iterable<FileItem>) iterable) {
                        // Each file's uri is turned into its string form and wrapped as a UrlPath.
                        // The submitted list keeps the files' order, and an empty success submits
                        // an empty list.
                        arrayList.add(new UrlPath(file.uri.toString()));
                    }
                    urls.submit(arrayList);
                }
                break;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Forwards the chosen option unchanged as a PickerItemSelected event.
                Option option = (Option) this.L$0;
                ((PickerViewModel) this.receiver).emit(new PickerItemSelected(option));
                break;
            }
            case 6: {
                PositionsViewModel viewModel = (PositionsViewModel) this.receiver;
                OrderEvent event = (OrderEvent) this.L$0;
                ResultKt.throwOnFailure(obj);
                // OrderEventIdle produces nothing. Any other event must be an OrderEventMessage,
                // or NoWhenBranchMatchedException is thrown. Because the confirm test sits inside
                // the message branch, an OrderEventConfirm is handled only when it is also an
                // OrderEventMessage.
                if (!(event instanceof OrderEventIdle)) {
                    if (!(event instanceof OrderEventMessage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (event instanceof OrderEventConfirm) {
                        // A confirm event opens a confirmation dialog whose DialogAction, built
                        // with 22, holds the view model and the event. Other messages are emitted
                        // for display.
                        viewModel.post(Dialogs.confirm(new DialogAction(22, viewModel, event)));
                    } else {
                        viewModel.emit(new ShowOrderMessage((OrderEventMessage) event));
                    }
                }
                break;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                AccountNotice notice = (AccountNotice) this.L$0;
                PositionsViewModel viewModel = (PositionsViewModel) this.receiver;
                // The notice is shown as a prompt, and the DialogAction built with 23 carries both
                // the view model and the same notice.
                viewModel.post(Prompts.create(notice, new DialogAction(23, viewModel, notice)));
                break;
            }
            case 8: {
                ProfileLoaders loaders = ((ProfileViewModel) this.receiver).loaders;
                ProfileState profileState = (ProfileState) this.L$0;
                ResultKt.throwOnFailure(obj);
                AccountDetails account = profileState.account;
                // With no account in the profile state, nothing is reloaded. Otherwise the active
                // flag picks exactly one of the two loaders, never both.
                if (account != null) {
                    if (account.active) {
                        LoaderCalls.reload(loaders.activeLoader, null, 3);
                    } else {
                        LoaderCalls.reload(loaders.inactiveLoader, null, 3);
                    }
                }
                break;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                PaymentMethod method = (PaymentMethod) this.L$0;
                // Branches 9 to 11 share one rule: a null value posts nothing, and a non-null one
                // posts its own sheet. The numbers 1, 2 and 3 are the values each sheet
                // constructor receives here.
                if (method != null) {
                    ((DepositViewModel) this.receiver).post(new PaymentMethodSheet(method, 1));
                }
                break;
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                List items = (List) this.L$0;
                if (items != null) {
                    ((DepositViewModel) this.receiver).post(new ItemsSheet(2, items));
                }
                break;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                FormData formData = (FormData) this.L$0;
                if (formData != null) {
                    ((DepositViewModel) this.receiver).post(new FormSheet(formData, 3));
                }
                break;
            }
            case 12: {
                ResultKt.throwOnFailure(obj);
                FormEvent formEvent = (FormEvent) this.L$0;
                // Only a FormSubmitted event leads to action. Null and every other FormEvent
                // subtype are ignored. The submitted event is posted inside a ScreenCommand built
                // with 9.
                if (formEvent != null && formEvent instanceof FormSubmitted) {
                    DepositViewModel viewModel = (DepositViewModel) this.receiver;
                    FormSubmitted submitted = (FormSubmitted) formEvent;
                    viewModel.post(new ScreenCommand(9, submitted));
                }
                break;
            }
            case 13: {
                DepositViewModel viewModel = (DepositViewModel) this.receiver;
                PromoCheck check = (PromoCheck) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Picks the reaction by the promo check status ordinal. 0 emits DepositCompleted.
                // 1 does nothing. 2 posts a confirmation dialog whose DepositAction holds the view
                // model with 1. Any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = check.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        viewModel.post(DepositDialogs.confirm(new DepositAction(viewModel, 1)));
                    }
                } else {
                    viewModel.emit(DepositCompleted.INSTANCE);
                }
                break;
            }
            case 14: {
                ResultKt.throwOnFailure(obj);
                PromoResult promoResult = (PromoResult) this.L$0;
                // Only a PromoInvalid result shows anything: a snackbar with the not-valid
                // promocode text, the two nulls and 54. Other results pass silently.
                if (promoResult instanceof PromoInvalid) {
                    DepositViewModel viewModel = (DepositViewModel) this.receiver;
                    UiText text = Texts.fromResource(R.string.promocode_promocodeNotValid);
                    viewModel.post(new SnackbarContent(text, null, null, 54));
                }
                break;
            }
            case 15: {
                ResultKt.throwOnFailure(obj);
                MethodChoice choice = (MethodChoice) this.L$0;
                DepositViewModel viewModel = (DepositViewModel) this.receiver;
                // Hands a new DepositJob, holding the view model and the chosen method, to e0_2.u
                // along with the view model's scope. The remaining arguments are null, null and 3.
                e0_2.u(viewModel.scope, null, null, new DepositJob(viewModel, choice, null, 22), 3);
                break;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                PaymentSystem system = (PaymentSystem) this.L$0;
                // The selected payment system itself is the argument given to the system loader.
                g1_2.c(((DepositViewModel) this.receiver).loaders.systemLoader, system, null, 6);
                break;
            }
            case 17: {
                ResultKt.throwOnFailure(obj);
                PaymentOption paymentOption = (PaymentOption) this.L$0;
                DepositViewModel viewModel = (DepositViewModel) this.receiver;
                // The option is submitted before OptionSelected is emitted, so it is already
                // stored when the event goes out.
                viewModel.selectedOption.submit(paymentOption);
                viewModel.emit(OptionSelected.INSTANCE);
                break;
            }
            case 18: {
                ReviewViewModel viewModel = (ReviewViewModel) this.receiver;
                VerificationResult verificationResult = (VerificationResult) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Ordinals 0, 3 and 6 finish the screen. Ordinals 1, 2, 4, 5 and 7 emit ShowStatus
                // with the same status. Any ordinal from 8 up throws. For example, status ordinal
                // 4 keeps the screen open and shows that status.
                switch (verificationResult.status.ordinal()) {
                    case 0:
                    case 3:
                    case 6:
                        viewModel.finish();
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 7: {
                        VerificationStatus status = verificationResult.status;
                        viewModel.emit(new ShowStatus(status));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            }
            case 19: {
                ResultKt.throwOnFailure(obj);
                TradeOption tradeOption = (TradeOption) this.L$0;
                // Branches 19 and 20 map the chosen option or mode to loader arguments through
                // TradeMappers, then pass them to their own loader in optionLoaders.
                g1_2.c(((TradeViewModel) this.receiver).optionLoaders.optionLoader, TradeMappers.toOptionArgs(tradeOption), null, 6);
                break;
            }
            case 20: {
                ResultKt.throwOnFailure(obj);
                TradeMode tradeMode = (TradeMode) this.L$0;
                g1_2.c(((TradeViewModel) this.receiver).optionLoaders.modeLoader, TradeMappers.toModeArgs(tradeMode), null, 6);
                break;
            }
            case 21: {
                // Updates stop loss and take profit from the same quote. Each is checked for null
                // on its own, so a state with only one level set still updates that one.
                TradeState tradeState = (TradeState) this.L$0;
                Quote quote = (Quote) this.receiver;
                ResultKt.throwOnFailure(obj);
                LevelInput stopLoss = tradeState.stopLoss;
                if (stopLoss != null) {
                    stopLoss.update(quote);
                }
                LevelInput takeProfit = tradeState.takeProfit;
                if (takeProfit != null) {
                    takeProfit.update(quote);
                }
                break;
            }
            case 22: {
                ResultKt.throwOnFailure(obj);
                String symbol = (String) this.L$0;
                ((TradeViewModel) this.receiver).emit(new OpenSymbol(symbol));
                break;
            }
            case 23: {
                ResultKt.throwOnFailure(obj);
                TradeState tradeState2 = (TradeState) this.L$0;
                AccountInfo accountInfo = tradeState2.account;
                OrderForm orderForm = tradeState2.form;
                // Without an account in state, no trade is created, whatever the form holds.
                if (accountInfo != null) {
                    AccountId accountId = accountInfo.id;
                    Instrument instrument = orderForm.instrument;
                    // A form with no instrument sends a null symbol and does not stop the request.
                    // The price comes from parsing the price field's text with Decimals.parse.
                    String instrumentSymbol = instrument != null ? instrument.symbol : null;
                    BigDecimal price = Decimals.parse(tradeState2.price.text);
                    OrderSide side = orderForm.side;
                    ChartKind kind = ChartKind.Trade;
                    BigDecimal volume = orderForm.volume.input.decimal();
                    BigDecimal zero = BigDecimal.ZERO;
                    LevelInput takeProfit2 = tradeState2.takeProfit;
                    BigDecimal takeProfitValue = takeProfit2 != null ? takeProfit2.value() : null;
                    LevelInput stopLoss2 = tradeState2.stopLoss;
                    BigDecimal stopLossValue = stopLoss2 != null ? stopLoss2.value() : null;
                    // Argument order counts. Volume is followed by two BigDecimal.ZERO values, and
                    // then take profit and stop loss, each null when its level input is absent.
                    CreateTradeParams params = new CreateTradeParams(accountId, instrumentSymbol, price, side, kind, volume, zero, zero, takeProfitValue, stopLossValue);
                    g1_2.c(((TradeViewModel) this.receiver).orderLoaders.createTrade, params, null, 6);
                }
                break;
            }
            case 24: {
                ResultKt.throwOnFailure(obj);
                ContestItem contestItem = (ContestItem) this.L$0;
                ((ContestViewModel) this.receiver).emit(new ContestSelected(contestItem));
                break;
            }
            case 25: {
                ResultKt.throwOnFailure(obj);
                Position position = (Position) this.L$0;
                // Replaces the orders state with a selection of f0_2.a and the tapped position,
                // without looking at the previous value. It then sets the draft to null and
                // reloads the orders loader. The state already names the position before the
                // reload begins.
                OrdersStore ordersStore = ((ChartViewModel) this.receiver).ordersStore;
                f0_2 empty = f0_2.a;
                PositionSelection selection = new PositionSelection(empty, position);
                z1_2 ordersState = ordersStore.state;
                Object value2;
                do {
                    value2 = ordersState.getValue();
                } while (!ordersState.n(value2, new OrdersState(selection)));
                z1_2 draft = ((DraftStore) ordersStore.draftSource).draft;
                Object current;
                do {
                    current = draft.getValue();
                } while (!draft.n(current, null));
                ListLoader loader = ordersStore.loader;
                LoaderCalls.reload(loader, null, 1);
                break;
            }
            case 26: {
                ResultKt.throwOnFailure(obj);
                Pair pair3 = (Pair) this.L$0;
                String original = ((SymbolOriginal) pair3.getFirst()).value;
                // The boolean in the pair gates the action. When it is false, nothing is loaded.
                // When it is true, the symbol is wrapped again as a SymbolOriginal for the select
                // loader.
                if ((Boolean) pair3.getSecond()) {
                    g1_2.c(((ChartViewModel) this.receiver).symbolStore.selectLoader, new SymbolOriginal(original), null, 6);
                }
                break;
            }
            case 27: {
                ResultKt.throwOnFailure(obj);
                String url = (String) this.L$0;
                ((ChartViewModel) this.receiver).browser.open(url);
                break;
            }
            case 28: {
                ResultKt.throwOnFailure(obj);
                OrderSnapshot snapshot = (OrderSnapshot) this.L$0;
                ChartViewModel viewModel = (ChartViewModel) this.receiver;
                // The snapshot is wrapped in OrderSheetContent with 0, then in a b_2 with true and
                // a fixed int. It is posted as a BottomSheetContent whose first argument is true.
                OrderSheetContent content = new OrderSheetContent(snapshot, 0);
                b_2 composable = new b_2(content, true, -91390583);
                viewModel.post(new BottomSheetContent(true, composable));
                break;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                SignalsFilter filter = (SignalsFilter) this.L$0;
                ((ChartViewModel) this.receiver).post(new NavigationCommand(3, filter));
                break;
            }
        }
        // Every branch, including those that do nothing for null or unmatched input, ends here
        // with Unit.
        return Unit.INSTANCE;
    }

    /**
     * Used by invoke for every id except 21. The arity is fixed at 4 to match Function4, and the
     * given view model becomes the receiver that each branch casts.
     */
    public StateActionCoroutine(BaseViewModel viewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.$r8$classId = i;
        this.receiver = viewModel;
    }
}
