/*
 * Implements EsignRepository by forwarding all three calls unchanged, continuation included, to
 * ApplicantRepository. Results, suspension and errors therefore come straight from that
 * repository, and this class keeps no state of its own beyond the reference.
 */
package com.ixrevan.sns.internal.features.data.repository.esign;

import com.ixrevan.sns.internal.features.data.model.esign.SignatureRequest;
import com.ixrevan.sns.internal.features.data.model.esign.SignedDocument;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;

import kotlin.coroutines.Continuation;

public final class EsignRepositoryImpl implements EsignRepository {

    /**
     * Supplied once at construction and used by every method.
     */
    public final ApplicantRepository repository;

    public EsignRepositoryImpl(ApplicantRepository applicantRepository) {
        this.repository = applicantRepository;
    }

    @Override
    public Object uploadSignedDocument(String str, SignedDocument signedDocument, Continuation continuation) {
        // Returning the delegate's Object as-is keeps its suspension marker intact for the
        // caller's coroutine.
        return this.repository.uploadSignedDocument(str, signedDocument, continuation);
    }

    @Override
    public Object fetchSignatureStatus(String str, Continuation continuation) {
        return this.repository.fetchSignatureStatus(str, continuation);
    }

    @Override
    public Object submitSignature(String str, SignatureRequest signatureRequest, Continuation continuation) {
        return this.repository.submitSignature(str, signatureRequest, continuation);
    }
}
