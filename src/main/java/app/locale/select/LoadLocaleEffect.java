/*
 * Runs one of three side effects for the locale screen as a suspend lambda bound to the module
 * passed in. The handler calls invoke with four arguments. invoke builds a new instance that
 * carries the caller's continuation and runs its invokeSuspend at once with Unit, so no call
 * depends on an earlier one.
 */
package app.locale.select;

import app.feedback.ActionContinuation;

import app.feedback2.SnackbarContent;

import app.ui2.StatusFilters;

import background.AppComponent;

import com.garmetor.lib.multilanguage.entity.AppLocale;
import com.litefinance.cabinet.R;

import app.coroutine.state.e0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One action class serves three locale handlers, chosen by mode. Mode 0 navigates back, mode 1
 * passes AppLocale.System to the app component, and any other mode shows an error.
 */
public final class LoadLocaleEffect extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    /**
     * Fixed at construction; invoke maps every value other than 0 and 1 to 2, so the copy it runs
     * always has mode 0, 1 or 2.
     */
    public final int mode;
    public final LocaleSelectionModule module;

    public LoadLocaleEffect(LocaleSelectionModule localeSelectionModule, Continuation continuation, int i) {
        // Arity 4 matches Function4; invoke uses only the fourth argument, the continuation, and
        // ignores the first three.
        super(4, continuation);
        this.mode = i;
        this.module = localeSelectionModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        LocaleSelectionModule localeSelectionModule = this.module;
        switch (i) {
            case 0:
                // Rethrows only if obj is a failed Result; the direct path from invoke passes
                // Unit, so this returns normally.
                ResultKt.throwOnFailure(obj);
                localeSelectionModule.navigateBack();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                AppComponent appComponent = localeSelectionModule.dependencies;
                AppLocale appLocale = AppLocale.System;
                // Uses the component's scope rather than this module's and hands e0_2.u an
                // ActionContinuation built from the component and AppLocale.System.
                e0_2.u(appComponent.scope, null, null, new ActionContinuation(appComponent, appLocale, null, 27), 3);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                localeSelectionModule.showError(new SnackbarContent(StatusFilters.singleFilter(R.string.unknown_error), null, null, 54));
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        switch (this.mode) {
            case 0:
                return new LoadLocaleEffect(this.module, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new LoadLocaleEffect(this.module, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new LoadLocaleEffect(this.module, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }
}
