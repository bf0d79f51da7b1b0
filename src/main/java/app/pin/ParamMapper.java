/*
 * One-argument function whose behaviour is fixed by the kind given at construction; invoke
 * switches on kind and returns a value derived from its argument. The branches cover negating
 * integers, building enter/exit transitions, reading load states out of view states, formatting
 * map entries, resolving keys, and creating or caching dependency components.
 */
package app.pin;

import animation.TransitionBuilder;
import app.animation.TransitionScope;
import app.animation.TransitionSpec;
import app.animation.TransitionState;
import app.animation.TransitionTarget;
import app.chart.model.Comment;
import app.competition.LotNumber;
import app.config4.KeyResolver;
import app.pelrario.RalvoVoViewState;
import app.di.AuthFlowComponent;
import app.di.GoogleAuthenticatorComponent;
import app.kyc.LoadingViewState;
import app.menu.SuccessState;
import app.di4.OtpModule;
import paging.PageHolder;
import app.postdetail.PostDetailViewState;
import app.di6.ProfileComponent;
import app.di6.ServiceFactory;
import kotlin.jvm.internal.Reflection;
import spec.BaseOption;

import com.arkivanov.decompose.router.pages.Pages;
import com.arkivanov.essenty.statekeeper.SerializableContainer;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ParamMapper implements Function1 {
    public final int kind;

    /**
     * Any kind not matched by a case in invoke falls to the default branch, which expects a
     * LoadingViewState.
     */
    public ParamMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        Long missing = null;
        int i = this.kind;
        SuccessState success = SuccessState.INSTANCE;
        switch (i) {
            case 0:
                // Negates an Integer, e.g. 5 becomes -5; Integer.MIN_VALUE negates to itself
                // because the negation overflows.
                return -((Integer) value).intValue();
            case 1:
                TransitionScope scope = (TransitionScope) value;
                // Cases 1 and 2 return identical enter/exit pairs built from the same fixed tween
                // arguments, whatever scope is passed.
                TransitionSpec transitionSpecEnter = TransitionBuilder.enter(BaseOption.tween(220, 90, null, 4), 2);
                TransitionTarget transitionTargetExit = TransitionBuilder.exit(BaseOption.tween(90, 0, null, 6), 2);
                int ignored = androidx.compose.animation.a_2.b;
                return new TransitionState(transitionSpecEnter, transitionTargetExit);
            case 2:
                TransitionScope scope2 = (TransitionScope) value;
                TransitionSpec transitionSpecEnter2 = TransitionBuilder.enter(BaseOption.tween(220, 90, null, 4), 2);
                TransitionTarget transitionTargetExit2 = TransitionBuilder.exit(BaseOption.tween(90, 0, null, 6), 2);
                int ignored2 = androidx.compose.animation.a_2.b;
                return new TransitionState(transitionSpecEnter2, transitionTargetExit2);
            case 3:
                return ((proceed.ViewState) value).contentLoadState;
            case 4:
                Map.Entry entry = (Map.Entry) value;
                // Formats an entry as key:value, e.g. key a with value 1 gives "a:1"; a null key
                // or value prints as "null".
                return entry.getKey() + ":" + entry.getValue();
            case 5:
                // Looks up the account_currency key through the resolver.
                return ((KeyResolver) value).resolve("account_currency");
            case 6:
                // Turns the lot's numberId into its decimal string.
                return String.valueOf(((LotNumber) value).numberId);
            case 7:
                return ((screen.ViewState) value).loadState;
            case 8:
                return ((screen.ViewState) value).loadState;
            case 9:
                // Cases 9 and 13 both delegate to the profile's parent provider.
                return ((ProfileComponent) value).parent.provide();
            case 10:
                ProfileComponent profile = (ProfileComponent) value;
                // getClass makes a null profile fail with a NullPointerException before anything
                // is built.
                profile.getClass();
                Reflection.factory.getOrCreateKotlinClass(AuthFlowComponent.class);
                // Cases 10 and 11 build a new AuthFlowComponent around the profile on every call.
                return new AuthFlowComponent(profile);
            case 11:
                ProfileComponent profile2 = (ProfileComponent) value;
                profile2.getClass();
                Reflection.factory.getOrCreateKotlinClass(AuthFlowComponent.class);
                return new AuthFlowComponent(profile2);
            case 12:
                ProfileComponent profile3 = (ProfileComponent) value;
                profile3.getClass();
                Reflection.factory.getOrCreateKotlinClass(GoogleAuthenticatorComponent.class);
                return new GoogleAuthenticatorComponent(profile3);
            case 13:
                return ((ProfileComponent) value).parent.provide();
            case 14:
                ProfileComponent profile4 = (ProfileComponent) value;
                // Unlike cases 10 to 12, the OTP module is requested from the profile's cache with
                // getOrPut under a fixed key, with ServiceFactory kind 0 supplying it.
                return (OtpModule) profile4.cache.getOrPut("@ProfileOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent", new ServiceFactory(profile4, 0));
            case 15:
                return ((Comment) value).commentId;
            case 16:
                return ((PostDetailViewState) value).loadState;
            case 17:
                return ((RalvoVoViewState) value).loadState;
            case 18:
                int index = ((PageHolder) value).page.index;
                return null;
            case 19:
                Pages pages = (Pages) value;
                return null;
            case 20:
                SerializableContainer container = (SerializableContainer) value;
                return null;
            case 21:
                // Exposes the sequence's iterator; case 22 returns its argument unchanged.
                return ((Sequence) value).iterator();
            case 22:
                return value;
            case 23:
                // Null test: returns true only for a null argument.
                if (value == null) {
                    return true;
                }
                return false;
            case 24:
                String resolve = ((KeyResolver) value).resolve("id");
                // When the id key resolves to null the result is null rather than a parsed value.
                return resolve != null ? kotlin.text.r_2.j(resolve) : missing;
            case 25:
                auth.ViewState authState = (auth.ViewState) value;
                // Cases 25 and 28 return the SuccessState singleton whatever view state is passed.
                return success;
            case 26:
                return ((wallet.ViewState) value).methodsContentLoadState;
            case 27:
                return ((wallet.ViewState) value).walletsContentLoadState;
            case 28:
                wallet.ViewState walletState = (wallet.ViewState) value;
                return success;
            default:
                // Also reached by kind 29 and any other unmatched value.
                return ((LoadingViewState) value).loadingState;
        }
    }
}
