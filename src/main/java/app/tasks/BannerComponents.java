/*
 * Compose UI for a banner. BannerContent collects the holder's visibility state and draws
 * ButtonContainer only while that state is Visible. It passes two remembered callbacks: one built
 * from the holder, and one from a remembered coroutine scope and the holder. ButtonContainer
 * passes the first callback to SearchScreen.TopInsetText, together with a remembered composable
 * lambda wrapping the second. Each registers a restart block so the runtime can recompose it with
 * the same arguments.
 */
package app.tasks;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;

import app.cabinet.copying.LambdaDispatcher;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.ThunkAction;

import app.account.flow.ActionContentLambda;

import app.form.ProviderFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import app.ui.lambda.ComposableLambdaImpl;
import app.core.VisibilityHolder;
import app.core.VisibilityState;

import widgets.SearchScreen;

public abstract class BannerComponents {
    public static final ComposableLambdaImpl CACHED_COMPOSABLE;

    static {
        ActionContentLambda content = new ActionContentLambda(14);
        // Built once when the class loads, so the same instance is shared by every composition.
        CACHED_COMPOSABLE = new ComposableLambdaImpl(content, false, -884533040);
    }

    /* Shows the banner buttons while the holder's state is Visible. */
    public static final void BannerContent(VisibilityHolder visibilityHolder, Composer composer, int i) {
        composer.startRestartGroup(1580317436);
        // The holder contributes 4 to the changed bits if it changed and 2 if not, ORed into the
        // caller's flags; with i = 0 and an unchanged holder, i2 = 2.
        int i2 = (composer.changed(visibilityHolder) ? 4 : 2) | i;
        // (i2 & 3) != 2 is true only when the holder may have changed; with i2 = 2 the body may be
        // skipped, and with i2 = 4 it runs.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Object cachedScope = composer.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The scope is created on first composition only and reused afterwards, so work
            // launched in it is not lost on recomposition.
            if (cachedScope == emptyMarker) {
                cachedScope = ComposeUtils.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            // A replace group with a different key in each branch means that switching visibility
            // replaces the slot contents instead of matching stale ones.
            if (ComposeUtils.collectAsState(visibilityHolder.visibilityState, null, composer, 1).getValue() == VisibilityState.Visible) {
                composer.startReplaceGroup(2100510733);
                // 4 in the low bits marks the holder as changed
                int i3 = i2 & 14;
                boolean holderChanged = i3 == 4;
                Object cachedShow = composer.rememberedValue();
                // The show callback is rebuilt when the holder changed or nothing has been
                // remembered yet; otherwise the same instance is reused.
                if (holderChanged || cachedShow == emptyMarker) {
                    cachedShow = new ProviderFactory(1, visibilityHolder);
                    composer.updateRememberedValue(cachedShow);
                }
                Function0 function0 = (Function0) cachedShow;
                // The non-short-circuit | makes changedInstance run on every pass, so its slot
                // read happens even when the holder bit is already set.
                boolean invalid = composer.changedInstance(coroutineScope) | (i3 == 4);
                Object cachedAction = composer.rememberedValue();
                if (invalid || cachedAction == emptyMarker) {
                    cachedAction = new ThunkAction(1, coroutineScope, visibilityHolder);
                    composer.updateRememberedValue(cachedAction);
                }
                // Flags of 0 leave ButtonContainer to compare both callbacks itself.
                ButtonContainer(function0, (Function0) cachedAction, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2098719398);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is set only when the runtime returns a scope; it reuses the holder and
        // the caller's original flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaDispatcher(visibilityHolder, i, 5);
        }
    }

    public static final void ButtonContainer(Function0 function0, Function0 function02, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1494985830);
        // When the caller gives no information for the first parameter (bits 1 and 2 both clear),
        // it is compared here: 4 means changed and 2 means the same.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(function0) ? 4 : 2);
        } else {
            i2 = i;
        }
        // The same scheme for the second parameter, shifted into bits 16 and 32.
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(function02) ? 32 : 16;
        }
        // i2 & 19 equals 18 only when both callbacks are unchanged (2 | 16) and bit 0 is clear, so
        // only that case may skip.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The second callback is wrapped in a remembered composable lambda, so TopInsetText
            // receives a stable instance; the first callback's bits (i2 & 14) are passed on with
            // extra constant flags.
            SearchScreen.TopInsetText(function0, null, false, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1666552979, true, new BannerContentLambda(function02, 0), composer, 0)), composer, (i2 & 14) | 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // On recomposition the restart block calls this function again with both callbacks and
            // the caller's original flags.
            scopeUpdate.block = new BannerLambda(function0, function02, i);
        }
    }
}
