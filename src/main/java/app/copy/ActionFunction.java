/*
 * Turns one int kind into one of many small functions, so a single class can stand in for many
 * lambdas. Most kinds take an ActionDispatcher, build a list transform and a callback for a pair
 * of lists, pass both to onChange, and return Unit. The other kinds read a value from their
 * argument: a state field, a resolved config key, a DI-scoped component, a class name or a negated
 * integer. Each instance keeps its kind for life, so the branch that invoke runs is fixed when the
 * instance is built.
 */
package app.copy;

import app.config4.KeyResolver;
import app.di2.ComponentFactory;
import app.di2.RegistrationComponent;
import app.di4.OtpModule;
import app.dispatch3.SwitchFunction;
import app.flow.ui.ErrorSource;
import app.flow.ui.LoadingSource;
import app.flow5.UserSession;
import app.limits.LimitsState;
import app.nav.stack.ActionDispatcher;
import app.screen.SettingsRepository;
import app.screen.TopUp;
import app.screen.TopUpDemoOrRealAccount;
import app.screen.content.CacheProvider;
import app.screen.content.MyQuateVel;
import app.screens2.AccountsState;
import app.screens2.ActionListTrimmer;
import app.screens2.FilterOutFifthType;
import app.screens2.FilterOutFirstType;
import app.screens2.FilterOutSecondType;
import app.screens2.FilterOutThirdType;
import app.screens2.FinanceContent;
import app.screens2.FinancesState;
import app.screens2.FinancesWrapper;
import app.screens2.ListFilter;
import app.screens2.ListPairConsumer;
import app.screens2.MoreEvent;
import app.screens2.Profile;
import app.screens2.TradersState;
import app.screens2.TradersState2;
import app.screens2.TradersStateMapper;
import app.screens2.UnitFunction2;
import app.ui.filter.FilterViewState;
import app.widget.configure.LoggingSource;

import com.garmetor.core.data.network.entity.PolymorphicValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    /**
     * Picks the branch that invoke runs. Kinds 0 to 28 have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only the branches that register with onChange return this value. The rest return
        // whatever they looked up, which can be null.
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                ActionDispatcher onEach = (ActionDispatcher) obj;
                // ListTrimmer(1) keeps the list up to its last ActionEntry. ListPairAction(0)
                // reads both lists and returns Unit.
                onEach.onChange(new ListTrimmer(1), new ListPairAction(0));
                return unit;
            case 1:
                ActionDispatcher prefetch = (ActionDispatcher) obj;
                // ListTrimmer(5) removes elements whose class is exactly AuthRepository. It then
                // passes the filtered list and AuthRepository.INSTANCE to d0_2.Y.
                prefetch.onChange(new ListTrimmer(5), new ListPairAction(7));
                return unit;
            case 2:
                LimitsState observeField = (LimitsState) obj;
                // Plain field reads here and in case 3, with no null check, so a null argument
                // throws NullPointerException.
                return observeField.current;
            case 3:
                FilterViewState it = (FilterViewState) obj;
                return it.filter;
            case 4:
                PolymorphicValue it2 = (PolymorphicValue) obj;
                return it2.asString();
            case 5:
                KeyResolver resolve = (KeyResolver) obj;
                String resolvedData = resolve.get("uid");
                // Returns null when the key is absent or when t_2.y reports true. Otherwise it
                // returns the stored text unchanged.
                if (resolvedData == null || kotlin.text.t_2.y(resolvedData)) {
                    resolvedData = null;
                }
                return resolvedData;
            case 6:
                KeyResolver resolve2 = (KeyResolver) obj;
                // Boolean.parseBoolean is true only for "true" in any letter case. A missing key
                // (null) or any other text gives false, and case 7 follows the same rule.
                return Boolean.parseBoolean(resolve2.get("is_eu"));
            case 7:
                KeyResolver resolve3 = (KeyResolver) obj;
                return Boolean.parseBoolean(resolve3.get("is_verified"));
            case 8:
                RegistrationComponent it3 = (RegistrationComponent) obj;
                // The scope is asked by this fixed key, and the ComponentFactory is handed over
                // for creating the component when the key has nothing yet. The cast throws
                // ClassCastException if the scope returns something that is not an OtpModule.
                return (OtpModule) it3.scope.getOrCreate("@RegistrationOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent",
                        new ComponentFactory(it3, 10));
            case 9:
                RegistrationComponent it4 = (RegistrationComponent) obj;
                return it4.navigator.current();
            case 10:
                ActionDispatcher registerListener = (ActionDispatcher) obj;
                // A new TradersState2 with a new MyQuateVel is built on every invoke, so each
                // registration gets its own state object. Cases 15 and 16 follow the same pattern.
                final TradersState2 tradersState2 = new TradersState2(new MyQuateVel());
                registerListener.onChange(new TradersStateMapper(tradersState2, 0), new ListPairConsumer(2));
                return unit;
            case 11:
                ActionDispatcher forceUpdate = (ActionDispatcher) obj;
                // Uses the shared ActionListTrimmer.DEFAULT instance rather than building a new
                // trimmer.
                forceUpdate.onChange(ActionListTrimmer.DEFAULT, new ListPairConsumer(6));
                return unit;
            case 12:
                ActionDispatcher registerListener2 = (ActionDispatcher) obj;
                registerListener2.onChange(new ActionListTrimmer(2), new ListPairConsumer(3));
                return unit;
            case 13:
                ActionDispatcher registerListener3 = (ActionDispatcher) obj;
                registerListener3.onChange(new ActionListTrimmer(3), new ListPairConsumer(7));
                return unit;
            case 14:
                ActionDispatcher registerListener4 = (ActionDispatcher) obj;
                final FinancesWrapper financesWrapper = new FinancesWrapper(new TopUp());
                // The wrapper reaches onChange only through SwitchFunction kind 23, which holds
                // it.
                registerListener4.onChange(new SwitchFunction(23, financesWrapper), new ListPairConsumer(8));
                return unit;
            case 15:
                ActionDispatcher registerListener5 = (ActionDispatcher) obj;
                // Unlike cases 10 and 16, the state is built on the shared CacheProvider.INSTANCE
                // instead of a new MyQuateVel.
                final TradersState2 tradersState22 = new TradersState2(CacheProvider.INSTANCE);
                registerListener5.onChange(new TradersStateMapper(tradersState22, 1), new ListPairConsumer(9));
                return unit;
            case 16:
                ActionDispatcher registerListener6 = (ActionDispatcher) obj;
                final TradersState2 tradersState23 = new TradersState2(new MyQuateVel());
                registerListener6.onChange(new TradersStateMapper(tradersState23, 2), new ListPairConsumer(10));
                return unit;
            case 17:
                FinanceContent financeContent = (FinanceContent) obj;
                // A null argument gives null. Otherwise the result is q() on the Kotlin class of
                // the object's runtime class, so two subclasses of FinanceContent give different
                // results.
                if (financeContent != null) {
                    Class<?> cls = financeContent.getClass();
                    return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls).q();
                }
                return null;
            case 18:
                // Example: 5 gives -5. Integer.MIN_VALUE negates to itself through
                // two's-complement overflow. A null argument throws NullPointerException on
                // unboxing.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 19:
                // Gives the same result as case 18, because autoboxing wraps the int when it is
                // returned as Object.
                return -((Integer) obj).intValue();
            case 20:
                ActionDispatcher registerListener7 = (ActionDispatcher) obj;
                AccountsState accountsState = new AccountsState(UserSession.INSTANCE);
                registerListener7.onChange(new FilterOutFirstType(accountsState, 0), new ListPairConsumer(11));
                return unit;
            case 21:
                ActionDispatcher registerListener8 = (ActionDispatcher) obj;
                registerListener8.onChange(new ActionListTrimmer(4), new ListPairConsumer(13));
                return unit;
            case 22:
                ActionDispatcher registerListener9 = (ActionDispatcher) obj;
                FinancesState financesState = new FinancesState(SettingsRepository.INSTANCE);
                registerListener9.onChange(new FilterOutSecondType(financesState, 0), new ListPairConsumer(14));
                return unit;
            case 23:
                ActionDispatcher registerListener10 = (ActionDispatcher) obj;
                final TradersState tradersState = new TradersState(new MyQuateVel());
                registerListener10.onChange(new FilterOutThirdType(tradersState, 0), new ListPairConsumer(16));
                return unit;
            case 24:
                ActionDispatcher registerListener11 = (ActionDispatcher) obj;
                FinancesState financesState2 = new FinancesState(new TopUp());
                registerListener11.onChange(new FilterOutSecondType(financesState2, 1), new ListPairConsumer(27));
                return unit;
            case 25:
                ActionDispatcher registerListener12 = (ActionDispatcher) obj;
                // Cases 25 to 27 differ only in the Profile's source and the FilterOutFifthType
                // kind: kind 2 and kind 0 use LoadingSource, and kind 1 uses ErrorSource.
                Profile profile = new Profile(LoadingSource.INSTANCE);
                registerListener12.onChange(new FilterOutFifthType(profile, 2), new ListPairConsumer(21));
                return unit;
            case 26:
                ActionDispatcher registerListener13 = (ActionDispatcher) obj;
                Profile profile2 = new Profile(LoadingSource.INSTANCE);
                registerListener13.onChange(new FilterOutFifthType(profile2, 0), new ListPairConsumer(19));
                return unit;
            case 27:
                ActionDispatcher registerListener14 = (ActionDispatcher) obj;
                Profile profile3 = new Profile(ErrorSource.INSTANCE);
                registerListener14.onChange(new FilterOutFifthType(profile3, 1), new ListPairConsumer(20));
                return unit;
            case 28:
                ActionDispatcher registerListener15 = (ActionDispatcher) obj;
                FinancesState financesState3 = new FinancesState(new TopUpDemoOrRealAccount());
                // This is the only registering branch whose callback is UnitFunction2 instead of
                // ListPairConsumer.
                registerListener15.onChange(new FilterOutSecondType(financesState3, 4), new UnitFunction2(8));
                return unit;
            default:
                // Runs for kind 29 and for every kind that no case above matches.
                ActionDispatcher registerListener16 = (ActionDispatcher) obj;
                final MoreEvent moreEvent = new MoreEvent(LoggingSource.INSTANCE);
                registerListener16.onChange(new ListFilter(moreEvent, 0), new ListPairConsumer(24));
                return unit;
        }
    }
}
