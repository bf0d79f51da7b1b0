/*
 * Dispatches on a stored index between two kinds of work. Indices 0 and 1 read a load-state field
 * out of a ViewState, and every other index registers one fixed route with its screen content on
 * the RouteRegistry passed in, then returns Unit. DashboardScreen uses indices 0 and 1 as the read
 * side of its two TransitionKt.bind calls, each paired with the DashboardFunction2 of the same
 * index as the write side.
 */
package app.actions;

import account.ContactType;
import account.TwoFactorMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import routes.ContactRoute;
import routes.ContactRouteArgs;
import routes.ExtraScreenContent;
import routes.ScreenContent;
import routes.SelectionRoute;
import routes.SelectionRouteArgs;
import routes.SimpleRoute;
import routes.ToggleRoute;
import routes.ToggleRouteArgs;
import routes.TwoFactorRoute;
import routes.TwoFactorRouteArgs;

import routing.RouteRegistry;

import selection.DefaultSelection;

import toggles.ToggleState;
import toggles.ToggleValue;

// Shared Function1 implementation; the index selects which behaviour runs.
public final class DashboardFunction1 implements Function1 {
    /**
     * Fixed at construction and the only input that decides which case invoke runs; the argument
     * must be of the type that case casts to, or invoke throws ClassCastException.
     */
    public final int index;

    public DashboardFunction1(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        switch (index) {
            // Paired with DashboardFunction2 index 0 in DashboardScreen's binding of intentFlow;
            // the argument must be a ViewState.
            case 0:
                return ((ViewState) o).intentState;
            // Same pattern for resultFlow, paired with DashboardFunction2 index 1.
            case 1:
                return ((ViewState) o).resultState;
            // From here on, each case casts the argument to RouteRegistry and makes one register
            // call with a route and then its content. The numbers given to SimpleRoute,
            // ScreenContent and ExtraScreenContent are fixed per case and must stay as they are
            // for each index to keep registering the same pair.
            case 2:
                ((RouteRegistry) o).register(new SimpleRoute(3), new ScreenContent(18));
                return Unit.INSTANCE;
            case 3:
                ((RouteRegistry) o).register(new SimpleRoute(10), new ScreenContent(29));
                return Unit.INSTANCE;
            case 4:
                ((RouteRegistry) o).register(new SimpleRoute(4), new ScreenContent(19));
                return Unit.INSTANCE;
            // Cases 5 to 12 pair SimpleRoute 11 through 18 with ExtraScreenContent 0 through 7,
            // one step at a time. Cases 16, 17 and 21 continue the ExtraScreenContent numbering
            // with 10, 11 and 12.
            case 5:
                ((RouteRegistry) o).register(new SimpleRoute(11), new ExtraScreenContent(0));
                return Unit.INSTANCE;
            case 6:
                ((RouteRegistry) o).register(new SimpleRoute(12), new ExtraScreenContent(1));
                return Unit.INSTANCE;
            case 7:
                ((RouteRegistry) o).register(new SimpleRoute(13), new ExtraScreenContent(2));
                return Unit.INSTANCE;
            case 8:
                ((RouteRegistry) o).register(new SimpleRoute(14), new ExtraScreenContent(3));
                return Unit.INSTANCE;
            case 9:
                ((RouteRegistry) o).register(new SimpleRoute(15), new ExtraScreenContent(4));
                return Unit.INSTANCE;
            case 10:
                ((RouteRegistry) o).register(new SimpleRoute(16), new ExtraScreenContent(5));
                return Unit.INSTANCE;
            case 11:
                ((RouteRegistry) o).register(new SimpleRoute(17), new ExtraScreenContent(6));
                return Unit.INSTANCE;
            case 12:
                ((RouteRegistry) o).register(new SimpleRoute(18), new ExtraScreenContent(7));
                return Unit.INSTANCE;
            case 13:
                ((RouteRegistry) o).register(new SimpleRoute(1), new ScreenContent(9));
                return Unit.INSTANCE;
            // Cases 14 and 15 build a ContactRoute from arguments instead of a plain number. The
            // email route uses the second constructor value 0 and content 5, the phone-number
            // route uses 1 and content 6, and both pass false in their args.
            case 14:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    ContactRouteArgs args = new ContactRouteArgs(ContactType.Email, false);
                    registry.register(new ContactRoute(args, 0), new ScreenContent(5));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    ContactRouteArgs args = new ContactRouteArgs(ContactType.PhoneNumber, false);
                    registry.register(new ContactRoute(args, 1), new ScreenContent(6));
                    return Unit.INSTANCE;
                }
            case 16:
                ((RouteRegistry) o).register(new SimpleRoute(19), new ExtraScreenContent(10));
                return Unit.INSTANCE;
            case 17:
                ((RouteRegistry) o).register(new SimpleRoute(20), new ExtraScreenContent(11));
                return Unit.INSTANCE;
            case 18:
                ((RouteRegistry) o).register(new SimpleRoute(0), new ScreenContent(7));
                return Unit.INSTANCE;
            // The selection route carries DefaultSelection.INSTANCE, false and a null third value
            // in its args.
            case 19:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    SelectionRouteArgs args = new SelectionRouteArgs(DefaultSelection.INSTANCE, false, null);
                    registry.register(new SelectionRoute(args, 0), new ScreenContent(16));
                    return Unit.INSTANCE;
                }
            case 20:
                ((RouteRegistry) o).register(new SimpleRoute(5), new ScreenContent(22));
                return Unit.INSTANCE;
            case 21:
                ((RouteRegistry) o).register(new SimpleRoute(21), new ExtraScreenContent(12));
                return Unit.INSTANCE;
            case 22:
                ((RouteRegistry) o).register(new SimpleRoute(2), new ScreenContent(11));
                return Unit.INSTANCE;
            // Cases 23 to 25 differ only in the TwoFactorMethod, the route's second value (0, 1,
            // 2) and the ScreenContent number (13, 14, 15).
            case 23:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    TwoFactorRouteArgs args = new TwoFactorRouteArgs(TwoFactorMethod.GoogleAuthenticator);
                    registry.register(new TwoFactorRoute(args, 0), new ScreenContent(13));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    TwoFactorRouteArgs args = new TwoFactorRouteArgs(TwoFactorMethod.Sms);
                    registry.register(new TwoFactorRoute(args, 1), new ScreenContent(14));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    TwoFactorRouteArgs args = new TwoFactorRouteArgs(TwoFactorMethod.Email);
                    registry.register(new TwoFactorRoute(args, 2), new ScreenContent(15));
                    return Unit.INSTANCE;
                }
            // The toggle route is built with a fresh ToggleState holding ToggleValue.On and is
            // paired with ScreenContent 0.
            case 26:
                {
                    RouteRegistry registry = (RouteRegistry) o;
                    ToggleRouteArgs args = new ToggleRouteArgs(new ToggleState(ToggleValue.On));
                    registry.register(new ToggleRoute(args, 0), new ScreenContent(0));
                    return Unit.INSTANCE;
                }
            case 27:
                ((RouteRegistry) o).register(new SimpleRoute(6), new ScreenContent(25));
                return Unit.INSTANCE;
            case 28:
                ((RouteRegistry) o).register(new SimpleRoute(7), new ScreenContent(26));
                return Unit.INSTANCE;
            // Reached for index 29 and for any value not matched above, including negative ones,
            // so an unexpected index still registers this route instead of failing.
            default:
                ((RouteRegistry) o).register(new SimpleRoute(8), new ScreenContent(27));
                return Unit.INSTANCE;
        }
    }
}
