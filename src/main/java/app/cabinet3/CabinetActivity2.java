package app.cabinet3;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.WindowManager;

import androidx.activity.compose.ComponentActivityComposeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;

import com.garmetor.common.app.component.AppComponent;
import com.garmetor.common.app.component.IntentExtensionsKt;
import com.garmetor.common.app.component.update.AppUpdatesChecker;
import com.garmetor.common.app.data.di.AppDataModuleKt;
import com.garmetor.common.app.domain.configuration.SystemConfigurationMappersKt;
import com.garmetor.common.app.domain.deeplink.Deeplink;
import com.garmetor.common.app.routing.AppFlowState;
import com.garmetor.common.debug.DebugInstruments;
import com.garmetor.common.feature.filepicker.FilePicker;
import com.garmetor.common.feature.permission.RequestCodeKt;
import com.garmetor.core.ui.screen.SystemBarsController;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.garmetor.jaldalia.app.di.CabinetForegroundComponent;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import ru.evlarex.mvi.event.ViewEventsHostMediator;

/**
 * Base activity that hosts the Compose UI. Subclasses supply only the home screen through
 * renderContent; startup, deep links, activity results and permission results are all handled
 * here.
 */
public abstract class CabinetActivity2 extends FragmentActivity {
   /**
    * The activity's own graph, created by the first composition (CabinetApp) and kept for the
    * activity's life.
    */
   public CabinetForegroundComponent foregroundComponent;
   public FilePicker filePicker;
   /**
    * Set in onCreate from the launching intent and null when that intent carries no link. Links
    * from later intents go to the DeeplinkModel instead, not to this field.
    */
   public Deeplink deepLink;
   /**
    * Lives as long as the activity: onDestroy cancels it, so work launched here must not outlive
    * the screen.
    */
   public final CoroutineScope scope = CoroutineScopeKt.MainScope();

   /**
    * Sets up app-wide effects and provides every composition local the screens read, then renders
    * AppContentBlock inside them. Anything a screen consumes through these locals must be added to
    * CabinetContentKt.cabinetLocals.
    */
   public static Unit renderApp(AppUpdatesChecker updateManager, CabinetActivity2 activity, AppComponent appComponent,
         CabinetForegroundComponent component, ViewEventsHostMediator mediator, SystemBarsController systemBarsController,
         Locale locale, AppFlowState initialState, boolean decomposeNavigation, Composer composer,
         int changed) {
      // The body is skipped only when nothing forces a run and no tracked argument changed.
      // Otherwise the remembered values below are reused or rebuilt.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Created once for this position in the composition, so BackHandler keeps the same
         // action across recompositions.
         Object backAction = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (backAction == empty) {
            backAction = (Function0<Unit>) () -> Unit.INSTANCE;
            composer.updateRememberedValue(backAction);
         }
         ComponentActivityComposeKt.BackHandler(false, (Function0<Unit>) backAction, composer, 54, 0);
         // Starts update checks through checkUpdates and calls unregister on the other lifecycle
         // edge.
         CabinetContentKt.UpdatesCheckEffect(updateManager, composer, 0);
         // The Configuration is rebuilt only when the locale changes. Reusing the remembered one
         // keeps LocalConfiguration stable, so readers don't recompose on every pass.
         boolean localeChanged = composer.changed(locale);
         Object configurationValue = composer.rememberedValue();
         if (localeChanged || configurationValue == empty) {
            Configuration configuration = new Configuration();
            configurationValue = configuration;
            // LocaleList exists only from API 24. Older devices take the single-locale field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               Locale[] locales = {locale};
               configuration.setLocales(new LocaleList(locales));
            } else {
               configuration.locale = locale;
            }
            composer.updateRememberedValue(configurationValue);
         }
         // Every local here is visible to AppContentBlock and all screens under it.
         CompositionLocalKt.CompositionLocalProvider(
               CabinetContentKt.cabinetLocals(activity, appComponent, component, mediator, systemBarsController,
                     (Configuration) configurationValue, locale),
               (Function2) ComposableLambdaKt.rememberComposableLambda(1969628235, true, new AppContentBlock(activity, component,
                     mediator, initialState, decomposeNavigation), composer, 54),
               composer, 48);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Pushes the theme background colour to the system bars as an effect keyed on the colour value.
    */
   public final void applySystemBarColor(long color, Composer composer, int changed) {
      composer = composer.startRestartGroup(-1857396859);
      int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Long key = color;
         // (dirty & 0xe) == 4 means color changed, and (dirty & 0x70) == 32 means this changed.
         // Either one rebuilds the effect.
         boolean invalid = ((dirty & 0x70) == 32) | ((dirty & 0xe) == 4);
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            SystemBarEffect effect = new SystemBarEffect(this, color);
            composer.updateRememberedValue(effect);
            remembered = effect;
         }
         EffectsKt.LaunchedEffect(key, (Function2) remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((restartComposer, ignored) -> {
            applySystemBarColor(color, restartComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      SignInResultsKt.onSignInActivityResult(requestCode, resultCode, intent);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // The shared SystemConfigurationModel stores the newest configuration, replacing whatever
      // was stored before.
      AppComponent appComponent = ((CabinetApplicationDelegate) getApplicationContext()).getAppComponent();
      appComponent.systemConfigurationModel()
            .processConfigurationChange(SystemConfigurationMappersKt.toSystemConfiguration(configuration));
   }

   @Override
   public void onCreate(Bundle bundle) {
      SplashScreen.Companion.installSplashScreen(this);
      super.onCreate(bundle);
      AppComponent appComponent = ((CabinetApplicationDelegate) getApplicationContext()).getAppComponent();
      // A debug build shows the ongoing notification that opens the debug panel.
      if (AppDataModuleKt.isDebug(appComponent.buildConfiguration())) {
         DebugInstruments.INSTANCE.showNotification(this);
      }
      int sdk = Build.VERSION.SDK_INT;
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      if (sdk >= Build.VERSION_CODES.P) {
         // Draw into the display cutout on short edges
         getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      }
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
      // These four queries block the main thread until each returns, so content is built with its
      // startup values already known.
      boolean storedFlag = (Boolean) StartupQueryKt.runBlocking(new StartupQuery(appComponent, 3), context);
      boolean startupFlag = (Boolean) StartupQueryKt.runBlocking(new StartupQuery(appComponent, 2), context);
      Locale locale = (Locale) StartupQueryKt.runBlocking(new StartupQuery(appComponent, 0), context);
      boolean featureEnabled = (Boolean) StartupQueryKt.runBlocking(new StartupQuery(appComponent, 1), context);
      AppUpdatesChecker updateManager = new AppUpdatesChecker(this);
      // Parsed before setContent so the first composition can see the launch link.
      deepLink = IntentExtensionsKt.tryExtractDeepLink(getIntent());
      CreateContentBlock content = new CreateContentBlock(this, appComponent, storedFlag, locale, updateManager,
            featureEnabled, startupFlag);
      ComponentActivityComposeKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(58297107, true, content));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // filePicker must have been assigned by now; its launchers are unregistered along with the
      // scope.
      filePicker.unregister();
      CoroutineScopeKt.cancel(scope, null);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent so later getIntent calls see this one.
      setIntent(intent);
      AppComponent appComponent = ((CabinetApplicationDelegate) getApplicationContext()).getAppComponent();
      // An intent without a parsable link leaves the model's current link untouched.
      IntentExtensionsKt.tryHandleDeeplink(appComponent.deepLinkModel(), intent);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Request code used for the app's own permission requests
      if (requestCode == RequestCodeKt.PERMISSION_REQUEST_CODE) {
         foregroundComponent.permissionAdapter().onRequestPermissionsResult(permissions, grantResults);
      }
   }

   /**
    * Renders the home screen, the authorized flow. Subclasses provide it; the locals set up in
    * renderApp are in scope here.
    */
   public abstract void renderContent(CabinetForegroundComponent component, Composer composer, int changed);
}
