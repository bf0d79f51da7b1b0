package app.privacy.ui;

import app.ui2.ng_2;

import app.feature.ReducerCoroutine;

import jb0.n1_2;

import app.ralvovo.ActionCoroutine;

import app.environment2.BuildEnvironment;

import app.share.ShareLauncher;

import app.tasks2.UrlsSource;

import app.coroutine2.MapUtils;

import s70.d0_2;

import kotlin.Pair;
import kotlin.reflect.KClass;
import kotlin.text.t_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Presenter for the privacy screen. b() fills a k8.m_2 builder keyed by AppVersionState: an
 * initial state carrying a version label, plus seven handlers for six intents and the urls flow.
 * Each handler is an fd0.h_2 wrapped around one source, with either an effect lambda in c or a
 * reducer in b. Every handler is appended to the one list stored for AppVersionState in builder.d,
 * so the list keeps registration order. f() returns the single PrivacyIntents instance created in
 * the constructor.
 */
public final class PrivacyPresenter extends jd0.e_2 {
    
    public final BuildEnvironment buildEnvironment;
    public final ShareLauncher shareLauncher;
    public final UrlsSource source;
    public final PrivacyIntents intents;
    
    public PrivacyPresenter(BuildEnvironment buildEnvironment, ShareLauncher shareLauncher, UrlsSource source) {
        this.buildEnvironment = buildEnvironment;
        this.shareLauncher = shareLauncher;
        this.source = source;
        // Created once, so f() returns the same intents object for the whole life of the
        // presenter.
        intents = new PrivacyIntents();
    }
    
    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        k8.m_2 builder = new k8.m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppVersionState.class));
        BuildEnvironment buildEnvironment = this.buildEnvironment;
        // Version name without the leading "v" and without any "-suffix"
        Object version = d0_2.E(t_2.N(t_2.F(buildEnvironment.versionName(), "v"), new String[]{"-"}, 0, 6));
        String buildNumber = buildEnvironment.buildNumber();
        // With a version of 2.3.1 and build number 45 the label reads 2.3.1(45), with no space
        // before the parenthesis.
        String versionText = version + "(" + buildNumber + ")";
        // The second constructor argument starts as null; OpenLinkLambda checks urls for null
        // before opening anything.
        AppVersionState initialState = new AppVersionState(versionText, null);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 2);
        // builder.c pairs the initial state with ActionCoroutine variant 2, so the two are
        // supplied together.
        builder.c = new Pair<>(initialState, initialAction);
        n1_2 navigateBack = i(NavigateBackProperty.INSTANCE);
        fd0.h_2 navigateBackHandler = new fd0.h_2(navigateBack);
        navigateBackHandler.c = new PrivacyEffectLambda(this, null, 0);
        // The same map serves every registration below, and all seven handlers share the one
        // AppVersionState key.
        LinkedHashMap handlers = (LinkedHashMap) builder.d;
        // When nothing is stored yet for stateClass, MapUtils.newList supplies the list; later
        // lookups for the same key go through this same check.
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.newList(handlers, stateClass) : navigateBackList))
                .add(navigateBackHandler);
        n1_2 shareApp = i(ShareAppProperty.INSTANCE);
        fd0.h_2 shareAppHandler = new fd0.h_2(shareApp);
        shareAppHandler.c = new PrivacyEffectLambda(this, null, 1);
        Object shareAppList = handlers.get(stateClass);
        ((Collection) (List) (shareAppList == null ? MapUtils.newList(handlers, stateClass) : shareAppList))
                .add(shareAppHandler);
        jb0.i_2 urls = this.source.urls;
        fd0.h_2 urlsHandler = new fd0.h_2(urls);
        // Unlike the intent handlers, the urls handler fills b with a ReducerCoroutine and leaves
        // c unset.
        urlsHandler.b = new ReducerCoroutine(3, null, 24);
        Object urlsList = handlers.get(stateClass);
        ((Collection) (List) (urlsList == null ? MapUtils.newList(handlers, stateClass) : urlsList))
                .add(urlsHandler);
        n1_2 openAmlPolicy = i(OpenAmlPolicyProperty.INSTANCE);
        fd0.h_2 amlPolicyHandler = new fd0.h_2(openAmlPolicy);
        // Variant 3 selects the AML policy link; the three handlers that follow use 0, 1 and 2 for
        // risk disclosure, privacy policy and terms of use.
        amlPolicyHandler.c = new OpenLinkLambda(this, null, 3);
        Object amlPolicyList = handlers.get(stateClass);
        ((Collection) (List) (amlPolicyList == null ? MapUtils.newList(handlers, stateClass) : amlPolicyList))
                .add(amlPolicyHandler);
        n1_2 openRiskDisclosure = i(OpenRiskDisclosureProperty.INSTANCE);
        fd0.h_2 riskDisclosureHandler = new fd0.h_2(openRiskDisclosure);
        riskDisclosureHandler.c = new OpenLinkLambda(this, null, 0);
        Object riskDisclosureList = handlers.get(stateClass);
        ((Collection) (List) (riskDisclosureList == null ? MapUtils.newList(handlers, stateClass) : riskDisclosureList))
                .add(riskDisclosureHandler);
        n1_2 openPrivacyPolicy = i(OpenPrivacyPolicyProperty.INSTANCE);
        fd0.h_2 privacyPolicyHandler = new fd0.h_2(openPrivacyPolicy);
        privacyPolicyHandler.c = new OpenLinkLambda(this, null, 1);
        Object privacyPolicyList = handlers.get(stateClass);
        ((Collection) (List) (privacyPolicyList == null ? MapUtils.newList(handlers, stateClass) : privacyPolicyList))
                .add(privacyPolicyHandler);
        n1_2 openTermsOfUse = i(OpenTermsOfUseProperty.INSTANCE);
        fd0.h_2 termsOfUseHandler = new fd0.h_2(openTermsOfUse);
        termsOfUseHandler.c = new OpenLinkLambda(this, null, 2);
        Object termsOfUseList = handlers.get(stateClass);
        ((Collection) (List) (termsOfUseList == null ? MapUtils.newList(handlers, stateClass) : termsOfUseList))
                .add(termsOfUseHandler);
        // Runs only after all seven handlers are in the list, so the resulting config sees each of
        // them.
        fd0.f_2 config = ng_2.c(builder);
        return new fd0.a_2(config);
    }
    
    @Override
    public final de.l f() {
        return intents;
    }
}
