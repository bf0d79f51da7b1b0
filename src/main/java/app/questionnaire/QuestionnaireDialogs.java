/*
 * Static composable helpers for the questionnaire. Five content holders are built once when the
 * class loads. One function shows the questionnaire view model in a modal bottom sheet, and
 * another builds the exit-confirmation dialog content. The bottom-sheet function resolves the view
 * model from the registry when the caller did not supply one. It then starts a launched effect
 * that ties the view model to the current flow observer.
 */
package app.questionnaire;

import account.ContentLoadStatus;
import app.chart.ChartIcons;
import app.copier.ContentLambda;
import app.copier.ScreenContentLambda;
import app.feedback2.ConfirmContent;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.ui2.StatusFilters;
import app.util3.ModalBottomSheet;
import androidx.compose.runtime.Composer;
import history.ViewModelEffect;

import com.litefinance.cabinet.R;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class QuestionnaireDialogs {
    /**
     * Content of the close button drawn by ComposableContent; the other four holders are built the
     * same way from different content lambdas.
     */
    public static final k2.b_2 firstLambda;
    public static final k2.b_2 secondLambda;
    public static final k2.b_2 thirdLambda;
    public static final k2.b_2 fourthLambda;
    public static final k2.b_2 fifthLambda;

    static {
        firstLambda = new k2.b_2(new ContentLambda(18), false, -1844873699);
        secondLambda = new k2.b_2(new ScreenContentLambda(19), false, 1640970374);
        thirdLambda = new k2.b_2(new ContentLambda(19), false, 1119635022);
        fourthLambda = new k2.b_2(new ScreenContentLambda(20), false, 1298086565);
        fifthLambda = new k2.b_2(new ContentLambda(20), false, 776751213);
    }

    public static final void showExitDialog(ContentLoadStatus contentLoadStatus, QuestionnaireViewModel questionnaireViewModel, Composer composer, int mask) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // the view model is resolved from the registry when it was not passed in
        if ((mask & 2) != 0) {
            Object[] args = {contentLoadStatus};
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            // The registry key comes from the current FlowAnimation, and contentLoadStatus is the
            // single creation argument handed to the registry.
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.g(viewModelRegistry);
            Object remembered = composer.rememberedValue();
            // The resolved view model is remembered in the composition and looked up again only
            // when the registry check reports a change or nothing was remembered yet, so ordinary
            // recompositions reuse the same instance.
            if (registryChanged || remembered == empty) {
                remembered = (QuestionnaireViewModel) viewModelRegistry.getOrCreate(key, Reflection.factory.getOrCreateKotlinClass(QuestionnaireViewModel.class), false, Arrays.copyOf(args, 1));
                composer.updateRememberedValue(remembered);
            }
            questionnaireViewModel = (QuestionnaireViewModel) remembered;
        }
        k2.b_2 content = k2.c_2.e(-214534289, true, new ComposeLambda(16, questionnaireViewModel), composer);
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.instance);
        // The sheet receives the view model, the negated value provided by ChartIcons.iconSettings
        // and the content built just above.
        ModalBottomSheet.show(questionnaireViewModel, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), content, composer, 384);
        boolean changed = composer.i(questionnaireViewModel) | composer.i(flowObserver);
        Object effect = composer.rememberedValue();
        // The effect object is rebuilt only when the check on the view model or the flow observer
        // reports a change, or on the first composition.
        if (changed || effect == empty) {
            effect = new ViewModelEffect(questionnaireViewModel, flowObserver, null, 2);
            composer.updateRememberedValue(effect);
        }
        // Keyed on the view model, so the effect is cancelled and relaunched whenever a different
        // view model instance is composed.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(questionnaireViewModel, (Function2) effect, composer, 0);
    }

    /**
     * Builds confirmation content from the exit-confirmation title and message and the cancel and
     * close labels, and hands function0 to ConfirmContent. CloseSuspendAction passes a CloseAction
     * here.
     */
    public static final ConfirmContent createExitDialog(Function0 function0) {
        return new ConfirmContent(StatusFilters.singleFilter(R.string.questionnaire_exitConfirmation_title), StatusFilters.singleFilter(R.string.questionnaire_exitConfirmation_message), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.close), function0, 140);
    }
}
