/*
 * Mixes navigation actions, object factories and state selectors in one Function1 chosen by kind.
 * Navigation kinds take a Navigator and push a fixed destination, such as the finances top-up, the
 * traders list, settings, support, profile home, OTP registration or a ListFilter screen, together
 * with a callback. Selector kinds return one value reached from a view state or component. Each
 * kind casts the argument to the type it expects.
 */
package app.screens2;

import java.util.ArrayList;

import chart.ChallengeViewState;
import changeemail.NavigationFeatureState;
import app.authorprofile.ChannelRef;
import app.di6.TradersComponent;
import filters.ListFilter;
import app.screen.TopUpDemoOrRealAccount;
import app.history3.HistoryViewState;
import app.feature.screen.KeyEventHandler;
import keys.DefaultKey;
import keyutils.KeyUtils;
import listutils.ListFunction;
import more.SettingsSection;
import more.SupportSection;
import navigation.Navigator;
import otp.OtpResultLambda;
import payments.PaymentMethods;
import app.chartui.PostUi;
import profile.ProfileHome;
import app.registration2.OtpScheme;
import app.registration2.RegistrationFilter;
import screenstate.ScreenViewState;
import app.otp2.SignInViewState;
import traders.TradersList;
import app.questionnaire2.TraderSettingsViewState;
import app.viewstate.WebViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several lambda bodies in one class; kind selects the body.
public final class ValueMapper implements Function1 {
    /**
     * Picks the body; 0 to 28 have their own case and any other value returns
     * TraderSettingsViewState.settings.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Navigator navigator = (Navigator) o;
                    // Kinds 0 to 5 build their destination from constants alone, so every call
                    // navigates to the same place.
                    FinancesState state = new FinancesState(new TopUpDemoOrRealAccount());
                    navigator.navigate(new FinancesStateLambda(state, 3), new UnitFunction2(3));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Navigator navigator = (Navigator) o;
                    TradersState state = new TradersState(TradersList.INSTANCE);
                    navigator.navigate(new TradersStateLambda(state, 4), new ListPairConsumer(29));
                    return Unit.INSTANCE;
                }
            // Passes RootScreenLambda kind 5 directly instead of wrapping a state object.
            case 2:
                ((Navigator) o).navigate(new RootScreenLambda(5), new ListPairConsumer(25));
                return Unit.INSTANCE;
            case 3:
                {
                    Navigator navigator = (Navigator) o;
                    MoreEvent state = new MoreEvent(SettingsSection.INSTANCE);
                    navigator.navigate(new MoreEventLambda(state, 1), new UnitFunction2(4));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Navigator navigator = (Navigator) o;
                    MoreEvent state = new MoreEvent(SupportSection.INSTANCE);
                    navigator.navigate(new MoreEventLambda(state, 2), new UnitFunction2(5));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Navigator navigator = (Navigator) o;
                    Profile state = new Profile(ProfileHome.INSTANCE);
                    navigator.navigate(new ProfileLambda(state, 3), new UnitFunction2(7));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    KeyEventHandler handler = (KeyEventHandler) o;
                    return Unit.INSTANCE;
                }
            case 7:
                // Selector kinds 7, 8, 10, 19 to 22, 24, 25, 27, 28 and the default each return
                // one value read from the argument.
                return ((SignInViewState) o).content;
            case 8:
                return ((PaymentMethods) o).items;
            case 9:
                {
                    // Hands the same items list on to ListFunction kind 3.
                    ArrayList items = ((PaymentMethods) o).items;
                    return new ListFunction(3, items);
                }
            case 10:
                return ((ScreenViewState) o).content;
            case 11:
                {
                    Navigator navigator = (Navigator) o;
                    // Uses DefaultKey, where ActionDispatcher's registrations use an email or
                    // reserved key.
                    OtpScheme scheme = new OtpScheme(DefaultKey.INSTANCE);
                    navigator.navigate(new RegistrationFilter(scheme, 2), new OtpResultLambda(18));
                    return Unit.INSTANCE;
                }
            // Kinds 12 to 16 and 23 differ only in the ListFilter code and the OtpResultLambda
            // code paired with it; kind 12 pairs 23 with 19.
            case 12:
                ((Navigator) o).navigate(new ListFilter(23), new OtpResultLambda(19));
                return Unit.INSTANCE;
            case 13:
                ((Navigator) o).navigate(new ListFilter(19), new OtpResultLambda(13));
                return Unit.INSTANCE;
            case 14:
                ((Navigator) o).navigate(new ListFilter(20), new OtpResultLambda(14));
                return Unit.INSTANCE;
            case 15:
                ((Navigator) o).navigate(new ListFilter(21), new OtpResultLambda(15));
                return Unit.INSTANCE;
            case 16:
                ((Navigator) o).navigate(new ListFilter(22), new OtpResultLambda(16));
                return Unit.INSTANCE;
            case 17:
                ((kotlinx.serialization.json.e_2) o).c = true;
                return Unit.INSTANCE;
            case 18:
                {
                    String url = (String) o;
                    // Factory body: each URL string yields a new WebViewViewModel.
                    return new WebViewViewModel(url);
                }
            case 19:
                // Kinds 19, 20 and 21 all return the same items field.
                return ((HistoryViewState) o).items;
            case 20:
                return ((HistoryViewState) o).items;
            case 21:
                return ((HistoryViewState) o).items;
            case 22:
                return ((NavigationFeatureState) o).content;
            case 23:
                ((Navigator) o).navigate(new ListFilter(24), new OtpResultLambda(20));
                return Unit.INSTANCE;
            case 24:
                return ((ChallengeViewState) o).challenge;
            case 25:
                return ((ChannelRef) o).id;
            case 26:
                // Builds a key from the post id and the author_post_ prefix through
                // KeyUtils.withPrefix.
                return KeyUtils.withPrefix(((PostUi) o).id, "author_post_");
            case 27:
                // Both component kinds reach their model through the component's cabinet.
                return ((TradersComponent) o).cabinet.getPortfolioModel();
            case 28:
                return ((TradersComponent) o).cabinet.getAccountsModel();
            default:
                return ((TraderSettingsViewState) o).settings;
        }
    }
}
