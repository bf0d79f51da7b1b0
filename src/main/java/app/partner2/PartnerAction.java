/*
 * Suspend handler that runs one of three PartnerViewModel actions, chosen by $caseInt: 0 navigates
 * to the support menu, 1 finishes the view model, and any other value retries. invoke builds a
 * fresh instance with the given continuation and runs its body at once. The body returns Unit
 * after a single call on the view model.
 */
package app.partner2;

import app.menu.SupportMenuItem;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import r70.p_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PartnerAction extends SuspendLambda implements m_2 {
   public final int $caseInt;
   public final PartnerViewModel viewModel;

   public PartnerAction(PartnerViewModel partnerViewModel, kotlin.coroutines.Continuation continuation, int i) {
      // Arity 4 matches the four-argument invoke below.
      super(4, continuation);
      this.$caseInt = i;
      this.viewModel = partnerViewModel;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      // Only the view model, this case number and the continuation carry over into the new
      // instance; the two state arguments and the Unit argument are only cast.
      int i = this.$caseInt;
      PartnerViewModel partnerViewModel = this.viewModel;
      ContentLambdaTwo contentLambdaTwo = (ContentLambdaTwo) obj;
      ContentLambdaTwo contentLambdaTwo2 = (ContentLambdaTwo) obj2;
      Unit unit = (Unit) obj3;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
      switch (i) {
         case 0:
            return new PartnerAction(partnerViewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
         case 1:
            return new PartnerAction(partnerViewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
         default:
            return new PartnerAction(partnerViewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      int i = this.$caseInt;
      PartnerViewModel partnerViewModel = this.viewModel;
      // PartnerViewModel.createState wires case 1 to navigateBack, case 2 to resend and case 0 to
      // contactSupport.
      switch (i) {
         case 0:
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            p_2.a(obj);
            partnerViewModel.router.navigate(SupportMenuItem.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            p_2.a(obj);
            partnerViewModel.finish();
            return Unit.INSTANCE;
         default:
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            p_2.a(obj);
            partnerViewModel.retry();
            return Unit.INSTANCE;
      }
   }
}
