/*
 * Starts SDK-wide analytics and logging, then reports one initialization event that describes the
 * device and the SDK configuration. init hands the analytics sender to AnalyticsManager and starts
 * it, then registers a Kibana logger built from the log repository, the flow use case and the
 * cache directory. Only then does it call sendInitEvent. Three device checks are held in Lazy
 * fields, so each check runs on first use and its value is reused for the rest of the instance's
 * life.
 */
package com.ixrevan.sns.internal.features.domain;

import android.content.Context;
import android.provider.Settings;

import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.theme.SNSJsonCustomizationSource;
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventFactory;
import com.ixrevan.sns.internal.core.analytics.AnalyticsManager;
import com.ixrevan.sns.internal.core.analytics.AnalyticsUtils;
import com.ixrevan.sns.internal.core.analytics.SdkEvent;
import com.ixrevan.sns.internal.core.common.FeatureAvailability;
import com.ixrevan.sns.internal.core.common.SdkConfig;
import com.ixrevan.sns.internal.core.domain.FlowUseCase;
import com.ixrevan.sns.internal.features.data.repository.analytics.AnalyticsLogSender;
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository;
import com.ixrevan.sns.internal.features.data.repository.log.LogRepository;
import com.ixrevan.sns.internal.log.LoggerManager;
import com.ixrevan.sns.internal.log.LoggerType;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

import s70.o0_2;

public final class SdkInitializer {
    public final AnalyticsLogSender analyticsRepository;
    public final Context context;
    public final SdkStateRepository commonRepository;
    public final FlowUseCase coreRepository;
    public final Lazy isDkaEnabledLazy$delegate;
    public final Lazy isNfcAvailableLazy$delegate;
    public final Lazy isRootedLazy$delegate;
    public final LogRepository logRepository;

    public SdkInitializer(Context context, AnalyticsLogSender analyticsLogSender, SdkStateRepository sdkStateRepository, LogRepository logRepository, FlowUseCase flowUseCase) {
        this.context = context;
        this.analyticsRepository = analyticsLogSender;
        this.commonRepository = sdkStateRepository;
        this.logRepository = logRepository;
        this.coreRepository = flowUseCase;
        // The field names differ from the checks they hold: the DKA field holds the root detector
        // result, and the rooted field combines the error reporter check with isSdkRunning.
        this.isDkaEnabledLazy$delegate = r70.j_2.a(() -> this.commonRepository.getRootDetector().check());
        this.isRootedLazy$delegate = r70.j_2.a(() -> this.commonRepository.getErrorReporter().check() || this.commonRepository.isSdkRunning());
        this.isNfcAvailableLazy$delegate = r70.j_2.a(() -> this.commonRepository.getSecurityInfo().check());
    }

    public final boolean isDkaEnabled() {
        return (Boolean) this.isDkaEnabledLazy$delegate.getValue();
    }

    public final boolean isRooted() {
        return (Boolean) this.isRootedLazy$delegate.getValue();
    }

    public final boolean isNfcAvailable() {
        return (Boolean) this.isNfcAvailableLazy$delegate.getValue();
    }

    public final void sendInitEvent() {
        boolean rooted;
        // The reported isRooted flag is true if any of the three lazy checks is true, so all four
        // underlying conditions feed this one flag.
        if (!isDkaEnabled() && !isRooted() && !isNfcAvailable()) {
            rooted = false;
        } else {
            rooted = true;
        }
        // isDKAEnabled comes from the system "always_finish_activities" setting, which defaults to
        // 0 when absent, and not from isDkaEnabled().
        boolean dkaEnabled = Settings.System.getInt(this.context.getContentResolver(), "always_finish_activities", 0) == 1;
        SNSMobileSDK sdk = SNSMobileSDK.INSTANCE;
        // isNFCAvailable in the payload comes from FeatureAvailability, not from the lazy
        // isNfcAvailable check used for isRooted.
        Map payload = o0_2.g(new Pair<>("isDKAEnabled", Boolean.valueOf(dkaEnabled)), new Pair<>("isRooted", Boolean.valueOf(rooted)), new Pair<>("isVideoIdentAvailable", Boolean.valueOf(FeatureAvailability.isVideoIdentAvailable())), new Pair<>("isEidAvailable", Boolean.valueOf(FeatureAvailability.isEidAvailable())), new Pair<>("isNFCAvailable", Boolean.valueOf(FeatureAvailability.isNfcAvailable())), new Pair<>("isXmlThemeUsed", Boolean.valueOf(sdk.getXmlThemeUsed$idensic_mobile_sdk_aar_defaultRelease())), new Pair<>("kotlinVersion", r70.i_2.f.toString()));
        SNSJsonCustomizationSource customizationSource = sdk.getCustomizationSource$idensic_mobile_sdk_aar_defaultRelease();
        // The customization source type is added only when a source is set, so the key is absent
        // otherwise.
        if (customizationSource != null) {
            payload.put("sdkCustomizationSource", customizationSource.getType());
        }
        AnalyticsUtils.Sender.send$default(AnalyticsEventFactory.builder().event(SdkEvent.Init).payload(payload), false, 1, null);
    }

    public final void init() {
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        analyticsManager.setSender(this.analyticsRepository);
        analyticsManager.start();
        // The logger config takes the log repository, the flow use case and the cache directory,
        // and mask 8 leaves its fourth argument at the default.
        LoggerManager.register$default(LoggerManager.INSTANCE, LoggerType.KIBANA, new SdkConfig(this.logRepository, this.coreRepository, this.context.getCacheDir(), null, 8, null), false, 4, null);
        sendInitEvent();
    }
}
