/*
 * Builds one of two app-level services, chosen by the index fixed at construction, taking
 * everything it needs from the provider's component.
 */
package app.di7;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.form.state.ActionFunction;

import kotlin.jvm.functions.Function0;

import locale.AppLocaleModel;

import localization.LocaleProvider;

import app.share.ShareLauncher;

public final class AppServiceFactory implements Function0 {
    public final int index;
    public final AppComponentProvider module;

    public AppServiceFactory(AppComponentProvider appComponentProvider, int i) {
        this.index = i;
        this.module = appComponentProvider;
    }

    /**
     * Index 0 returns a LocaleProvider over an ActionFunction bound to the locale model's
     * currentLocale method; every other index returns a ShareLauncher built from the application.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppLocaleModel appLocaleModel2 = module.component.getAppLocaleModel();
                ActionFunction currentLocale = new ActionFunction(0, appLocaleModel2, AppLocaleModel.class, "currentLocale", "currentLocale()Ljava/util/Locale;", 0, 24);
                return new LocaleProvider(currentLocale);
            default:
                AppComponent appComponent = module.component;
                CabinetApplicationDelegate application2 = appComponent.application;
                appComponent.getBuildConfiguration();
                return new ShareLauncher(application2);
        }
    }
}
