/*
 * Maps the requested finance action to a placeholder screen and applies it in one of two ways.
 * Variant 0 stores it as an AccessibilityStateHolder item on a LocalResponseCompanion and returns
 * the updated companion. Every other variant wraps it in a FinancesState, dispatches that on an
 * ActionDispatcher and returns Unit. Both paths pick the same target for the same action ordinal.
 */
package app.flow5;

import app.finances.FinancesRequested;
import app.nav.stack.ActionDispatcher;
import app.screen.DefaultPlaceholder;
import app.screen.DemoTopUp;
import app.screen.FourthActionPlaceholder;
import app.screen.PlaceholderInterface;
import app.screen.SettingsRepository;
import app.screen.SixthActionPlaceholder;
import app.screen.TopUp;
import app.screens2.FilterOutSecondType;
import app.screens2.FinancesState;
import app.screens2.ListPairConsumer;
import app.ui2.VerificationBannerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationMapper implements Function1 {
    /**
     * 0 chooses the companion-update path; any other value, negatives included, chooses the
     * dispatch path.
     */
    public final int variant;
    public final FinancesRequested state;

    public ActivationMapper(FinancesRequested requested, int i) {
        this.variant = i;
        this.state = requested;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceholderInterface target;
        switch (this.variant) {
            case 0:
                LocalResponseCompanion localResponseCompanion = (LocalResponseCompanion) obj;
                FinancesRequested financesRequested = this.state;
                // The declared type makes this true for any non-null state, so only a null state
                // reaches the else branch and throws NoWhenBranchMatchedException.
                if (financesRequested instanceof FinancesRequested) {
                    // Ordinals 0 and 6 share DefaultPlaceholder. Ordinals 1 and 2 build a new
                    // DemoTopUp or TopUp on each call, while 3 to 5 reuse shared INSTANCE values.
                    switch (financesRequested.action.ordinal()) {
                        case 0:
                        case 6:
                            target = DefaultPlaceholder.INSTANCE;
                            break;
                        case 1:
                            target = new DemoTopUp();
                            break;
                        case 2:
                            target = new TopUp();
                            break;
                        case 3:
                            target = FourthActionPlaceholder.INSTANCE;
                            break;
                        case 4:
                            target = SettingsRepository.INSTANCE;
                            break;
                        case 5:
                            target = SixthActionPlaceholder.INSTANCE;
                            break;
                        default:
                            // Any ordinal outside 0 to 6 throws instead of picking a target.
                            throw new NoWhenBranchMatchedException();
                    }
                    return VerificationBannerKt.withItem(localResponseCompanion, new AccessibilityStateHolder(target));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            default:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                // This is the same table as in variant 0; change both together or the two paths
                // show different screens for one action. A null state fails here with
                // NullPointerException on the field read.
                switch (this.state.action.ordinal()) {
                    case 0:
                    case 6:
                        target = DefaultPlaceholder.INSTANCE;
                        break;
                    case 1:
                        target = new DemoTopUp();
                        break;
                    case 2:
                        target = new TopUp();
                        break;
                    case 3:
                        target = FourthActionPlaceholder.INSTANCE;
                        break;
                    case 4:
                        target = SettingsRepository.INSTANCE;
                        break;
                    case 5:
                        target = SixthActionPlaceholder.INSTANCE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The target goes into a FinancesState wrapped with code 2 and is dispatched
                // alongside a ListPairConsumer of code 28.
                actionDispatcher.dispatch(new FilterOutSecondType(new FinancesState(target), 2), new ListPairConsumer(28));
                return Unit.INSTANCE;
        }
    }
}
