/*
 * Two-argument function with two behaviours, set by the constructor. The one-argument form creates
 * an Onboarding from a registered AuthComponent. The form that also takes an int renders the error
 * scaffold for the flow controller. The flow controller serves both as the scaffold input and as
 * the holder of the DI module that is searched for the view-model provider.
 */
package app.onboarding4;

import app.account.flow.FlowController;
import app.auth2.AuthComponent;
import app.coroutine2.MapUtils;
import app.di2.OnboardingDiModule;
import app.coroutine.ViewModel;
import kotlin.jvm.internal.Reflection;
import app.registry.ViewModelProvider;
import androidx.compose.runtime.Composer;
import app.transfer.FromAccountLambda;
import app.util3.ErrorUtils;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class ViewModelLookup implements Function2 {
    public final int mode;
    public final FlowController registry;

    public ViewModelLookup(FlowController flowController) {
        this.mode = 1;
        this.registry = flowController;
    }

    /**
     * The int is ignored; this constructor only selects mode 0.
     */
    public ViewModelLookup(FlowController flowController, int i) {
        this.mode = 0;
        this.registry = flowController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object candidate;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Uses fixed flags with bit 0 set, normalised by updateChangedFlags, rather than
                // any flags from the second argument.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorUtils.ErrorScaffold(this.registry, composer, changed);
                return Unit.INSTANCE;

            default:
                final BarCompanion bar = (BarCompanion) obj;
                final FromAccountLambda fromAccount = (FromAccountLambda) obj2;
                // The cast above lets null through, so a null bar is the one input that reaches
                // this throw.
                if (!(bar instanceof BarCompanion)) {
                    throw new NoWhenBranchMatchedException();
                }
                OnboardingDiModule onboardingDiModule = (OnboardingDiModule) this.registry.dependency;
                Object[] objArr = new Object[0];
                KClass kClass = Reflection.getOrCreateKotlinClass(AuthComponent.class);
                String name = kClass.getQualifiedName();
                // A class without a qualified name falls back to an empty key.
                if (name == null) {
                    name = "";
                }
                // Linear search over the module's selected providers. The first provider whose key
                // equals the name wins, so a later duplicate is never used.
                Iterator it = onboardingDiModule.getSelected().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (((ViewModelProvider) candidate).key.equals(name)) {
                        break;
                    }
                }
                ViewModelProvider viewModelProvider = (ViewModelProvider) candidate;
                // The provider's factory is called with no arguments; without a provider the view
                // model stays null.
                ViewModel viewModel = viewModelProvider != null ? viewModelProvider.factory.create(Arrays.copyOf(objArr, objArr.length)) : null;
                AuthComponent authComponent = (AuthComponent) (viewModel instanceof AuthComponent ? viewModel : null);
                // Both a missing provider and a view model of another type end here, with the
                // message ViewModel <name> is not registered.
                if (authComponent == null) {
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", name, " is not registered"));
                }
                return new Onboarding(authComponent);
        }
    }
}
