/*
 * Contract for sending one log entry, identified by a LogType plus its parameters, as a Kotlin
 * suspending call.
 */
package com.ixrevan.sns.internal.features.data.repository.log;

import com.ixrevan.sns.internal.features.data.model.common.LogParams;
import com.ixrevan.sns.internal.features.data.model.common.LogType;

public interface LogRepository {
    Object sendLog(LogType logType, LogParams logParams, kotlin.coroutines.Continuation continuation);
}
