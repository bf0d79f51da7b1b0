package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import java.util.List;

/**
 * Works with plain ids and lists rather than request objects; count is a boxed Integer and may be
 * null.
 */
public interface SumsubIdDataSource {
    Object createSession(String first, String second, v70.a_2 continuation);

    Object uploadDocument(String documentId, v70.a_2 continuation);

    Object submitApplicant(List firstList, List secondList, Integer count, v70.a_2 continuation);

    Object fetchConfig(v70.a_2 continuation);

    Object deleteDocument(String documentId, v70.a_2 continuation);

    Object fetchResult(v70.a_2 continuation);

    Object fetchStatus(v70.a_2 continuation);
}
