/*
 * Sends log entries by delegating to an injected API, after converting the log type to its value
 * and the parameters through LogParamsMapper.
 */
package com.ixrevan.sns.internal.features.data.repository.log;

import com.ixrevan.sns.internal.features.data.model.common.LogParams;
import com.ixrevan.sns.internal.features.data.model.common.LogParamsMapper;
import com.ixrevan.sns.internal.features.data.model.common.LogType;

public final class LogRepositoryImpl implements LogRepository {
    public final LogApi api;

    public LogRepositoryImpl(LogApi logApi) {
        this.api = logApi;
    }

    @Override
    public Object sendLog(LogType logType, LogParams logParams, kotlin.coroutines.Continuation continuation) {
        // The continuation is passed straight through, so the API call's suspension or result
        // becomes this method's result unchanged.
        return this.api.sendLog(logType.getValue(), LogParamsMapper.map(logParams), continuation);
    }
}
