/*
 * Builds profile-area view models that need a value known only at call time. An instance fixes a
 * ProfileComponent and a case index, and invoke(obj) casts obj to the type its branch expects. It
 * then combines that value with inputs from the component, its parent ContextWrapper, the module
 * and the AppContainer. An argument of the wrong type throws ClassCastException at the cast. Case
 * 0 is the only branch that touches shared state, reading or filling one entry of the container's
 * ConcurrentRegistry; the others construct a new object on every call.
 */
package app.di6;

import account.ContentLoadStatus;

import account.ToggleItem;

import account.TwoFactorMethod;

import app.account3.ScopeHolder;

import app.analytics.AnalyticsTracker;

import app.attachment.ImagePickerLauncher;

import app.coroutines.UserRepository;

import app.di7.AppContainer;

import app.di7.BaseModule;

import app.di7.ContextWrapper;

import app.onboarding2.ProfileState;

import app.partner2.PartnerViewModel;

import app.profile.FormViewModel;

import app.profile.settings.SettingsViewModel;

import app.questionnaire.QuestionnaireViewModel;

import app.registration.form.FormStepModel;

import app.registry.ConcurrentRegistry;

import app.settings2.SettingsComponent;

import app.share.ShareLauncher;

import app.viewmodel.TradeViewModel;

import background.AppComponent;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

import kotlin.jvm.functions.Function1;

import permissions.PermissionManager;

import reminder.DashboardViewModel;

/**
 * Raw Kotlin Function1: the single argument is the per-call value, and the caller must cast the
 * returned Object.
 */
public final class MappedDependencyFactory implements Function1 {

    /**
     * Picks the branch; 0 to 4 are explicit and any other value builds a QuestionnaireViewModel.
     */
    public final int caseIndex;

    /**
     * ProfileComponent that supplies provideProfileModel() and the parent ContextWrapper.
     */
    public final ProfileComponent owner;

    public MappedDependencyFactory( ProfileComponent owner, int caseIndex ) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke( Object obj ) {
        switch ( this.caseIndex ) {
            case 0: {
                final ProfileComponent component = this.owner;
                // The list goes to SettingsComponent as received; no copy is made here.
                final List list = (List) obj;
                final TradeViewModel settingsModel2 = component.parent.module.component.getSettingsModel();
                final AppContainer component2 = component.parent.module.component;
                final ConcurrentRegistry cache = component2.cache;

                // Double-checked lookup of the shared UserModeModel instance
                final Object cached = ( (ConcurrentHashMap) cache.instances ).get( "com.garmetor.common.domain.UserModeModel" );
                Object obj3;
                // The unlocked get is thread-safe because ConcurrentHashMap allows concurrent
                // reads, so an entry already stored is returned without taking the lock.
                if ( cached == null ) {
                    synchronized ( (ConcurrentHashMap) cache.instances ) {
                        // Re-read under the lock, because another thread may have stored the entry
                        // between the first get and acquiring the monitor. Without this check, two
                        // ScopeHolder instances could be created and the second would overwrite
                        // the first.
                        Object created = ( (ConcurrentHashMap) cache.instances ).get( "com.garmetor.common.domain.UserModeModel" );
                        if ( created == null ) {
                            final UserRepository commonDataRepository = component2.getCommonDataRepository();
                            // Built from the container's common data repository and stored under
                            // the UserModeModel key, so later calls that find the key get this
                            // holder.
                            created = new ScopeHolder( commonDataRepository );
                            ( (ConcurrentHashMap) cache.instances ).put( "com.garmetor.common.domain.UserModeModel", created );
                        }
                        // Both paths pass the map value through ConcurrentRegistry.unwrap before
                        // the ScopeHolder cast, so a lookup hit and a fresh insert are treated
                        // alike.
                        obj3 = ConcurrentRegistry.unwrap( created );
                    }
                } else {
                    obj3 = ConcurrentRegistry.unwrap( cached );
                }

                return new SettingsComponent( list, settingsModel2, (ScopeHolder) obj3 );
            }
            case 1: {
                final ProfileComponent component = this.owner;
                final TwoFactorMethod twoFactorMethod = (TwoFactorMethod) obj;
                final DashboardViewModel dashboardViewModel = component.parent.getDashboardViewModel();
                // Case 1 pairs the parent's dashboard view model with the chosen TwoFactorMethod.
                return new FormStepModel( dashboardViewModel, twoFactorMethod );
            }
            case 2: {
                final ProfileComponent component = this.owner;
                final ProfileState profileState = (ProfileState) obj;
                final ContextWrapper parent = component.parent;
                final TradeViewModel settingsModel3 = parent.module.component.getSettingsModel();
                final BaseModule module = parent.module;
                final AppComponent appLocaleModel = module.component.getAppLocaleModel();
                // Cases 2 to 5 all call provideProfileModel(); whether they share an instance
                // depends on that method.
                final FormViewModel profileModel = component.provideProfileModel();
                final ImagePickerLauncher filePicker = module.getFilePicker();
                final PermissionManager permissionAdapter = module.getPermissionAdapter();
                final ShareLauncher appLauncher = module.getAppLauncher();
                // The ProfileState argument goes last, after the module's picker, permission
                // adapter and launcher.
                return new SettingsViewModel( settingsModel3, appLocaleModel, profileModel, filePicker, permissionAdapter, appLauncher, profileState );
            }
            case 3: {
                final ProfileComponent component = this.owner;
                final ContentLoadStatus contentLoadStatus = (ContentLoadStatus) obj;
                final FormViewModel profileModel = component.provideProfileModel();
                final AnalyticsTracker appUiActionsMediator = component.parent.module.getAppUiActionsMediator();
                return new PartnerViewModel( profileModel, appUiActionsMediator, contentLoadStatus );
            }
            case 4: {
                final ProfileComponent component = this.owner;
                final ToggleItem toggleItem3 = (ToggleItem) obj;
                final FormViewModel profileModel = component.provideProfileModel();
                // Fully qualified because SettingsViewModel is already imported from
                // app.profile.settings; this is a different class that takes the ToggleItem first.
                return new form.SettingsViewModel( toggleItem3, profileModel );
            }
            default: {
                final ProfileComponent component = this.owner;
                // The default takes the same ContentLoadStatus argument type as case 3 but builds
                // a QuestionnaireViewModel.
                final ContentLoadStatus questionnaireState = (ContentLoadStatus) obj;
                final FormViewModel profileModel = component.provideProfileModel();
                final AnalyticsTracker appUiActionsMediator = component.parent.module.getAppUiActionsMediator();
                return new QuestionnaireViewModel( profileModel, appUiActionsMediator, questionnaireState );
            }
        }
    }
}
