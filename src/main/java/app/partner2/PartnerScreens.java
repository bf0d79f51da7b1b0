/*
 * Compose entry point for the partner screen, plus five prebuilt content blocks.
 * renderPartnerScreen resolves a PartnerViewModel, shows it in a modal bottom sheet whose content
 * is bound to that view model, and launches a side effect that ties the view model to the flow
 * observer. Each remembered value is rebuilt only when its keys change.
 */
package app.partner2;

import account.ContentLoadStatus;

import app.chart.ChartIcons;

import analytics4.DynamicContentLambda;

import app.instrument.detail.OrderActionsLambda;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.registration.form.FormContentLambda;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public abstract class PartnerScreens {

   public static final k2.b_2 HeaderContent;
   public static final k2.b_2 BodyContent;
   public static final k2.b_2 FooterContent;
   public static final k2.b_2 ButtonContent;
   public static final k2.b_2 DialogContent;

   static {
      // Each block wraps an OrderActionsLambda of a distinct variant, 24 through 28, under its own
      // fixed key.
      HeaderContent = new k2.b_2(
              new OrderActionsLambda(24), false, 1379406111);

      BodyContent = new k2.b_2(
              new OrderActionsLambda(25), false, -1697020303);

      FooterContent = new k2.b_2(
              new OrderActionsLambda(26), false, -275286990);

      ButtonContent = new k2.b_2(
              new OrderActionsLambda(27), false, -1991170652);

      DialogContent = new k2.b_2(
              new OrderActionsLambda(28), false, 1960912835);
   }

   public static final void renderPartnerScreen(ContentLoadStatus partnerArgs, PartnerViewModel viewModel, Composer composer, int changed) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

      int i = changed;

      // no view model passed in: take it from the registry, remembered per cache
      if ((i & 2) != 0) {
         Object[] args = new Object[]{partnerArgs};
         ViewModelRegistry cache = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);

         KClass type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PartnerViewModel.class);

         // The registry key is the name of the FlowAnimation read from the composition.
         String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));

         // The view model is fetched again when the registry instance changes or nothing is
         // remembered yet; otherwise the remembered one is reused.
         boolean invalid = composer.changed(cache);

         Object value = composer.rememberedValue();

         if (invalid || value == empty) {
            // args is copied before it is handed over, so the registry gets its own array holding
            // partnerArgs.
            value = (PartnerViewModel) cache.getOrCreate(key, type, false, Arrays.copyOf(args, args.length));

            composer.updateRememberedValue(value);
         }

         viewModel = (PartnerViewModel) (jd0.e_2) value;
      }

      PartnerViewModel viewModel2 = viewModel;

      k2.b_2 lambda = k2.c_2.e(-618815793, true, new DynamicContentLambda(11, viewModel2), composer);

      FlowObserver fire = (FlowObserver) composer.consume(FlowCache.OBSERVER);

      // The sheet's boolean flag is the negation of the iconSettings local.
      ModalBottomSheet.show(viewModel2, !(Boolean) composer.consume(ChartIcons.iconSettings), lambda, composer, 384);

      boolean invalid2 = composer.changedInstance(viewModel2);
      boolean invalid3 = composer.changedInstance(fire);

      // The non-short-circuit or makes both changedInstance calls run, so both keys are recorded
      // on every composition.
      boolean invalid4 = invalid2 | invalid3;

      Object value2 = composer.rememberedValue();

      if (invalid4 || value2 == empty) {
         value2 = new FormContentLambda(viewModel2, fire, null, 9);
         composer.updateRememberedValue(value2);
      }

      // The effect is keyed on the view model only, so a new observer rebuilds the lambda but does
      // not restart an effect that is already running.
      androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel2, (Function2) value2, composer, 0);
   }
}
