/*
 * Compose entry points for the notifications screen. NotificationsScreen resolves its view model,
 * taking it from the registry and remembering it when bit 0 of its flags is set. It then shows the
 * view model in a modal bottom sheet and starts an effect that observes it. itemsList adds one
 * lazy-list item per list element, all sharing one shape with all corners set from 16.
 */
package app.cabinet.ui2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;

import app.account.HandlerLambda;
import app.actions.ScreenLambdas;
import app.attachment.ComposeLambda;
import app.chart.ChartIcons;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.sessions.DialogFactory;
import app.task.ComposeUtils;
import app.trade.ui2.ObserveLambda;
import app.ui.more.ListIndexAccessor;
import app.util3.ModalBottomSheet;

import java.util.Arrays;
import java.util.List;

import app.ui.lambda.b_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ScreenKt {

    public static final b_2 spacingSpec = new b_2(new ComposeLambda(8), false, -999241379);
    public static final b_2 fadeSpec = new b_2(new ScreenLambdas(23), false, -713894909);
    public static final DialogFactory defaultScope = new DialogFactory(2);

    public static final void NotificationsScreen(NotificationsViewModel notificationsViewModel, Composer composer, int i) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // bit 0 set: no view model was passed in, take the remembered one
        if ((i & 1) != 0) {
            Object[] viewModelArgs = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            // The registry lookup is redone only when the registry instance changes or nothing is
            // remembered yet. Otherwise the remembered view model, fetched under the current
            // animation name, is reused across recompositions.
            boolean zG = composer.changed(registry);
            Object objO = composer.rememberedValue();
            if (zG || objO == emptyMarker) {
                ViewModel vM = (NotificationsViewModel) registry.getOrCreate(animationName, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), false, Arrays.copyOf(viewModelArgs, 0));
                composer.updateRememberedValue(vM);
                objO = vM;
            }
            notificationsViewModel = (NotificationsViewModel) ((ViewModel) objO);
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.cache);
        boolean zBooleanValue = ((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue();
        ModalBottomSheet.show(notificationsViewModel, !zBooleanValue, fadeSpec, composer, 384);
        // The observer lambda is rebuilt only when the view model or the flow observer instance
        // changes, so recomposition alone does not give launchedEffect a new block.
        boolean zI = composer.changedInstance(notificationsViewModel) | composer.changedInstance(flowObserver);
        Object objO2 = composer.rememberedValue();
        if (zI || objO2 == emptyMarker) {
            objO2 = new ObserveLambda(notificationsViewModel, flowObserver, null, 2);
            composer.updateRememberedValue(objO2);
        }
        ComposeUtils.launchedEffect(composer, notificationsViewModel, (Function2) objO2);
    }

    public static final void itemsList(LazyListScope scope, List list, Function1 function1) {
        BottomSheetSelect bottomSheetSelect = new BottomSheetSelect(3);
        ShapeType shapeType = CornerSizeDefaults.allCorners(16);
        // items receives the list's size at call time together with lambdas built over that same
        // list, so every index the lazy list requests lies between 0 and size minus one.
        int size = list.size();
        HandlerLambda handlerLambda = new HandlerLambda(6, bottomSheetSelect, list);
        ListIndexAccessor listIndexAccessor = new ListIndexAccessor(14, list);
        ReferralItemContent referralItemContent = new ReferralItemContent(list, list, shapeType, function1, 0);
        scope.items(size, handlerLambda, listIndexAccessor, new b_2(referralItemContent, true, -1091073711));
    }
}
