/*
 * Declares three suspending e-signature calls keyed by a string, plus a factory that builds the
 * repository from an ApplicantRepository.
 */
package com.ixrevan.sns.internal.features.data.repository.esign;

import com.ixrevan.sns.internal.features.data.model.esign.SignatureRequest;
import com.ixrevan.sns.internal.features.data.model.esign.SignedDocument;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;

import kotlin.coroutines.Continuation;

public interface EsignRepository {
    Object fetchSignatureStatus(String str, Continuation continuation);

    Object submitSignature(String str, SignatureRequest signatureRequest, Continuation continuation);

    Object uploadSignedDocument(String str, SignedDocument signedDocument, Continuation continuation);

    /**
     * Lets each EsignRepository be created around a chosen ApplicantRepository rather than one
     * fixed instance.
     */
    interface EsignRepositoryFactory {
        EsignRepository create(ApplicantRepository applicantRepository);
    }
}
