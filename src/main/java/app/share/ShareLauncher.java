/*
 * Opens links, store pages, the home action and share sheets from the application delegate. Each
 * public method builds an Intent, or a suspend block around one, and passes it with m_2.a and the
 * caller's continuation to e0_2.A. If that call reports COROUTINE_SUSPENDED, the marker is
 * returned as is; otherwise the method returns Unit. openTemplateLink and shareTemplateText first
 * resolve a StrRes to text through the delegate, then go through launchIntent.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;

import app.compose.ResumableTask;

import app.coroutine.state.ContinuationBlock;

import app.flow5.CoroutineTask;

import app.result.PermissionSettingsAction;

import app.ui2.UiTextKt;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.coroutine.state.e0_2;
import app.coroutine.state.h1_2;
import app.coroutine.state.q0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lb0.m_2;

import nb0.e_2;

import resource2.StrRes;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShareLauncher {
    public final CabinetApplicationDelegate app;

    public ShareLauncher(CabinetApplicationDelegate cabinetApplicationDelegate) {
        this.app = cabinetApplicationDelegate;
    }

    /**
     * The intent is wrapped with a ContinuationBlock of kind 4 in a CoroutineTask, which is the
     * same shape openStoreListing uses with its own second action.
     */
    public static Object launchIntent(ShareLauncher shareLauncher, Intent intent, Continuation continuation) {
        ContinuationBlock continuationBlock = new ContinuationBlock(shareLauncher, null, 4);
        e_2 dispatcher = q0_2.a;
        Object result = e0_2.A(m_2.a, new CoroutineTask(shareLauncher, intent, continuationBlock, null), continuation);
        // The suspension marker has to reach the caller unchanged so the coroutine can resume
        // later. Any other result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    public final Object openLink(String link, Continuation<? super Unit> continuation) {
        e_2 dispatcher = q0_2.a;
        // The link is passed as is inside an h1_2 block of kind 27. No URI is parsed at this
        // point.
        Object result = e0_2.A(m_2.a, new h1_2(this, link, null, 27), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    public final Object openStoreListing(String packageName, SuspendLambda continuation) {
        Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).addFlags(268435456);
        // The store web-page intent uses the same package name and flag. It goes into a
        // ResumableTask that CoroutineTask receives together with the market intent.
        ResumableTask resumableTask = new ResumableTask(this, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(268435456), null, 7);
        e_2 dispatcher = q0_2.a;
        Object result = e0_2.A(m_2.a, new CoroutineTask(this, addFlags, resumableTask, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker becomes Unit before the second check, so the
        // method returns either the marker or Unit.
        if (result != coroutineSingletons) {
            result = Unit.a;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.a;
    }

    public final Object openHome(Continuation continuation) {
        e_2 dispatcher = q0_2.a;
        // The work is done by PermissionSettingsAction of kind 1. No Intent is built here.
        Object result = e0_2.A(m_2.a, new PermissionSettingsAction(this, null, 1), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    public final Object openTemplateLink(StrRes strRes, SuspendLambda continuation) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The resolved text must be a URI; its string form is parsed as it stands and becomes the
        // intent data.
        intent.setData(Uri.parse(UiTextKt.resolveText(this.app, strRes, new Object[0]).toString()));
        // setFlags replaces all flags with this value instead of adding to them the way addFlags
        // does in the other methods.
        intent.setFlags(1342177280);
        Object launchIntent = launchIntent(this, intent, continuation);
        if (launchIntent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launchIntent;
        }
        return Unit.a;
    }

    public final Object shareTemplateText(StrRes strRes, Continuation<? super Unit> continuation) {
        CharSequence text = UiTextKt.resolveText(this.app, strRes, new Object[0]);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        // The subject extra is set to null explicitly, so the intent carries the key with no
        // value.
        intent.putExtra("android.intent.extra.SUBJECT", (CharSequence) null);
        intent.setType("text/plain");
        // The send intent goes inside a chooser with an empty title. The flag is added to the
        // chooser intent, not to the inner send intent.
        Object launchIntent = launchIntent(this, Intent.createChooser(intent, "").addFlags(268435456), continuation);
        if (launchIntent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launchIntent;
        }
        return Unit.a;
    }
}
