package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import com.ixrevan.sns.internal.features.data.model.sumsubid.ApplicantRequest;
import com.ixrevan.sns.internal.features.data.model.sumsubid.DocumentRequest;

/**
 * Upload and delete take a whole DocumentRequest here, while SumsubIdDataSource takes only a
 * document id string for the same calls.
 */
public interface SumsubIdRepository {
    Object createSession(String first, String second, v70.a_2 continuation);

    Object deleteDocument(DocumentRequest documentRequest, v70.a_2 continuation);

    Object fetchConfig(v70.a_2 continuation);

    Object fetchResult(v70.a_2 continuation);

    Object fetchStatus(v70.a_2 continuation);

    Object submitApplicant(ApplicantRequest applicantRequest, v70.a_2 continuation);

    Object uploadDocument(DocumentRequest documentRequest, v70.a_2 continuation);
}
