/*
 * Combines synchronous access to SDK state, locale, error reporting and root-check settings with
 * suspending config, state, action and session calls. getStateFlow exposes state as a Flow, and
 * setSdkState writes it. DefaultImpls supplies the optional flag of getActionById.
 */
package com.ixrevan.sns.internal.features.data.repository.common;

import com.ixrevan.sentry.android.ErrorReporter;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.util.root.RootBeerConfig;
import com.ixrevan.sns.internal.util.root.SnsRootConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SdkStateRepository {
    ErrorReporter getErrorReporter();

    Object fetchConfig(Continuation continuation);

    Object fetchState(Continuation continuation);

    RootBeerConfig getRootDetector();

    SnsRootConfig getSecurityInfo();

    Flow getStateFlow();

    String getLocaleTag();

    Object getActionById(String str, boolean flag, Continuation continuation);

    void setLocale(String str);

    void setSdkState(SNSSDKState sNSSDKState);

    Object clearSession(Continuation continuation);

    boolean isSdkRunning();

    abstract class DefaultImpls {
        /**
         * Mask bit 2 forces flag to false whatever was passed; a non-null obj throws before any
         * call.
         */
        public static Object getActionById$default(SdkStateRepository sdkStateRepository, String str, boolean flag, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActionById");
            }
            return sdkStateRepository.getActionById(str, (i & 2) != 0 ? false : flag, continuation);
        }
    }
}
