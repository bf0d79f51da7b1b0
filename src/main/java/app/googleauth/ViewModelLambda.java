/*
 * Acts as a two-argument function whose behavior depends on kind. Kind 0 is the recomposition
 * callback that ViewModelScreen.render registers, and it reruns that render with the same scope.
 * Kind 1 turns GoogleAuthenticatorCredentials into a GoogleAuthenticatorScreen. It searches the
 * scope's dependency component for a provider keyed by NavViewModel's class name, has that
 * provider's factory build a view model from the credentials, and throws if no NavViewModel
 * results.
 */
package app.googleauth;

import app.account.flow.FlowController;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.di.GoogleAuthenticatorComponent;
import app.navigation7.NavViewModel;
import app.registry.ViewModelProvider;
import authenticator.GoogleAuthCredentials;

import androidx.compose.runtime.Composer;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelLambda implements Function2 {
    // 0: re-runs ViewModelScreen.render on recomposition; 1: builds the screen for a configuration
    public final int kind;
    public final FlowController scope;

    /**
     * Builds the screen-building variant, so invoke treats its first argument as
     * GoogleAuthenticatorCredentials.
     */
    public ViewModelLambda(FlowController scope) {
        this.kind = 1;
        this.scope = scope;
    }

    /**
     * The changed argument is not stored, so kind 0 always re-renders with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) rather than
     * the caller's flags.
     */
    public ViewModelLambda(FlowController scope, int changed) {
        this.kind = 0;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        FlowController scope = this.scope;
        switch (kind) {
            case 0:
                // In this variant the first argument must be the Composer, and the second argument
                // is ignored.
                Composer composer = (Composer) a;
                ViewModelScreen.render(scope, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The cast runs before the instanceof check. A wrong argument type therefore fails
                // here with ClassCastException, while null passes the cast and then fails the
                // check with NoWhenBranchMatchedException.
                GoogleAuthenticatorCredentials authArgs = (GoogleAuthenticatorCredentials) a;
                boolean isGoogle = authArgs instanceof GoogleAuthenticatorCredentials;
                if (!isGoogle) {
                    throw new NoWhenBranchMatchedException();
                }
                GoogleAuthCredentials credentials = authArgs.credentials;
                // The scope's dependency must be a GoogleAuthenticatorComponent, or this cast
                // throws.
                GoogleAuthenticatorComponent component = (GoogleAuthenticatorComponent) scope.dependency;
                Object[] args = { credentials };
                String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavViewModel.class).p();
                // A null name is replaced by the empty string before it is matched and before it
                // goes into the error message.
                if (name == null) {
                    name = "";
                }
                // Find the provider registered under the view model's qualified class name
                Iterator iterator = component.getProviders().iterator();
                // The loop stops at the first provider whose key equals the name and leaves it in
                // a. If several providers share the key, only the first is used; if none matches,
                // a ends as null.
                boolean cond = false;
                while (!cond) {
                    if (!iterator.hasNext()) {
                        a = null;
                        break;
                    }
                    a = iterator.next();
                    if (((ViewModelProvider) a).key.equals(name)) {
                        cond = true;
                    }
                }
                boolean nonNull = a != null;
                ViewModel instance;
                if (nonNull) {
                    // The factory gets a one-element array copy that holds only the credentials.
                    instance = ((ViewModelProvider) a).factory.create(Arrays.copyOf(args, 1));
                } else {
                    instance = null;
                }
                NavViewModel navViewModel = null;
                // A provider whose factory returns something other than a NavViewModel is treated
                // the same as a missing provider, so both end in the exception below.
                if (instance instanceof NavViewModel) {
                    navViewModel = (NavViewModel) instance;
                }
                if (navViewModel == null) {
                    throw new IllegalStateException(MapUtils.format("ViewModel ", name, " is not registered"));
                }
                return new GoogleAuthenticatorScreen(credentials, navViewModel);
        }
    }
}
