/*
 * Drives the two-factor setup screen as a state machine over TwoFactorContent. createStateMachine
 * starts on the Application step with the key and QR code from the credentials. It then registers
 * one StateHolder per intent, each bound to that intent's flow and given a reducer, an action or
 * both. Every holder goes, in registration order, into the single list kept for TwoFactorContent,
 * and the spec is turned into the graph that MachineFlow wraps. intents is created once in the
 * constructor and returned by getIntentHolder.
 */
package app.navigation7;

import app.chat.SuspendTask;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.SuspendEffectLambda;
import app.profile.settings.CoroutineLambda;
import app.share.ShareLauncher;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import analytics5.MarketUpdateContinuation;
import authenticator.GoogleAuthCredentials;
import de.MviIntentHolder;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavViewModel extends ViewModel {
    public final GoogleAuthCredentials params;
    public final ShareLauncher repository;
    public final NavIntents intents;

    public NavViewModel(ShareLauncher repository, GoogleAuthCredentials params) {
        this.repository = repository;
        this.params = params;
        this.intents = new NavIntents();
    }

    @Override
    public final MachineFlow createStateMachine() {
        KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TwoFactorContent.class);
        ScreenSpec spec = new ScreenSpec(kClass);
        // Initial state: key and QR code from params, null and false for the middle fields, and
        // step Application; the pair's second element is null.
        spec.initialState = new Pair(new TwoFactorContent(params.key, params.qrCode, null, false, NavTarget.Application), null);

        // Each holder is appended to the list kept for the state class, creating the list on first use.
        StateHolder navigateBack = new StateHolder(intentFlow(NavigateBackProperty.instance));
        // Back: the reducer moves Key to Application and leaves Application as it is; the action
        // shows the confirm dialog when the step is Application.
        navigateBack.reducer = new StateReducerCoroutine(3, null, 1);
        navigateBack.action = new CloseAlertCoroutine(this, null, 0);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        Object navigateBackList = transitions.get(kClass);
        ((List) (navigateBackList == null ? MapUtils.putNewList(transitions, kClass) : navigateBackList)).add(navigateBack);

        StateHolder downloadApp = new StateHolder(intentFlow(DownloadAppProperty.instance));
        // No reducer is set here; only the SuspendTask action is attached to this intent.
        downloadApp.action = new SuspendTask(this, null, 6);
        Object downloadAppList = transitions.get(kClass);
        ((List) (downloadAppList == null ? MapUtils.putNewList(transitions, kClass) : downloadAppList)).add(downloadApp);

        StateHolder next = new StateHolder(intentFlow(NextProperty.instance));
        // Next: the reducer moves Application to Key; the action sends NextStepEffect when the
        // step is Key.
        next.reducer = new StateReducerCoroutine(3, null, 2);
        next.action = new CloseAlertCoroutine(this, null, 1);
        Object nextList = transitions.get(kClass);
        ((List) (nextList == null ? MapUtils.putNewList(transitions, kClass) : nextList)).add(next);

        StateHolder handleQrResult = new StateHolder(intentFlow(HandleQrResultProperty.instance));
        handleQrResult.reducer = new MarketUpdateContinuation(3, null, 11);
        handleQrResult.action = new SuspendEffectLambda(this, null, 23);
        Object handleQrResultList = transitions.get(kClass);
        ((List) (handleQrResultList == null ? MapUtils.putNewList(transitions, kClass) : handleQrResultList)).add(handleQrResult);

        StateHolder closeQr = new StateHolder(intentFlow(CloseQrProperty.instance));
        // Reducer only: returns a copy of the state through StateReducerCoroutine variant 0.
        closeQr.reducer = new StateReducerCoroutine(3, null, 0);
        Object closeQrList = transitions.get(kClass);
        ((List) (closeQrList == null ? MapUtils.putNewList(transitions, kClass) : closeQrList)).add(closeQr);

        StateHolder copyKey = new StateHolder(intentFlow(CopyKeyProperty.instance));
        copyKey.action = new CoroutineLambda(this, null, 23);
        Object copyKeyList = transitions.get(kClass);
        ((List) (copyKeyList == null ? MapUtils.putNewList(transitions, kClass) : copyKeyList)).add(copyKey);

        return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return intents;
    }
}
