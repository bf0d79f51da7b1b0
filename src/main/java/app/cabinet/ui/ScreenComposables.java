/*
 * Composable screen functions that wrap a FlowController or PaymentFlowViewModel in
 * ScreenHost.hostScreen, plus a coming-soon dialog. Each follows the same shape. First, dirty is
 * derived from g or i applied to the argument, combined with the caller's changed bits. Then the
 * body runs or W is called. Finally, when u yields a scope, a callback holding the same argument
 * is passed to updateScope so the function can be called again. The content lambdas are built once
 * in the static initializer and shared by all calls.
 */
package app.cabinet.ui;

import androidx.compose.runtime.ScopeUpdateScope;
import app.state.ChatsSection;

import app.ui.content.ComposeContentLambda;
import app.ui.content.ScreenContentLambda;

import app.di6.FinancesComponent;

import environment.AppEnvironment;

import app.account.flow.FlowController;

import app.ui2.ScreenFlows;
import host.ScreenHost;

import visible.NavigationSource;

import app.screen.ComposableScreenLambda;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposableBlock;

import kotlin.jvm.functions.Function0;

public abstract class ScreenComposables {
   /**
    * All five are built once at class load and reused by every call. AffiliateScreen uses
    * affiliateLambda, SecondaryScreen uses comingSoonLambda and PrimaryScreen uses primaryLambda.
    * ComingSoonScreen uses secondaryLambda and wrappedLambda as the slots of its dialog.
    */
   public static final k2.b_2 affiliateLambda;
   public static final k2.b_2 comingSoonLambda;
   public static final k2.b_2 primaryLambda;
   public static final k2.b_2 secondaryLambda;
   public static final k2.b_2 wrappedLambda;

   static {
      ComposableBlock contentBlock = new ComposableBlock(29);
      affiliateLambda = new k2.b_2(contentBlock, false, 1353958347);
      ContentLambda contentZero = new ContentLambda(0);
      comingSoonLambda = new k2.b_2(contentZero, false, -1989849621);
      ContentLambda contentOne = new ContentLambda(1);
      primaryLambda = new k2.b_2(contentOne, false, 1066136855);
      ComposableScreenLambda screenLambda = new ComposableScreenLambda(22);
      secondaryLambda = new k2.b_2(screenLambda, false, 768010175);
      ContentLambda contentTwo = new ContentLambda(2);
      wrappedLambda = new k2.b_2(contentTwo, false, 1821358471);
   }

   public static final void AffiliateScreen(PaymentFlowViewModel viewModel, c2.n_2 composer, int changed) {
      composer.f0(-1713203307);
      // dirty is 4 when g returns true for the argument and 2 otherwise, ORed with changed. With
      // changed 0, dirty is 4 or 2, and (dirty & 3) != 2 then holds for 4 and fails for 2; that
      // result is the second value handed to T.
      int dirty = (composer.g(viewModel) ? 4 : 2) | changed;
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         // The environment check runs only when O() returns Composer.Empty, and the resulting
         // Boolean is then handed to o0. In every other case, whatever O() returned is cast to
         // Boolean and used as it is.
         Object isAffiliate = composer.O();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (isAffiliate == empty) {
            isAffiliate = (AppEnvironment) viewModel.context == AppEnvironment.Affiliate;
            composer.o0(isAffiliate);
         }

         ChatsSection.ChatsContent(6, composer, (Boolean) isAffiliate);
         // dirty & 14 keeps bits 1 to 3 of dirty, and 48 is ORed on. With dirty 4, the flags
         // passed are 52.
         ScreenHost.hostScreen(viewModel, affiliateLambda, composer, dirty & 14 | 48);
         Object mediator = composer.O();
         if (mediator == empty) {
            // viewModel.source must be a FinancesComponent or this cast throws. Like the flag
            // above, the mediator is computed only when O() returns Composer.Empty.
            mediator = ((FinancesComponent) viewModel.source).bottomSheetMediator();
            composer.o0(mediator);
         }

         ScreenFlows.renderScreenState((NavigationSource) mediator, composer, 6);
      } else {
         composer.W();
      }

      ScopeUpdateScope scope = composer.u();
      if (scope != null) {
         // The kind-0 ViewModelFactory registered here calls AffiliateScreen again with the same
         // view model.
         scope.updateScope(new ViewModelFactory(viewModel, changed));
      }
   }

   public static final void ComingSoonScreen(Function0 onDismiss, c2.n_2 composer, int changed) {
      composer.f0(-98664738);
      int dirty = (composer.i(onDismiss) ? 4 : 2) | changed;
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         // dirty << 9 & 7168 moves bits 1 to 3 of dirty to bits 10 to 12, and 25014 is ORed on.
         // With dirty 4 that gives 2048 | 25014 = 27062.
         ButtonKt.TextDialog(secondaryLambda, "Coming soon", "Under development", onDismiss, wrappedLambda, null, composer, dirty << 9 & 7168 | 25014, 32);
      } else {
         composer.W();
      }

      ScopeUpdateScope scope = composer.u();
      if (scope != null) {
         scope.updateScope(new ComposeContentLambda(changed, 2, onDismiss));
      }
   }

   public static final void PrimaryScreen(FlowController flowController, c2.n_2 composer, int changed) {
      composer.f0(1661211745);
      int dirty = (composer.g(flowController) ? 4 : 2) | changed;
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         ScreenHost.hostScreen(flowController, primaryLambda, composer, dirty & 14 | 48);
      } else {
         composer.W();
      }

      ScopeUpdateScope scope = composer.u();
      if (scope != null) {
         scope.updateScope(new ViewModelResolverB(flowController, changed));
      }
   }

   public static final void SecondaryScreen(FlowController flowController, c2.n_2 composer, int changed) {
      composer.f0(518687797);
      int dirty = (composer.g(flowController) ? 4 : 2) | changed;
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         ScreenHost.hostScreen(flowController, comingSoonLambda, composer, dirty & 14 | 48);
      } else {
         composer.W();
      }

      ScopeUpdateScope scope = composer.u();
      if (scope != null) {
         scope.updateScope(new ViewModelResolverA(flowController, changed));
      }
   }

   public static final void WrappedScreen(FlowController flowController, c2.n_2 composer, int changed) {
      composer.f0(718751829);
      int dirty = (composer.g(flowController) ? 4 : 2) | changed;
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         // Unlike the other host calls, the content here is not a shared static lambda. It is made
         // inside the call through k2.c_2.e, from a ScreenContentLambda that captures this
         // flowController.
         ScreenHost.hostScreen(flowController, k2.c_2.e(-2144638581, true, new ScreenContentLambda(10, flowController), composer), composer, dirty & 14 | 48);
      } else {
         composer.W();
      }

      ScopeUpdateScope scope = composer.u();
      if (scope != null) {
         // The kind-0 FlowViewModelFactory registered here calls WrappedScreen again with the same
         // controller.
         scope.updateScope(new FlowViewModelFactory(flowController, changed));
      }
   }
}
