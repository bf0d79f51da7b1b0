/*
 * Compose code for the questionnaire's exit step: a dialog function bound to a
 * QuestionnaireViewModel, a shared style object, and the texts for the exit confirmation. The
 * dialog resolves a view model when none was passed and builds a content lambda for
 * ModalBottomSheet.show. It then hands renderContent an effect built from the view model and the
 * current FlowObserver. The view model and the effect are kept in the composer's remembered slots
 * and rebuilt only when their inputs change.
 */
package app.questionnaire2;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.events2.ScreenLambda;
import app.feedback2.ConfirmContent;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import app.ui2.StatusFilters;
import app.util3.ModalBottomSheet;

import com.litefinance.cabinet.R;

import history.ExitDialogLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ExitConfirmationScreens {

    /**
     * Also used by QuestionnaireContentRenderer as the style argument of the close button.
     */
    public static final k2.b_2 dialogStyle;

    static {
        ScreenLambda screenLambda = new ScreenLambda(16);
        dialogStyle = new k2.b_2(screenLambda, false, -1379164630);
    }

    public static final void ExitConfirmationDialog(boolean isOpen, QuestionnaireViewModel viewModel, c2.n_2 composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 1 set: the view model was not passed, resolve it from the registry
        if ((i & 2) != 0) {
            Object[] args = {isOpen};
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(viewModelRegistry);
            Object remembered = composer.O();
            // A new view model is fetched only if the registry instance changed or nothing was
            // remembered yet, so recompositions reuse the same one.
            if (registryChanged || remembered == empty) {
                // The registry receives the current animation name, the QuestionnaireViewModel
                // class and isOpen as the single extra argument.
                remembered = (QuestionnaireViewModel) viewModelRegistry.getOrCreate(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuestionnaireViewModel.class), false, Arrays.copyOf(args, 1));
                composer.o0(remembered);
            }
            viewModel = (QuestionnaireViewModel) ((ViewModel) remembered);
        }
        // The sheet content is a ComposeLambda holding this view model.
        k2.b_2 content = k2.c_2.e(-2028699943, true, new ComposeLambda(21, viewModel), composer);
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.key);
        ModalBottomSheet.show(viewModel, !((Boolean) composer.k(ChartIcons.iconSettings)), content, composer, 384);
        // Both checks run on every composition, because | does not short-circuit.
        boolean instancesChanged = composer.i(viewModel) | composer.i(flowObserver);
        Object rememberedEffect = composer.O();
        // The effect lambda is rebuilt whenever either the view model or the observer instance
        // changes.
        if (instancesChanged || rememberedEffect == empty) {
            rememberedEffect = new ExitDialogLambda(viewModel, flowObserver, null, 21);
            composer.o0(rememberedEffect);
        }
        ComposeUtils.renderContent(composer, viewModel, (Function2) rememberedEffect);
    }

    public static final ConfirmContent buildExitConfirmationTexts(Function0 function0) {
        // Title, message, cancel and close labels come from string resources; the given callback
        // is passed along unchanged.
        return new ConfirmContent(StatusFilters.singleFilter(R.string.questionnaire_exitConfirmation_title), StatusFilters.singleFilter(R.string.questionnaire_exitConfirmation_message), StatusFilters.singleFilter(R.string.cancel), StatusFilters.singleFilter(R.string.close), function0, 140);
    }
}
