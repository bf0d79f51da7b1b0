/*
 * Turns pairs of values into updated UI state objects for several screens, with each pairing
 * handled by its own case chosen by $r8$classId. A call to invoke(a, b, continuation) builds a
 * fresh instance carrying the same id, stores a in L$0 and b in L$1, and runs invokeSuspend at
 * once. invokeSuspend reads those two fields back and returns a result, usually the first value's
 * copy with one slot replaced. Case 28 works differently: its instance is built around a
 * CardScreenViewModel held in L$1 and passed on to each new instance, and it validates the model's
 * current form instead of using the second argument. Cases 23 and 25 return a derived field, or
 * null, rather than a screen state.
 */
package app.state7;

import android.content.Context;

import app.account5.Account2;
import app.camera2.BankCardFieldError;
import app.camera2.CardValidator;
import app.card.ui.CardScreenViewModel;
import app.chart.model.Portfolio;
import app.chart.model.Post;
import app.coroutine2.MapUtils;
import app.ralvovo.model.AccountItem;
import app.createpost.CreatePostViewState;
import app.finance.Agent;
import app.finance.CardMethod;
import app.flow.coroutines.TradersState;
import app.form3.DatePickerField;
import app.form3.FieldId2;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.InputField;
import app.form3.SelectorField;
import app.network.model.ActionEntry;
import app.network.model.Address;
import app.network.model.Deposit;
import app.network.model.Marker;
import app.network.model.ValidBonusTerms;
import app.payment2.AmountField;
import app.payment2.BankCardField;
import app.payment2.Bonus2;
import app.payment2.PaymentDateTimeField;
import app.payment2.PromoCodeField;
import app.payment2.State;
import app.trades.PortfolioViewState;
import app.tradehistory.FilterViewState;
import app.ui2.LayoutUtils;
import affiliate.AffiliateTransferInfo;
import analytics4.AnalyticsViewState;
import account2.ConfirmationViewState;
import cache.model.Symbol;
import com.litefinance.cabinet.R;
import app.common.model.c0_2;
import loading.LoadState;
import progress.RegistrationStep2;
import r70.p_2;
import s70.d0_2;
import s70.f0_2;
import s70.n0;
import s70.o0_2;
import s70.w_2;
import app.util3.e9_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

// Several state-combining suspend lambdas merged into one class; $r8$classId selects the case.
public final class ValidationStateLambda extends x70.i_2 implements e80.l {
    /**
     * Fixed at construction and read by both invoke and invokeSuspend, so one id always picks the
     * same pairing in both places. invoke hands it unchanged to the instance it creates, except
     * that case 28 goes through the view-model constructor and the default branch always creates
     * id 29.
     */
    public final int $r8$classId;
    /**
     * First input of the pairing, written by invoke on the fresh instance just before
     * invokeSuspend reads it. In most cases this is the previous state being updated.
     */
    public Object L$0;
    /**
     * Second input of the pairing, also written by invoke before invokeSuspend. For id 28 it
     * instead holds the CardScreenViewModel given to the constructor, and invoke never overwrites
     * it.
     */
    public Object L$1;

    /**
     * Builds an instance for any id except 28, which needs the view-model constructor at the end
     * of the class. Every caller in this class passes an arity of 3 along with the continuation.
     */
    public ValidationStateLambda(int arity, v70.a_2 continuation, int classId) {
        super(arity, continuation);
        this.$r8$classId = classId;
    }

    /**
     * Casts the two values to the types that the chosen case expects and places them in a new
     * instance rather than in this one, so each call keeps its own inputs. It then returns
     * whatever invokeSuspend produces for that instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                ValidationStateLambda validationStateLambda = new ValidationStateLambda(3, (v70.a_2) obj3, 0);
                validationStateLambda.L$0 = (TransferViewState) obj;
                validationStateLambda.L$1 = (AffiliateTransferInfo) obj2;
                return validationStateLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ValidationStateLambda validationStateLambda2 = new ValidationStateLambda(3, (v70.a_2) obj3, 1);
                validationStateLambda2.L$0 = (app.settings2.ViewState) obj;
                validationStateLambda2.L$1 = (Map) obj2;
                return validationStateLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ValidationStateLambda validationStateLambda3 = new ValidationStateLambda(3, (v70.a_2) obj3, 2);
                validationStateLambda3.L$0 = (TradersState) obj;
                validationStateLambda3.L$1 = (LoadState) obj2;
                return validationStateLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                ValidationStateLambda validationStateLambda4 = new ValidationStateLambda(3, (v70.a_2) obj3, 3);
                validationStateLambda4.L$0 = (TradersState) obj;
                validationStateLambda4.L$1 = (AccountItem) obj2;
                return validationStateLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                // Case 4 reduces the Symbol to its value string here, so invokeSuspend receives a
                // String. A null Symbol becomes a null string rather than an exception.
                Symbol symbol = (Symbol) obj2;
                String str = symbol != null ? symbol.value : null;
                ValidationStateLambda validationStateLambda5 = new ValidationStateLambda(3, (v70.a_2) obj3, 4);
                validationStateLambda5.L$0 = (instrument.ViewState) obj;
                validationStateLambda5.L$1 = str;
                return validationStateLambda5.invokeSuspend(Unit.INSTANCE);
            case 5:
                ValidationStateLambda validationStateLambda6 = new ValidationStateLambda(3, (v70.a_2) obj3, 5);
                validationStateLambda6.L$0 = (FilterViewState) obj;
                validationStateLambda6.L$1 = (LoadState) obj2;
                return validationStateLambda6.invokeSuspend(Unit.INSTANCE);
            case 6:
                ValidationStateLambda validationStateLambda7 = new ValidationStateLambda(3, (v70.a_2) obj3, 6);
                validationStateLambda7.L$0 = (FilterViewState) obj;
                validationStateLambda7.L$1 = (Form) obj2;
                return validationStateLambda7.invokeSuspend(Unit.INSTANCE);
            case 7:
                ValidationStateLambda validationStateLambda8 = new ValidationStateLambda(3, (v70.a_2) obj3, 7);
                validationStateLambda8.L$0 = (CreatePostViewState) obj;
                validationStateLambda8.L$1 = (List) obj2;
                return validationStateLambda8.invokeSuspend(Unit.INSTANCE);
            case 8:
                ValidationStateLambda validationStateLambda9 = new ValidationStateLambda(3, (v70.a_2) obj3, 8);
                validationStateLambda9.L$0 = (CreatePostViewState) obj;
                validationStateLambda9.L$1 = (Post) obj2;
                return validationStateLambda9.invokeSuspend(Unit.INSTANCE);
            case 9:
                ValidationStateLambda validationStateLambda10 = new ValidationStateLambda(3, (v70.a_2) obj3, 9);
                validationStateLambda10.L$0 = (CreatePostViewState) obj;
                validationStateLambda10.L$1 = (c0_2) obj2;
                return validationStateLambda10.invokeSuspend(Unit.INSTANCE);
            case 10:
                ValidationStateLambda validationStateLambda11 = new ValidationStateLambda(3, (v70.a_2) obj3, 10);
                validationStateLambda11.L$0 = (AnalyticsViewState) obj;
                validationStateLambda11.L$1 = (Map) obj2;
                return validationStateLambda11.invokeSuspend(Unit.INSTANCE);
            case 11:
                ValidationStateLambda validationStateLambda12 = new ValidationStateLambda(3, (v70.a_2) obj3, 11);
                validationStateLambda12.L$0 = (ConfirmationViewState) obj;
                validationStateLambda12.L$1 = (Account2) obj2;
                return validationStateLambda12.invokeSuspend(Unit.INSTANCE);
            case 12:
                ValidationStateLambda validationStateLambda13 = new ValidationStateLambda(3, (v70.a_2) obj3, 12);
                validationStateLambda13.L$0 = (PortfolioViewState) obj;
                validationStateLambda13.L$1 = (Portfolio) obj2;
                return validationStateLambda13.invokeSuspend(Unit.INSTANCE);
            case 13:
                ValidationStateLambda validationStateLambda14 = new ValidationStateLambda(3, (v70.a_2) obj3, 13);
                validationStateLambda14.L$0 = (PortfolioViewState) obj;
                validationStateLambda14.L$1 = (List) obj2;
                return validationStateLambda14.invokeSuspend(Unit.INSTANCE);
            case 14:
                ValidationStateLambda validationStateLambda15 = new ValidationStateLambda(3, (v70.a_2) obj3, 14);
                validationStateLambda15.L$0 = (debug.tokens.ViewState) obj;
                validationStateLambda15.L$1 = (List) obj2;
                return validationStateLambda15.invokeSuspend(Unit.INSTANCE);
            case 15:
                ValidationStateLambda validationStateLambda16 = new ValidationStateLambda(3, (v70.a_2) obj3, 15);
                validationStateLambda16.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda16.L$1 = (Address) obj2;
                return validationStateLambda16.invokeSuspend(Unit.INSTANCE);
            case 16:
                ValidationStateLambda validationStateLambda17 = new ValidationStateLambda(3, (v70.a_2) obj3, 16);
                validationStateLambda17.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda17.L$1 = (Deposit) obj2;
                return validationStateLambda17.invokeSuspend(Unit.INSTANCE);
            case 17:
                ValidationStateLambda validationStateLambda18 = new ValidationStateLambda(3, (v70.a_2) obj3, 17);
                validationStateLambda18.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda18.L$1 = (String) obj2;
                return validationStateLambda18.invokeSuspend(Unit.INSTANCE);
            case 18:
                ValidationStateLambda validationStateLambda19 = new ValidationStateLambda(3, (v70.a_2) obj3, 18);
                validationStateLambda19.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda19.L$1 = (LoadState) obj2;
                return validationStateLambda19.invokeSuspend(Unit.INSTANCE);
            case 19:
                ValidationStateLambda validationStateLambda20 = new ValidationStateLambda(3, (v70.a_2) obj3, 19);
                validationStateLambda20.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda20.L$1 = (FormField2) obj2;
                return validationStateLambda20.invokeSuspend(Unit.INSTANCE);
            case 20:
                ValidationStateLambda validationStateLambda21 = new ValidationStateLambda(3, (v70.a_2) obj3, 20);
                validationStateLambda21.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda21.L$1 = (Agent) obj2;
                return validationStateLambda21.invokeSuspend(Unit.INSTANCE);
            case 21:
                ValidationStateLambda validationStateLambda22 = new ValidationStateLambda(3, (v70.a_2) obj3, 21);
                validationStateLambda22.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda22.L$1 = (AmountField) obj2;
                return validationStateLambda22.invokeSuspend(Unit.INSTANCE);
            case 22:
                ValidationStateLambda validationStateLambda23 = new ValidationStateLambda(3, (v70.a_2) obj3, 22);
                validationStateLambda23.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda23.L$1 = (BankCardField) obj2;
                return validationStateLambda23.invokeSuspend(Unit.INSTANCE);
            case 23:
                ValidationStateLambda validationStateLambda24 = new ValidationStateLambda(3, (v70.a_2) obj3, 23);
                validationStateLambda24.L$0 = (FormField2) obj;
                validationStateLambda24.L$1 = (FormField2) obj2;
                return validationStateLambda24.invokeSuspend(Unit.INSTANCE);
            case 24:
                ValidationStateLambda validationStateLambda25 = new ValidationStateLambda(3, (v70.a_2) obj3, 24);
                validationStateLambda25.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda25.L$1 = (PaymentDateTimeField) obj2;
                return validationStateLambda25.invokeSuspend(Unit.INSTANCE);
            case 25:
                ValidationStateLambda validationStateLambda26 = new ValidationStateLambda(3, (v70.a_2) obj3, 25);
                validationStateLambda26.L$0 = (Marker) obj;
                validationStateLambda26.L$1 = (InputField) obj2;
                return validationStateLambda26.invokeSuspend(Unit.INSTANCE);
            case 26:
                ValidationStateLambda validationStateLambda27 = new ValidationStateLambda(3, (v70.a_2) obj3, 26);
                validationStateLambda27.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda27.L$1 = (PromoCodeField) obj2;
                return validationStateLambda27.invokeSuspend(Unit.INSTANCE);
            case 27:
                ValidationStateLambda validationStateLambda28 = new ValidationStateLambda(3, (v70.a_2) obj3, 27);
                validationStateLambda28.L$0 = (app.card.ui.ViewState) obj;
                validationStateLambda28.L$1 = (CardMethod) obj2;
                return validationStateLambda28.invokeSuspend(Unit.INSTANCE);
            case 28:
                // The new instance gets this instance's view model through the two-argument
                // constructor, and only L$0 is set. The second argument obj2 is dropped, because
                // this case reads its form from the view model instead.
                ValidationStateLambda validationStateLambda29 = new ValidationStateLambda((CardScreenViewModel) this.L$1, (v70.a_2) obj3);
                validationStateLambda29.L$0 = (app.card.ui.ViewState) obj;
                return validationStateLambda29.invokeSuspend(Unit.INSTANCE);
            // Any id not listed above lands here and always produces an instance with id 29, which
            // matches the default branch of invokeSuspend.
            default:
                ValidationStateLambda validationStateLambda30 = new ValidationStateLambda(3, (v70.a_2) obj3, 29);
                validationStateLambda30.L$0 = (app.screens3.ViewState) obj;
                validationStateLambda30.L$1 = (RegistrationStep2) obj2;
                return validationStateLambda30.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch reads back L$0 and L$1 in the types that invoke stored and builds its result
     * without suspending. Most branches call the state's copy method, filling the replaced slot
     * and passing null, false or the previous value for the rest, followed by an int that goes to
     * copy unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$r8$classId) {
            case 0:
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                TransferViewState transferViewState = (TransferViewState) this.L$0;
                AffiliateTransferInfo affiliateTransferInfo = (AffiliateTransferInfo) this.L$1;
                // Both the amount and the commission come from the same AffiliateTransferInfo, so
                // a null info clears both values in the copied TransferViewState.
                String str = affiliateTransferInfo != null ? affiliateTransferInfo.totalAmount : null;
                String str2 = affiliateTransferInfo != null ? affiliateTransferInfo.commission : null;
                return TransferViewState.copy(transferViewState, null, null, null, null, str, str2, false, 79);
            case 1:
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                app.settings2.ViewState viewState = (app.settings2.ViewState) this.L$0;
                Map map = (Map) this.L$1;
                // The incoming map replaces the first constructor argument of the settings state,
                // while ttsEnabled and accountSettingsAvailable are carried over from the previous
                // state.
                return new app.settings2.ViewState(map, viewState.ttsEnabled, viewState.accountSettingsAvailable);
            case 2:
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                TradersState tradersState = (TradersState) this.L$0;
                // The boolean is true only when the LoadState equals Running. Any other state,
                // including null, yields false.
                return TradersState.copy(tradersState, null, null, null, null, ((LoadState) this.L$1) == LoadState.Running, null, 79);
            case 3:
                w70.a_2 coroutineSingletons4 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                TradersState tradersState2 = (TradersState) this.L$0;
                // The emitted AccountItem, which may be null, fills the second slot of the copied
                // TradersState.
                return TradersState.copy(tradersState2, null, (AccountItem) this.L$1, null, null, false, null, 117);
            case 4:
                w70.a_2 coroutineSingletons5 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                String str3 = (String) this.L$1;
                instrument.ViewState viewState2 = (instrument.ViewState) this.L$0;
                // getClass() throws if the previous state is null. Otherwise the previous state
                // contributes nothing, because the result is built from the symbol string alone.
                viewState2.getClass();
                return new instrument.ViewState(str3);
            case 5:
                w70.a_2 coroutineSingletons6 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                FilterViewState filterViewState = (FilterViewState) this.L$0;
                // The same Running test as case 2 decides the boolean passed to the filter state's
                // copy.
                return FilterViewState.copy(filterViewState, null, null, null, ((LoadState) this.L$1) == LoadState.Running, false, 23);
            case 6:
                w70.a_2 coroutineSingletons7 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                FilterViewState filterViewState2 = (FilterViewState) this.L$0;
                // The emitted Form replaces the form slot, and the other slots come from the
                // previous filter state.
                return FilterViewState.copy(filterViewState2, null, (Form) this.L$1, null, false, false, 29);
            case 7:
                w70.a_2 coroutineSingletons8 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                CreatePostViewState createPostViewState = (CreatePostViewState) this.L$0;
                // The new image list is derived from both the current attachedImageUrls and the
                // incoming list, passed together through the d0_2 helpers with 10, so incoming
                // images do not simply replace the attached ones.
                return CreatePostViewState.copy(createPostViewState, null, d0_2.i0((Iterable) d0_2.z(d0_2.X((Collection) createPostViewState.attachedImageUrls, (Iterable) ((List) this.L$1))), 10), false, 27);
            case 8:
                w70.a_2 coroutineSingletons9 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                CreatePostViewState createPostViewState2 = (CreatePostViewState) this.L$0;
                Post post = (Post) this.L$1;
                // The state comes back unchanged when there is no post or editContentLoaded is
                // already true, so a later post emission cannot overwrite the loaded text.
                // Otherwise the text is wrapped with e9_2.a(length, length), so a three-character
                // text gives e9_2.a(3, 3), and the post's imageUrls become the image list.
                return (post == null || createPostViewState2.editContentLoaded) ? createPostViewState2 : CreatePostViewState.copy(createPostViewState2, new c0_2(4, e9_2.a(post.text.length(), post.text.length()), post.text), post.imageUrls, false, 9);
            case 9:
                w70.a_2 coroutineSingletons10 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                CreatePostViewState createPostViewState3 = (CreatePostViewState) this.L$0;
                c0_2 textValue = (c0_2) this.L$1;
                // The new text value is accepted only up to 4000 characters of textValue.a.b. At
                // 4000 it is copied in, while at 4001 the previous state is returned and the edit
                // is dropped.
                return textValue.a.b.length() <= 4000 ? CreatePostViewState.copy(createPostViewState3, textValue, null, false, 29) : createPostViewState3;
            case 10:
                w70.a_2 coroutineSingletons11 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                AnalyticsViewState analyticsViewState = (AnalyticsViewState) this.L$0;
                // The map is keyed by the category derived from the state's current tab, so only
                // that tab's list is taken from each emission.
                List list = (List) ((Map) this.L$1).get(LayoutUtils.toCategory(analyticsViewState.tab));
                // A missing key, or a key mapped to null, falls back to f0_2.a, so copy never
                // receives null from this lookup.
                if (list == null) {
                    list = f0_2.a;
                }
                return AnalyticsViewState.copy(analyticsViewState, list, false, null, 14);
            case 11:
                w70.a_2 coroutineSingletons12 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                ConfirmationViewState confirmationViewState = (ConfirmationViewState) this.L$0;
                return ConfirmationViewState.copy(confirmationViewState, null, (Account2) this.L$1, 7);
            case 12:
                w70.a_2 coroutineSingletons13 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                PortfolioViewState portfolioViewState = (PortfolioViewState) this.L$0;
                Portfolio portfolio = (Portfolio) this.L$1;
                // tradingAvailability is read before the getClass() null check. The new Portfolio
                // then replaces the old one, while availability is kept.
                Map map2 = portfolioViewState.tradingAvailability;
                portfolioViewState.getClass();
                return new PortfolioViewState(portfolio, map2);
            case 13:
                w70.a_2 coroutineSingletons14 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                PortfolioViewState portfolioViewState2 = (PortfolioViewState) this.L$0;
                // The emitted list is turned into the availability map with o0_2.m. The rebuilt
                // state keeps the previous portfolio, which makes this the counterpart of case 12.
                Map map3 = o0_2.m((List) this.L$1);
                Portfolio portfolio2 = portfolioViewState2.portfolio;
                portfolioViewState2.getClass();
                return new PortfolioViewState(portfolio2, map3);
            case 14:
                w70.a_2 coroutineSingletons15 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // The emitted list fills the second slot of the debug token state, and the other
                // slots come from the previous state.
                return debug.tokens.ViewState.copy((debug.tokens.ViewState) this.L$0, null, (List) this.L$1, null, null, 13);
            case 15:
                w70.a_2 coroutineSingletons16 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // Cases 15 to 27, except 23 and 25, each copy the card ViewState with exactly one
                // slot replaced by the emitted value. Here the Address fills the second slot.
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, (Address) this.L$1, null, null, null, null, null, null, null, false, false, null, null, false, null, null, null, null, 262141);
            case 16:
                w70.a_2 coroutineSingletons17 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, (Deposit) this.L$1, null, null, null, null, null, null, false, false, null, null, false, null, null, null, null, 262139);
            case 17:
                w70.a_2 coroutineSingletons18 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, (String) this.L$1, null, null, null, null, null, false, false, null, null, false, null, null, null, null, 262135);
            case 18:
                w70.a_2 coroutineSingletons19 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // The loading slot of the card state uses the same Running test as case 2, so null
                // or any other LoadState clears it.
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, null, null, null, false, false, null, null, ((LoadState) this.L$1) == LoadState.Running, null, null, null, null, 253951);
            case 19:
                w70.a_2 coroutineSingletons20 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                app.card.ui.ViewState viewState3 = (app.card.ui.ViewState) this.L$0;
                FormField2 formField2 = (FormField2) this.L$1;
                // Only a SelectorField is stored. Any other FormField2 subtype, or null, since
                // instanceof is false for null, leaves the card state untouched.
                return formField2 instanceof SelectorField ? app.card.ui.ViewState.copy(viewState3, null, null, null, null, (SelectorField) formField2, null, null, null, null, false, false, null, null, false, null, null, null, null, 262127) : viewState3;
            case 20:
                w70.a_2 coroutineSingletons21 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // The boolean is true whenever an Agent is present. The Agent object itself is not
                // kept in the state.
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, null, null, null, ((Agent) this.L$1) != null, false, null, null, false, null, null, null, null, 261631);
            case 21:
                w70.a_2 coroutineSingletons22 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, (AmountField) this.L$1, null, null, null, false, false, null, null, false, null, null, null, null, 262111);
            case 22:
                w70.a_2 coroutineSingletons23 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // o0_2.b() goes into the same slot that case 28 fills with the field-error map, so
                // every new bank card field replaces any errors computed earlier.
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, (BankCardField) this.L$1, o0_2.b(), null, false, false, null, null, false, null, null, null, null, 261951);
            case 23:
                w70.a_2 coroutineSingletons24 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                FormField2 formField22 = (FormField2) this.L$0;
                FormField2 formField23 = (FormField2) this.L$1;
                // A PaymentDateTimeField is built only when the first field is a DatePickerField
                // and the second an InputField. Swapped types or a null on either side fall
                // through to the null return.
                if (formField22 instanceof DatePickerField && formField23 instanceof InputField) {
                    DatePickerField datePickerField = (DatePickerField) formField22;
                    return new PaymentDateTimeField(datePickerField, (InputField) formField23);
                }
                // Returning null here lets case 24 store a null date-time field in the card state.
                return null;
            case 24:
                w70.a_2 coroutineSingletons25 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, null, null, (PaymentDateTimeField) this.L$1, false, false, null, null, false, null, null, null, null, 261887);
            case 25:
                w70.a_2 coroutineSingletons26 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                Marker marker = (Marker) this.L$0;
                InputField inputField = (InputField) this.L$1;
                // A null InputField and an InputField with null text both reach the branch below,
                // but they give different results.
                String str4 = inputField != null ? inputField.text : null;
                // With no text, the result is an empty PromoCodeField(null) when the field exists
                // and null when the field itself is null. The PromoCodeField is created in both
                // situations.
                if (str4 == null) {
                    PromoCodeField promoCodeField = new PromoCodeField(null);
                    return inputField != null ? promoCodeField : null;
                }
                State state;
                // An ActionEntry marker keeps the typed text, with false and no bonus, whatever
                // the field's error status.
                if (marker instanceof ActionEntry) {
                    state = new State(str4, false, null);
                } else if (marker instanceof ValidBonusTerms) {
                    // For ValidBonusTerms the boolean is true only when MapUtils.hasError reports
                    // no error on the input. The bonus carries the marker's bonusAmount and
                    // termsText, so text "X" with an error-free field gives State("X", true,
                    // bonus).
                    state = new State(str4, !MapUtils.hasError(inputField), new Bonus2(((ValidBonusTerms) marker).bonusAmount, ((ValidBonusTerms) marker).termsText));
                } else {
                    // A null marker leads to PromoCodeField(null) even though text is present. A
                    // Marker subtype other than the two handled above throws
                    // NoWhenBranchMatchedException.
                    if (marker != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    state = null;
                }
                // The same PromoCodeField type is returned whether state is null or set, so the
                // caller tells the two apart only by the state inside.
                return new PromoCodeField(state);
            case 26:
                w70.a_2 coroutineSingletons27 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, null, null, null, false, false, null, null, false, (PromoCodeField) this.L$1, null, null, null, 245759);
            case 27:
                w70.a_2 coroutineSingletons28 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                // The CardMethod fills the last slot of the card state. It is the only case here
                // that writes that slot.
                return app.card.ui.ViewState.copy((app.card.ui.ViewState) this.L$0, null, null, null, null, null, null, null, null, null, false, false, null, null, false, null, null, null, (CardMethod) this.L$1, 131071);
            case 28:
                app.card.ui.ViewState viewState5 = (app.card.ui.ViewState) this.L$0;
                w70.a_2 coroutineSingletons29 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                CardScreenViewModel cardScreenViewModel = (CardScreenViewModel) this.L$1;
                // The form is read from the view model's form flow at the time of the call, not
                // taken from the emitted argument, so validation always sees the latest form
                // value.
                Form form = (Form) cardScreenViewModel.feature.state.formState.formFlow.getValue();
                Context context = cardScreenViewModel.application;
                // Both error messages are resolved through the application context and handed to
                // CardValidator, which attaches them to the BankCardFieldError entries it returns.
                String string = context.getString(R.string.validationError_requiredField);
                String string2 = context.getString(R.string.validationError_doesNotMatchRegex);
                Iterable iterable = (Iterable) CardValidator.validate(form, string, string2);
                // The map's initial capacity is derived from the error count through n0.a and
                // w_2.m and is never set below 16. With no errors, an empty map with capacity 16
                // results.
                int capacity = n0.a(w_2.m(iterable, 10));
                // Field errors keyed by field id
                Map map4 = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // Each error is keyed by a FieldId2 built from its fieldKey. LinkedHashMap keeps
                // the order in which the validator reported the fields.
                for (BankCardFieldError bankCardFieldError : (Iterable<BankCardFieldError>) iterable) {
                    String fieldKey = bankCardFieldError.fieldKey;
                    map4.put(new FieldId2(fieldKey), bankCardFieldError.message);
                }
                // The error map fills the same slot that case 22 resets when the bank card field
                // changes, and every other slot comes from the emitted state.
                return app.card.ui.ViewState.copy(viewState5, null, null, null, null, null, null, null, map4, null, false, false, null, null, false, null, null, null, null, 262015);
            default:
                w70.a_2 coroutineSingletons30 = w70.a_2.COROUTINE_SUSPENDED;
                p_2.a(result);
                app.screens3.ViewState viewState4 = (app.screens3.ViewState) this.L$0;
                RegistrationStep2 registrationStep = (RegistrationStep2) this.L$1;
                // Progress, skipable and stage come from the emitted registration step and replace
                // the matching slots of the screen state. A null step would throw here.
                return app.screens3.ViewState.copy(viewState4, null, registrationStep.progress, registrationStep.skipable, registrationStep.stage, 1);
        }
    }

    /**
     * Fixes the id at 28 and keeps the view model in L$1, so invoke can pass it on to each fresh
     * instance and invokeSuspend can read the form and context from it.
     */
    public ValidationStateLambda(CardScreenViewModel viewModel, v70.a_2 continuation) {
        super(3, continuation);
        this.$r8$classId = 28;
        this.L$1 = viewModel;
    }
}
