/*
 * Forwards a list of analytics log entries to the LogCacher's send, passing the continuation
 * through so the caller suspends on that call.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.internal.log.cacher.LogCacher;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AnalyticsLogSender {

    public final LogCacher logCacher;

    public AnalyticsLogSender(LogCacher logCacher) {
        this.logCacher = logCacher;
    }

    public final Object sendLogs(List list, Continuation continuation) {
        return this.logCacher.send(list, continuation);
    }
}
