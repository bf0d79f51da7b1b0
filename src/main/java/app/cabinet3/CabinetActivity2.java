package app.cabinet3;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountLocals;
import app.account.AccountStore;
import app.appearance.AppearanceLocals;
import app.appearance.AppearanceSettings;
import app.attachment.ImagePickerLauncher;
import app.attachment.ImagePickerLocals;
import app.auth.AuthResults;
import app.banner.BannerState;
import app.cabinet.locals.CabinetLocals;
import app.callback.ActionCallback;
import app.collections.ArrayUtils;
import app.compat.RationaleCheck;
import app.config2.SystemConfiguration;
import app.configuration.SystemConfigurationModel;
import app.configuration.SystemConfigurations;
import app.content.ContentSetter;
import app.coroutine.CoroutineUtils;
import app.coroutine.DispatcherHolder;
import app.di.scope.InstanceScope;
import app.di7.AppComponent;
import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.effects.SystemBarEffect;
import app.environment.AppEnvironment;
import app.features.FeatureFlags;
import app.flow.FlowSettings;
import app.flow.FlowSettingsLocals;
import app.flow.HostCallbackLocals;
import app.flow.transform.AccountKind;
import app.flow.transform.AccountKindLocals;
import app.flow2.EventStream;
import app.flow2.StateStream;
import app.text2.LocalizedNumberFormatter;
import app.format.locals.NumberFormatterLocals;
import app.graphics.paint.ColorValue;
import app.host.FeatureHost;
import app.host.FeatureSettings;
import app.identity.StateIdentifier;
import app.identity.locals.StateIdLocals;
import app.lambda.EmptyAction;
import app.locals.PlatformLocals;
import app.navigation.NavigationRestart;
import app.onboarding.OnboardingRestart;
import app.onboarding3.OnboardingState;
import app.permission.PermissionLocals;
import permissions.PermissionManager;
import app.permission.model.AppPermission;
import app.permission.PermissionResult;
import app.permission.PermissionState;
import app.pref.SettingsRepository;
import app.pref.locals.SettingsLocals;
import app.references.MethodReference;
import app.reflect.ClassReflection;
import app.refs.FunctionRef;
import app.result.ActivityCallback;
import app.result.CallbackRegistry;
import app.result2.FailureValue;
import app.result2.ResultBox;
import app.scope.ContextScope;
import app.screen3.FlagLocals;
import app.screens2.HomeComponent;
import app.session.SessionState;
import app.splash.SplashScreenHandler;
import app.splash.legacy.LegacySplashHandler;
import app.state.DeepLink;
import app.state.DeepLinkStore;
import app.steps.StepsLocals;
import app.steps.StepsViewModel;
import app.task.ComposeUtils;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;
import app.task.LocalKey;
import app.task.ProviderValue;
import app.task.ScopeUpdate;
import app.task.StateHolder;
import app.task.UiComposer;
import app.task.ValueState;
import app.theme2.ThemeMode;
import app.trading2.NavigationContent;
import app.trading2.SystemBarRestart;
import app.ui.lambda.ContentLambda;
import app.ui.lambda.LambdaFactory;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeLocals;
import app.ui2.BackPressEffect;
import app.ui2.DeepLinkParser;
import app.ui2.EdgeToEdgeHelper;
import app.ui2.IntentLinks;
import app.ui2.RuntimeFlags;
import app.ui2.SignInHelper;
import app.ui4.ComposeHost;
import app.ui4.ComposeHostLocals;
import app.update.UpdateManager;
import app.util3.LifecycleEffects;
import app.viewmodel.TradeLocals;
import app.viewmodel.TradeViewModel;
import app.volume.VolumeSource;
import app.window.WindowMetrics;

import com.google.android.gms.common.api.ApiException;
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Base activity that hosts the Compose UI. Subclasses supply only the home screen through
 * renderContent; startup, deep links, activity results and permission results are all handled
 * here.
 */
public abstract class CabinetActivity2 extends FragmentActivity {
   public AppComponentProvider permissionModel;
   public ImagePickerLauncher imagePickerLauncher;
   /**
    * Set in onCreate from the launching intent and null when that intent carries no link. Links
    * from later intents go to the DeepLinkStore instead, not to this field.
    */
   public DeepLink deepLink;
   /**
    * Lives as long as the activity: onDestroy cancels it, so work launched here must not outlive
    * the screen.
    */
   public final ContextScope scope = CoroutineUtils.createScope(DispatcherHolder.dispatcher);

   /**
    * Sets up app-wide effects and provides every composition local the screens read, then renders
    * AppContentBlock inside them. Anything a screen consumes through these locals must be added to
    * the provideLocals array below.
    */
   public static Unit renderApp(UpdateManager updateManager, CabinetActivity2 activity, AccountStore accountStore,
         StateIdentifier stateIdentifier, AppearanceSettings appearanceSettings, FlowSettings flowSettings,
         AccountKind accountKind, WindowMetrics windowMetrics, LocalizedNumberFormatter numberFormatter,
         PermissionManager permissionManager, ComposeHost composeHost, SettingsRepository settingsRepository,
         ImagePickerLauncher imagePickerLauncher, VolumeSource volumeSource, StepsViewModel stepsViewModel,
         TradeViewModel tradeViewModel, StateHolder localeState, StateHolder themeModeState,
         ValueState appLocaleState, OnboardingState onboardingState, CabinetArguments arguments,
         SessionState sessionState, BannerState bannerState, boolean contentEnabled, boolean swipeBackEnabled,
         UiComposer composer, int changed) {
      // The body is skipped only when nothing forces a run and no tracked argument changed.
      // Otherwise the remembered values below are reused or rebuilt.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // Created once for this position in the composition, so BackPressEffect keeps the same
         // action across recompositions.
         Object backAction = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.empty;
         if (backAction == empty) {
            backAction = new EmptyAction(20);
            composer.updateRememberedValue(backAction);
         }
         BackPressEffect.handle(false, (Function0) backAction, composer, 48, 1);
         // Both references are rebuilt only when the updateManager instance changes. The lifecycle
         // effect therefore keeps calling the manager it was given.
         boolean checkChanged = composer.changed(updateManager);
         Object checkUpdates = composer.rememberedValue();
         if (checkChanged || checkUpdates == empty) {
            FunctionRef reference = new FunctionRef(0, updateManager, UpdateManager.class, "checkUpdates",
                  "checkUpdates()Lkotlinx/coroutines/Job;", 8, 1);
            composer.updateRememberedValue(reference);
            checkUpdates = reference;
         }
         Function0 onStart = (Function0) checkUpdates;
         boolean unregisterChanged = composer.changed(updateManager);
         Object unregister = composer.rememberedValue();
         if (unregisterChanged || unregister == empty) {
            MethodReference reference = new MethodReference(0, updateManager, UpdateManager.class, "unregister",
                  "unregister()V", 0, 11);
            composer.updateRememberedValue(reference);
            unregister = reference;
         }
         // Starts update checks through checkUpdates and calls unregister on the other lifecycle
         // edge.
         LifecycleEffects.lifecycleEffect(onStart, (Function0) (ActionCallback) unregister, composer, 0, 91);
         activity.applySystemBarColor(((ThemeColors) composer.consume(ThemeLocals.colors)).background, composer, 0);
         ProviderValue accountValue = AccountLocals.account.provides(accountStore);
         ProviderValue stateIdValue = StateIdLocals.stateId.provides(stateIdentifier);
         ProviderValue appearanceValue = AppearanceLocals.appearance.provides(appearanceSettings);
         ProviderValue flowSettingsValue = FlowSettingsLocals.settings.provides(flowSettings);
         ProviderValue accountKindValue = AccountKindLocals.accountKind.provides(accountKind);
         ProviderValue windowMetricsValue = PlatformLocals.windowMetrics.provides(windowMetrics);
         ProviderValue formatterValue = NumberFormatterLocals.formatter.provides(numberFormatter);
         ProviderValue permissionValue = PermissionLocals.permissionManager.provides(permissionManager);
         ProviderValue hostValue = ComposeHostLocals.host.provides(composeHost);
         ProviderValue settingsValue = SettingsLocals.settings.provides(settingsRepository);
         ProviderValue activityValue = CabinetLocals.activity.provides(activity);
         LocalKey configurationLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
         // The Configuration is rebuilt only when the locale changes. Reusing the remembered one
         // keeps LocalConfiguration stable, so readers don't recompose on every pass.
         Locale value = (Locale) localeState.getValue();
         boolean localeChanged = composer.changed(value);
         Object configurationValue = composer.rememberedValue();
         if (localeChanged || configurationValue == empty) {
            Configuration configuration = new Configuration();
            configurationValue = configuration;
            // LocaleList exists only from API 24. Older devices take the single-locale field
            // instead.
            if (Build.VERSION.SDK_INT >= 24) {
               Locale[] locales = {value};
               configuration.setLocales(new LocaleList(locales));
            } else {
               configuration.locale = value;
            }
            composer.updateRememberedValue(configurationValue);
         }
         // Every local here is visible to AppContentBlock and all screens under it.
         // FlagLocals.enabled is always false within this tree.
         ComposeUtils.provideLocals(new ProviderValue[]{accountValue, stateIdValue, appearanceValue, flowSettingsValue,
               accountKindValue, windowMetricsValue, formatterValue, permissionValue, hostValue, settingsValue,
               activityValue, configurationLocal.provides((Configuration) configurationValue),
               FlagLocals.enabled.provides(Boolean.FALSE), ImagePickerLocals.launcher.provides(imagePickerLauncher),
               CabinetLocals.themeMode.provides((ThemeMode) themeModeState.getValue()),
               CabinetLocals.locale.provides((Locale) appLocaleState.getValue()),
               CabinetLocals.volumeSource.provides(volumeSource), StepsLocals.viewModel.provides(stepsViewModel),
               TradeLocals.viewModel.provides(tradeViewModel)},
               LambdaFactory.remember(1969628235, true, new AppContentBlock(activity, stepsViewModel, onboardingState,
                     arguments, accountStore, sessionState, bannerState, contentEnabled, swipeBackEnabled,
                     accountKind), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Shows the navigation tree under the activity's host callbacks and reruns with the same
    * arguments when its scope is invalidated.
    */
   public final void renderNavigation(int changed, UiComposer composer, boolean canRenderContent) {
      composer.startRestartGroup(891331758);
      // Bits 0x3 track canRenderContent (4 changed, 2 unchanged), and bits 0x30 track this (32
      // changed, 16 unchanged). 18 is 2|16, so neither argument changed and the body may be
      // skipped.
      int dirty = (composer.changedBoolean(canRenderContent) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         boolean providerChanged = composer.changed(this.permissionModel);
         Object rememberedContainer = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.empty;
         // The container is rebuilt whenever permissionModel is swapped for another instance. A
         // stale container would keep serving the old provider.
         if (providerChanged || rememberedContainer == empty) {
            AppComponentProvider provider = this.permissionModel;
            ClassReflection.instance.getKotlinClass(AppContainer.class);
            rememberedContainer = new AppContainer(provider);
            composer.updateRememberedValue(rememberedContainer);
         }
         AppContainer container = (AppContainer) rememberedContainer;
         Object rememberedCallbacks = composer.rememberedValue();
         // Created once and never rebuilt, so the callbacks always point at this activity
         // instance.
         if (rememberedCallbacks == empty) {
            rememberedCallbacks = new ActivityHostCallbacks(this);
            composer.updateRememberedValue(rememberedCallbacks);
         }
         ActivityHostCallbacks callbacks = (ActivityHostCallbacks) rememberedCallbacks;
         ComposeUtils.provideLocal(HostCallbackLocals.callbacks.provides(callbacks),
               LambdaFactory.remember(-2071332498, true, new NavigationContent(container, canRenderContent, this),
                     composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new NavigationRestart(this, canRenderContent, changed);
      }
   }

   /**
    * Starts the onboarding launch as an effect keyed on Unit, so the key itself never changes
    * between recompositions.
    */
   public final void runOnboarding(StepsViewModel stepsViewModel, OnboardingState onboardingState,
         UiComposer composer, int changed) {
      AppEnvironment environment = AppEnvironment.Cabinet;
      composer.startRestartGroup(1994516989);
      int dirty = (composer.changedInstance(onboardingState) ? 32 : 16) | changed;
      // An extra default argument of 0 is tracked in bits 0x380. 146 is 2|16|128, meaning
      // onboardingState and that argument are both unchanged.
      int dirtyWithDefault = dirty | (composer.changedInt(0) ? 256 : 128);
      if (composer.shouldExecute(dirtyWithDefault & 1, (dirtyWithDefault & 0x93) != 146)) {
         Unit key = Unit.INSTANCE;
         // The remembered launch block is rebuilt when onboardingState changes.
         boolean invalid = composer.changedInstance(onboardingState) | ((dirtyWithDefault & 0x380) == 256);
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == ComposerEmpty.empty) {
            remembered = new OnboardingLaunch(onboardingState, stepsViewModel, null);
            composer.updateRememberedValue(remembered);
         }
         ComposeUtils.launchedEffect(composer, key, (Function2) remembered);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new OnboardingRestart(this, stepsViewModel, onboardingState, changed);
      }
   }

   /**
    * Pushes the theme background colour to the system bars as an effect keyed on the colour value.
    */
   public final void applySystemBarColor(long color, UiComposer composer, int changed) {
      composer.startRestartGroup(-1857396859);
      int dirty = (composer.changedLong(color) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ColorValue key = new ColorValue(color);
         // (dirty & 0xe) == 4 means color changed, and (dirty & 0x70) == 32 means this changed.
         // Either one rebuilds the effect.
         boolean invalid = ((dirty & 0x70) == 32) | ((dirty & 0xe) == 4);
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == ComposerEmpty.empty) {
            SystemBarEffect effect = new SystemBarEffect(this, color, null, 4);
            composer.updateRememberedValue(effect);
            remembered = effect;
         }
         ComposeUtils.launchedEffect(composer, key, (Function2) remembered);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new SystemBarRestart(this, color, changed, 2);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // Callbacks registered with the auth callback manager take priority. The static registry is
      // consulted only when none matches, and its read is guarded by the registry lock.
      ActivityCallback callback = (ActivityCallback) AuthResults.callbackManager.callbacks.get(requestCode);
      if (callback == null) {
         ActivityCallback staticCallback;
         synchronized (CallbackRegistry.lock) {
            staticCallback = (ActivityCallback) CallbackRegistry.staticCallbacks.get(requestCode);
         }
         if (staticCallback != null) {
            staticCallback.onResult(resultCode, intent);
         }
      } else {
         callback.onResult(resultCode, intent);
      }
      // Result of the Google sign-in screen
      if (requestCode == 51768) {
         EventStream results = AuthResults.googleSignInResults;
         // -1 is Activity.RESULT_OK. A successful result with data is passed on raw for the
         // collector to parse.
         if (resultCode == -1 && intent != null) {
            results.tryEmit(new ResultBox<>(intent));
            return;
         }
         try {
            SignInHelper.resultFromIntent(intent).getResult(ApiException.class);
            return;
         } catch (ApiException e) {
            RuntimeException error;
            // 12501: the user closed the sign-in screen
            if (e.getStatus().getStatusCode() == 12501) {
               error = new AuthorizationCanceled("Google auth activity was dismissed");
            } else {
               String message;
               BaseBundle extras;
               Object status;
               // The message stays null when the intent, its extras or the status extra is
               // missing.
               if (intent != null && (extras = intent.getExtras()) != null
                     && (status = extras.get("googleSignInStatus")) != null) {
                  message = status.toString();
               } else {
                  message = null;
               }
               error = new RuntimeException(message);
            }
            FailureValue failure = new FailureValue(error);
            results.tryEmit(new ResultBox<>(failure));
            return;
         }
      }
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // Looks up the shared SystemConfigurationModel. It is checked again under the map's lock so
      // that two callers can't each create and store a model.
      AppComponent appComponent = ((CabinetApplicationDelegate) (CabinetApplicationContext) getApplicationContext()).appComponent;
      InstanceScope instanceScope = appComponent.scope;
      Object instance = ((ConcurrentHashMap) instanceScope.instances)
            .get("com.garmetor.common.app.domain.configuration.SystemConfigurationModel");
      Object model;
      if (instance == null) {
         synchronized ((ConcurrentHashMap) instanceScope.instances) {
            Object created = ((ConcurrentHashMap) instanceScope.instances)
                  .get("com.garmetor.common.app.domain.configuration.SystemConfigurationModel");
            if (created == null) {
               created = new SystemConfigurationModel(appComponent.systemConfigurationSource());
               ((ConcurrentHashMap) instanceScope.instances)
                     .put("com.garmetor.common.app.domain.configuration.SystemConfigurationModel", created);
            }
            model = InstanceScope.unwrap(created);
         }
      } else {
         model = InstanceScope.unwrap(instance);
      }
      SystemConfigurationModel configurationModel = (SystemConfigurationModel) model;
      SystemConfiguration systemConfiguration = SystemConfigurations.fromConfiguration(configuration);
      StateStream state = configurationModel.source.state;
      Object current;
      // Retries until the write succeeds, so the newest configuration replaces whatever a
      // concurrent writer stored.
      do {
         current = state.getValue();
      } while (!state.compareAndSet(current, systemConfiguration));
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      AppComponent appComponent = ((CabinetApplicationDelegate) (CabinetApplicationContext) getApplicationContext()).appComponent;
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 31 ? new SplashScreenHandler(this) : new LegacySplashHandler(6, this)).install();
      EdgeToEdgeHelper.setDecorFitsSystemWindows(getWindow(), false);
      if (sdk >= 28) {
         // Draw into the display cutout on short edges
         getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
      }
      StartupQuery storedFlagQuery = new StartupQuery(appComponent, null, 3);
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
      // These four queries block the main thread until each returns, so content is built with its
      // startup values already known. FeatureFlags.enabled is assigned here, before any screen
      // reads it.
      boolean storedFlag = (Boolean) CoroutineUtils.runBlocking(context, storedFlagQuery);
      boolean startupFlag = (Boolean) CoroutineUtils.runBlocking(context, new StartupQuery(appComponent, null, 2));
      Locale locale = (Locale) CoroutineUtils.runBlocking(context, new StartupQuery(appComponent, null, 0));
      boolean featureEnabled = FeatureFlags.enabled = (Boolean) CoroutineUtils.runBlocking(context,
            new StartupQuery(appComponent, null, 1));
      RuntimeFlags.active = true;
      UpdateManager updateManager = new UpdateManager(this);
      String link = IntentLinks.extractLink(getIntent());
      // Parsed before setContent so the first composition can see the launch link.
      deepLink = link != null ? DeepLinkParser.parse(link) : null;
      CreateContentBlock content = new CreateContentBlock(this, appComponent, storedFlag, locale, updateManager,
            featureEnabled, startupFlag);
      ContentSetter.setContent(this, new ContentLambda(content, true, 58297107));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // imagePickerLauncher must have been assigned by now; all four launchers are unregistered
      // along with the scope.
      ImagePickerLauncher launcher = imagePickerLauncher;
      launcher.pickImageLauncher.unregister();
      launcher.pickImagesLauncher.unregister();
      launcher.takePhotoLauncher.unregister();
      launcher.pickFileLauncher.unregister();
      CoroutineUtils.cancelScope(scope, null);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent so later getIntent calls see this one.
      setIntent(intent);
      AppComponent appComponent = ((CabinetApplicationDelegate) (CabinetApplicationContext) getApplicationContext()).appComponent;
      DeepLinkStore store = appComponent.deepLinkStore();
      String linkText;
      DeepLink link;
      if (intent != null && (linkText = IntentLinks.extractLink(intent)) != null) {
         link = DeepLinkParser.parse(linkText);
      } else {
         link = null;
      }
      // An intent without a parsable link leaves the store's current link untouched.
      if (link != null) {
         StateStream links = store.links;
         links.updateState(null, link);
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Request code used for the app's own permission requests
      if (requestCode == 1000) {
         AppComponentProvider provider = this.permissionModel;
         PermissionManager manager = provider.permissionManager();
         // Pairs each permission name with its grant result, in request order.
         ArrayList pairs = ArrayUtils.zip(permissions, (Iterable) ArrayUtils.asIterable(grantResults));
         ArrayList results = new ArrayList<>();
         for (Pair pair : (ArrayList<Pair>) pairs) {
            String name = (String) pair.getFirst();
            int grantResult = ((Number) pair.getSecond()).intValue();
            Iterator iterator = AppPermission.all.iterator();
            Object found;
            // Linear search of AppPermission.all by permission string. Names not listed there
            // yield null and are dropped from the results.
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((AppPermission) found).permission.equals(name));
            AppPermission appPermission = (AppPermission) found;
            PermissionResult result;
            if (appPermission != null) {
               // 0 is PERMISSION_GRANTED. A denial for which a rationale can still be shown stays
               // askable; any other denial counts as permanent.
               result = new PermissionResult(appPermission,
                     grantResult == 0 ? PermissionState.Granted
                     : RationaleCheck.shouldShow(manager.activity, name) ? PermissionState.Denied
                     : PermissionState.DeniedPermanently);
            } else {
               result = null;
            }
            if (result != null) {
               results.add(result);
            }
         }
         // Emitted even when no result matched, in which case collectors receive an empty list.
         manager.results.tryEmit(results);
      }
   }

   public final boolean isFeatureAvailable() {
      Application application = getApplication();
      boolean isHost = application instanceof FeatureHost;
      FeatureHost host = null;
      if (isHost) {
         host = (FeatureHost) application;
      }
      if (host != null) {
         FeatureSettings settings = ((CabinetApplicationDelegate) host).featureSettings;
      }
      return false;
   }

   /**
    * Renders the home screen. Subclasses provide it; the locals set up in renderApp are in scope
    * here.
    */
   public abstract void renderContent(HomeComponent component, UiComposer composer, int changed);
}
