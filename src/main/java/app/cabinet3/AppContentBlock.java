package app.cabinet3;

import androidx.compose.runtime.Composer;

import com.garmetor.common.app.routing.AppFlowState;
import com.garmetor.jaldalia.app.di.CabinetForegroundComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evlarex.mvi.event.ViewEventsHostMediator;

/**
 * The content that renderApp shows inside its locals: CabinetContent.
 */
final class AppContentBlock implements Function2<Composer, Integer, Unit> {
   private final CabinetActivity2 activity;
   private final CabinetForegroundComponent component;
   private final ViewEventsHostMediator mediator;
   private final AppFlowState initialState;
   private final boolean decomposeNavigation;

   AppContentBlock(CabinetActivity2 activity, CabinetForegroundComponent component, ViewEventsHostMediator mediator,
         AppFlowState initialState, boolean decomposeNavigation) {
      this.activity = activity;
      this.component = component;
      this.mediator = mediator;
      this.initialState = initialState;
      this.decomposeNavigation = decomposeNavigation;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         CabinetContentKt.CabinetContent(activity, component, mediator, initialState, decomposeNavigation, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
