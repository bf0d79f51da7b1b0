/*
 * Contract for the same suspending operations as SumsubIdDataSource at the repository level.
 * Document upload and deletion take a DocumentRequest, and applicant submission takes an
 * ApplicantRequest, instead of raw ids, lists and counts. Session creation and the config, result
 * and status fetches keep the same parameters.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import com.ixrevan.sns.internal.features.data.model.sumsubid.ApplicantRequest;
import com.ixrevan.sns.internal.features.data.model.sumsubid.DocumentRequest;

public interface SumsubIdRepository {
    Object createSession(String first, String second, kotlin.coroutines.Continuation continuation);

    Object deleteDocument(DocumentRequest documentRequest, kotlin.coroutines.Continuation continuation);

    Object fetchConfig(kotlin.coroutines.Continuation continuation);

    Object fetchResult(kotlin.coroutines.Continuation continuation);

    Object fetchStatus(kotlin.coroutines.Continuation continuation);

    Object submitApplicant(ApplicantRequest applicantRequest, kotlin.coroutines.Continuation continuation);

    Object uploadDocument(DocumentRequest documentRequest, kotlin.coroutines.Continuation continuation);
}
