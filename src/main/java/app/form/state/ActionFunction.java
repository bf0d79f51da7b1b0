/*
 * Turns a bound receiver and an integer actionType into a zero-argument callable whose invoke()
 * runs one action on that receiver. Most branches forward to one method such as dismiss, onAction
 * or trigger. The cabinet feedback branches (2, 4, 5 and 7) instead rewrite the FeedbackState held
 * in the view model's uiState with retrying read-and-replace loops. They may also launch
 * coroutines, open a URL or start a Play in-app review request. Every branch except 24 returns
 * Unit.
 */
package app.form.state;

import android.content.Context;
import android.util.Log;

import app.base.ComponentInfo;
import app.cabinet.CabinetLaunchLambda;
import app.cabinet.CabinetViewModel;
import app.cabinet.FeedbackState;
import app.feedback.FeedbackRefreshCoroutine;
import app.feedback.FeedbackTriggerViewModel;
import app.intents.IntentTrigger;
import app.launch.ScreenLaunchLambda;
import app.menu.UrlMenuItem;
import app.navigation3.ScreenModel;
import app.screens.ScopedScreenModel;
import app.sentiment.Sentiment;
import app.trading.model.Rating;
import background.AppComponent;
import network.NetworkScreenModel;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import f80.o_2;

import app.coroutine.state.e0_2;

import java.util.HashMap;
import java.util.Locale;

import jb0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction extends o_2 implements Function0 {
    /**
     * Selects the branch in invoke() and is fixed at construction, so one instance always performs
     * the same action. Values outside 0 to 28 reach the default branch, which treats the receiver
     * as an IntentTrigger.
     */
    public final int actionType;

    public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionType) {
        // The superclass takes the same values in a different order (arity, flags, owner,
        // receiver, name, signature), so keep this mapping when adding parameters.
        super(arity, flags, owner, receiver, name, signature);
        this.actionType = actionType;
    }

    @Override
    public final Object invoke() {
        // Each branch casts receiver to the type its action needs, so pairing an actionType with a
        // receiver of another type fails with ClassCastException when invoked.
        switch (this.actionType) {
            case 0:
                ((SupportViewModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 1:
                ((CabinetViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 2:
                {
                    CabinetViewModel cabinetViewModel = (CabinetViewModel) this.receiver;
                    z1_2 uiState = cabinetViewModel.uiState;
                    // The refresh coroutine (mode 0) is launched in the dependencies' scope only
                    // when skipSelected is set, and this happens before the sentiment is written.
                    if (((FeedbackState) uiState.getValue()).skipSelected) {
                        FeedbackTriggerViewModel deps = cabinetViewModel.deps;
                        e0_2.u((lb0.d_2) deps.scope, null, null, new FeedbackRefreshCoroutine(0, deps, null), 3);
                    }
                    Object current;
                    FeedbackState feedbackState;
                    Rating selected;
                    // The loop repeats with a fresh read until n accepts the swap from the value
                    // just read to its copy, so the new state is always derived from the latest
                    // value. A selected rating of _4 or _5 gives Positive; _3, any other rating or
                    // null gives Negative. Mask 30 is binary 11110, so only the first copy
                    // argument (the sentiment) is taken and every other field keeps its value.
                    do {
                        current = uiState.getValue();
                        feedbackState = (FeedbackState) current;
                        selected = feedbackState.selected;
                    } while (!uiState.n(current,
                            FeedbackState.copy$default(feedbackState,
                            selected != null && (selected == Rating._4 || selected == Rating._5) ? Sentiment.Positive
                            : Sentiment.Negative,
                            null, false, false, null, 30)));
                    return Unit.INSTANCE;
                }
            case 3:
                ((CabinetViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 4:
                {
                    z1_2 uiState = ((CabinetViewModel) this.receiver).uiState;
                    Object current;
                    FeedbackState feedbackState;
                    // Flips skipSelected with the same retry loop. Mask 27 is binary 11011, so
                    // only the third copy argument is replaced: a true flag becomes false, and the
                    // rest of the state is kept.
                    do {
                        current = uiState.getValue();
                        feedbackState = (FeedbackState) current;
                    } while (!uiState.n(current,
                            FeedbackState.copy$default(feedbackState, null, null, !feedbackState.skipSelected, false, null, 27)));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CabinetViewModel cabinetViewModel = (CabinetViewModel) this.receiver;
                    z1_2 uiState = cabinetViewModel.uiState;
                    // Mask 24 is binary 11000, so the first three fields are set to null, null and
                    // false and the last two are kept. This reset is finished before isUserRequest
                    // is read on the next line.
                    Object value;
                    while (!uiState.n(value = uiState.getValue(),
                            FeedbackState.copy$default((FeedbackState) value, null, null, false, false, null, 24))) {}
                    // User-requested feedback launches CabinetLaunchLambda in the view model's
                    // scope; otherwise the Play in-app review request is started below.
                    if (((FeedbackState) uiState.getValue()).isUserRequest) {
                        e0_2.u(cabinetViewModel.scope, null, null, new CabinetLaunchLambda(cabinetViewModel, null, 1), 3);
                    } else {
                        // In-app review flow
                        Context activity = cabinetViewModel.activity;
                        Context applicationContext = activity.getApplicationContext();
                        // Prefers the application context and falls back to the activity when
                        // getApplicationContext returns null.
                        Context context = applicationContext != null ? applicationContext : activity;
                        t1.j_2 reviewManager = new t1.j_2(new re.f_2(context));
                        re.f_2 service = (re.f_2) reviewManager.b;
                        String label = service.b;
                        se.e_2 logger = re.f_2.c;
                        logger.a("requestInAppReview (%s)", label);
                        se.i_2 connection = service.a;
                        kd.o_2 task;
                        // Without a service connection no request is sent. An error is logged when
                        // the PlayCore tag allows level 6 (Log.ERROR), and the task is created
                        // already failed with a ReviewException whose Status code is -1.
                        if (connection == null) {
                            Object[] args = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        se.e_2.c(logger.b,
                                        "Play Store app is either not installed or not the official version", args));
                            }
                            Locale locale = Locale.getDefault();
                            Integer errorCode = -1;
                            HashMap messages = te.a_2.a;
                            Integer key = -1;
                            // The text after the error number is empty when te.a_2.a has no entry
                            // for -1; otherwise it is that entry followed by a reference link
                            // built from te.a_2.b.
                            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                    !messages.containsKey(key) ? ""
                                    : (String) messages.get(key)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) te.a_2.b.get(key) + ")");
                            Status status = new Status(-1, message, null, null);
                            task = kd.i_2.d(new ReviewException(status));
                        } else {
                            // With a connection, one source object is handed to both the callback
                            // and the posted request, and the task returned here is that source's
                            // field a.
                            kd.g_2 source = new kd.g_2();
                            re.d_2 callback = new re.d_2(service, source, source);
                            se.g_2 request = new se.g_2(connection, source, source, callback);
                            connection.a().post(request);
                            task = source.a;
                        }
                        // Both paths end by attaching one listener to the task, built with the
                        // review manager and this view model.
                        task.d(new androidx.camera.core.streamsharing.c_2(4, reviewManager, cabinetViewModel));
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                ((CabinetViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 7:
                {
                    CabinetViewModel cabinetViewModel = (CabinetViewModel) this.receiver;
                    z1_2 uiState = cabinetViewModel.uiState;
                    String url = ((FeedbackState) uiState.getValue()).feedbackUrl;
                    // Nothing happens without a feedbackUrl. With one, the state is reset with
                    // mask 24 as in case 5, the URL is opened through repository.onItemClick, and
                    // the refresh coroutine runs in mode 2.
                    if (url != null) {
                        Object value;
                        while (!uiState.n(value = uiState.getValue(),
                                FeedbackState.copy$default((FeedbackState) value, null, null, false, false, null, 24))) {}
                        cabinetViewModel.repository.onItemClick(new UrlMenuItem(url));
                        FeedbackTriggerViewModel deps = cabinetViewModel.deps;
                        e0_2.u((lb0.d_2) deps.scope, null, null, new FeedbackRefreshCoroutine(2, deps, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                ((CabinetViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 9:
                ((ScreenModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 10:
                ((NetworkScreenModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 11:
                ((NetworkScreenModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 12:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 13:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 14:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 15:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 16:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 17:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 18:
                ((ScopedScreenModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 19:
                {
                    // Launches ScreenLaunchLambda variant 15 in the model's own scope instead of
                    // calling a method directly.
                    ComponentInfo screenModel = (ScopedScreenModel) this.receiver;
                    e0_2.u((lb0.d_2) screenModel.scope, null, null, new ScreenLaunchLambda(screenModel, null, 15), 3);
                    return Unit.INSTANCE;
                }
            case 20:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 21:
                ((ScopedScreenModel) this.receiver).onAction();
                return Unit.INSTANCE;
            case 22:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 23:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 24:
                // The only branch that returns something other than Unit: the value from provide()
                // is passed back to the caller.
                return ((AppComponent) this.receiver).provide();
            case 25:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 26:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 27:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            case 28:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
            default:
                ((IntentTrigger) this.receiver).trigger();
                return Unit.INSTANCE;
        }
    }
}
