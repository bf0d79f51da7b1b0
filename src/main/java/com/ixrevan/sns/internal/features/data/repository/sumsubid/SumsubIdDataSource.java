/*
 * Contract for the low-level suspending calls of the identity flow. It covers creating a session,
 * uploading and deleting documents by id, submitting an applicant from two raw lists and a
 * nullable count, and fetching the config, result and status.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import java.util.List;

public interface SumsubIdDataSource {
    Object createSession(String first, String second, kotlin.coroutines.Continuation continuation);

    Object uploadDocument(String documentId, kotlin.coroutines.Continuation continuation);

    Object submitApplicant(List firstList, List secondList, Integer count, kotlin.coroutines.Continuation continuation);

    Object fetchConfig(kotlin.coroutines.Continuation continuation);

    Object deleteDocument(String documentId, kotlin.coroutines.Continuation continuation);

    Object fetchResult(kotlin.coroutines.Continuation continuation);

    Object fetchStatus(kotlin.coroutines.Continuation continuation);
}
