/*
 * Composes the contest screen and keeps three content holders that the static block builds once.
 * contestScreen resolves its ContestDependencies, taking it from the view model registry when bit
 * 0 of defaults is set. It shows the dependencies through ModalBottomSheet with iconContent. It
 * then keeps an effect object, rebuilding it only when the dependencies or the effect handler
 * instance change, and passes that effect with the dependencies to c2.b_2.f.
 */
package app.contest.screen;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

import app.chart.ChartIcons;

import app.coroutine.ViewModel;

import app.screen.EffectHandler;
import app.screen.EffectHandlerLocal;
import app.screen.KeyOwner;
import app.screen.KeyOwners;

import app.ui.locals.UiLocals;

import f80.j0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import app.wallet.screen.ActionButtons;

import app.account.ui2.IconContent;

import app.registration.form.FormEffectLambdas;

public abstract class ContestScreens {

public static final k2.b_2 chartIconsContent;

public static final k2.b_2 actionButtonsContent;

public static final k2.b_2 iconContent;

static {
    ChartIcons chartIcons = new ChartIcons(2);
    chartIconsContent = new k2.b_2(chartIcons, false, -808896522);
    ActionButtons actionButtons = new ActionButtons(8);
    actionButtonsContent = new k2.b_2(actionButtons, false, -1813140034);
    IconContent icons = new IconContent(26);
    iconContent = new k2.b_2(icons, false, -717459425);
}

public static final void contestScreen(ContestDependencies dependencies, n_2 composer, int defaults) {
    // A stored slot equal to this value counts as unset and triggers creation below.
    u0_2 empty = j_2.a;
    // No instance was passed: take the view model from the registry and remember it.
    if ((defaults & 1) != 0) {
        // The registry lookup gets no extra inputs, so the key and class alone select the
        // instance.
        Object[] inputs = new Object[0];
        ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.local);
        String key = KeyOwners.key((KeyOwner) composer.k(KeyOwners.local));
        boolean changed = composer.g(registry);
        Object remembered = composer.O();
        // A changed registry forces a fresh lookup even when a value is already stored.
        if (changed || remembered == empty) {
            remembered = (ContestDependencies) registry.get(key, j0_2.a.b(ContestDependencies.class), false, Arrays.copyOf(inputs, 0));
            composer.o0(remembered);
        }
        dependencies = (ContestDependencies) (ViewModel) remembered;
    }
    EffectHandler handler = (EffectHandler) composer.k(EffectHandlerLocal.local);
    // The sheet receives the negated UiLocals.flag value together with the shared iconContent
    // holder.
    ModalBottomSheet.show(dependencies, !(Boolean) composer.k(UiLocals.flag), iconContent, composer, 384);
    // Uses | rather than || so both checks run on every call; either instance changing rebuilds
    // the effect.
    boolean instancesChanged = composer.i(dependencies) | composer.i(handler);
    Object effect = composer.O();
    if (instancesChanged || effect == empty) {
        effect = new FormEffectLambdas(dependencies, handler, null, 26);
        composer.o0(effect);
    }
    c2.b_2.f(composer, dependencies, (Function2) effect);
}
}
