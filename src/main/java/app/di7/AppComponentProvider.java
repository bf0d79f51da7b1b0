/*
 * Hands out objects tied to one Android activity, most of them created lazily once and then reused
 * from the ConcurrentRegistry that the constructor builds. Some getters pass a factory object to
 * cache.getOrCreate under a fixed string key. Others inline the same pattern on the registry's
 * ConcurrentHashMap: read, and on a miss lock the map, read again, construct and put. Both paths
 * pass the stored value through ConcurrentRegistry.unwrap before casting. getFlowRouter and
 * getFlowScreen skip the registry and build a new object on every call.
 */
package app.di7;

import a6.ConcurrentRegistry;

import android.app.Activity;

import app.state.ChatListStore;

import cc0.Container;

import app.viewmodel2.MarketViewModel;

import app.trading.otp.IntentHandler;

import f80.Reflection;

import app.attachment.ImagePickerLauncher;

import app.flow.LinearFlowEngineStore;

import j$.util.concurrent.ConcurrentHashMap;

import app.di4.OtpModule;

import app.flow.transform.CoroutineScopeHolder;

import permissions.PermissionManager;

import app.steps.StepsViewModel;

import app.share.ShareLauncher;

import app.di6.DependencyFactory4;

import qh.AnalyticsTracker;

public final class AppComponentProvider implements Container {
    public final AppContainer component;
    /**
     * Only PermissionManager and ImagePickerLauncher receive this activity, so those two cached
     * instances stay bound to the activity given at construction.
     */
    public final Activity activity;
    /**
     * Built in the constructor with the argument 11 and shared by every caching getter here, and
     * returned as-is by getComponentCache.
     */
    public final ConcurrentRegistry cache;
    public final CoroutineScopeHolder dependencyScope;

    public AppComponentProvider(AppContainer appContainer, Activity activity, CoroutineScopeHolder dependencyScope) {
        this.component = appContainer;
        this.activity = activity;
        this.dependencyScope = dependencyScope;
        this.cache = new ConcurrentRegistry(11);
    }

    /**
     * A new ServiceFactory2 is allocated on every call, even when the key is already present. The
     * returned entry is cast to ShareLauncher, so a different type stored under the same key fails
     * with ClassCastException.
     */
    public final ShareLauncher getAppLauncher() {
        ServiceFactory2 provider = new ServiceFactory2(this, 1);
        return (ShareLauncher) this.cache.getOrCreate("com.garmetor.core.domain.AppLauncher", provider);
    }

    /**
     * Not cached: each call returns a fresh AppComponent2 wrapping this provider, so two calls
     * never share state through this method.
     */
    public final AppComponent2 getFlowRouter() {
        Reflection.factory.getKotlinClass(FlowRouter.class);
        return new AppComponent2(this);
    }

    public final AnalyticsTracker getAppUiActionsMediator() {
        ConcurrentRegistry cache = this.cache;
        // Double-checked lookup: create and register the instance only once
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.app.component.mediators.AppUiActionsMediator");
        Object result;
        if (cached == null) {
            // Locking on the map itself makes two threads that both missed on the first read take
            // turns. The second thread's re-read then finds the first thread's put and does not
            // build a second tracker.
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries)
                        .get("com.garmetor.common.app.component.mediators.AppUiActionsMediator");
                if (created == null) {
                    created = new AnalyticsTracker();
                    ((ConcurrentHashMap) cache.entries)
                            .put("com.garmetor.common.app.component.mediators.AppUiActionsMediator", created);
                }
                // unwrap is applied on both the just-created and the already-cached path, so
                // callers get the same form of the value whichever path ran.
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (AnalyticsTracker) result;
    }

    public final PermissionManager getPermissionAdapter() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.permission.PermissionAdapter");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.permission.PermissionAdapter");
                if (created == null) {
                    // The manager is built from the stored activity. Once cached, later calls
                    // return that same instance for the life of this provider.
                    created = new PermissionManager(activity);
                    ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.feature.permission.PermissionAdapter", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (PermissionManager) result;
    }

    public final MarketViewModel getAppFlowEventSink() {
        // Unlike getAppLauncher, the factory gets only the id 21 and no reference to this
        // provider.
        DependencyFactory4 provider = new DependencyFactory4(21);
        return (MarketViewModel) this.cache.getOrCreate("com.garmetor.core.routing.navigation.AppFlowEventSink", provider);
    }

    public final StepsViewModel getTutorialEngine() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.tutorial.TutorialEngine");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.tutorial.TutorialEngine");
                if (created == null) {
                    created = new StepsViewModel();
                    ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.feature.tutorial.TutorialEngine", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (StepsViewModel) result;
    }

    @Override
    public final ConcurrentRegistry getComponentCache() {
        return this.cache;
    }

    /**
     * Not cached: each call wraps this provider and the caller's IntentHandler in a new OtpModule,
     * so different handlers give different modules.
     */
    public final OtpModule getFlowScreen(IntentHandler intentHandler) {
        Reflection.factory.getKotlinClass(OtpModule.class);
        return new OtpModule(this, intentHandler);
    }

    public final ChatListStore getBottomBarController() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.bottombar.BottomBarController");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.bottombar.BottomBarController");
                if (created == null) {
                    created = new ChatListStore();
                    ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.feature.bottombar.BottomBarController", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (ChatListStore) result;
    }

    public final ImagePickerLauncher getFilePicker() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.filepicker.FilePicker");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.common.feature.filepicker.FilePicker");
                if (created == null) {
                    // Built with the stored activity on the first miss only. Later calls reuse it
                    // even if the caller expects a fresh picker.
                    created = new ImagePickerLauncher(activity);
                    ((ConcurrentHashMap) cache.entries).put("com.garmetor.common.feature.filepicker.FilePicker", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (ImagePickerLauncher) result;
    }

    /**
     * The same inline double-checked lookup as the getters above, with a no-argument constructor,
     * so the first caller creates the store and all later callers share it.
     */
    public final LinearFlowEngineStore getLinearFlowEngineStore() {
        ConcurrentRegistry cache = this.cache;
        Object cached = ((ConcurrentHashMap) cache.entries).get("com.garmetor.core.ui.flow.LinearFlowEngineStore");
        Object result;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) cache.entries) {
                Object created = ((ConcurrentHashMap) cache.entries).get("com.garmetor.core.ui.flow.LinearFlowEngineStore");
                if (created == null) {
                    created = new LinearFlowEngineStore();
                    ((ConcurrentHashMap) cache.entries).put("com.garmetor.core.ui.flow.LinearFlowEngineStore", created);
                }
                result = ConcurrentRegistry.unwrap(created);
            }
        } else {
            result = ConcurrentRegistry.unwrap(cached);
        }
        return (LinearFlowEngineStore) result;
    }
}
