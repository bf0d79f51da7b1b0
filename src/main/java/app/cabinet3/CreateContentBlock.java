package app.cabinet3;

import androidx.compose.runtime.Composer;

import com.garmetor.common.app.component.AppComponent;
import com.garmetor.common.app.component.update.AppUpdatesChecker;
import com.garmetor.common.app.routing.AppFlowState;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity's content: CabinetApp with the startup values that onCreate read. A stored session
 * starts the app flow as Registered (sign-in by PIN), none as NotRegistered (onboarding).
 */
final class CreateContentBlock implements Function2<Composer, Integer, Unit> {
   private final CabinetActivity2 activity;
   private final AppComponent appComponent;
   private final boolean sessionCleared;
   private final Locale locale;
   private final AppUpdatesChecker updateManager;
   private final boolean decomposeNavigation;
   private final boolean registered;

   CreateContentBlock(CabinetActivity2 activity, AppComponent appComponent, boolean sessionCleared, Locale locale,
         AppUpdatesChecker updateManager, boolean decomposeNavigation, boolean registered) {
      this.activity = activity;
      this.appComponent = appComponent;
      this.sessionCleared = sessionCleared;
      this.locale = locale;
      this.updateManager = updateManager;
      this.decomposeNavigation = decomposeNavigation;
      this.registered = registered;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         CabinetContentKt.CabinetApp(activity, appComponent, locale, updateManager,
               registered ? AppFlowState.Registered : AppFlowState.NotRegistered, decomposeNavigation, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
