/*
 * Declares suspending remote applicant calls, most of which take no applicant identifier and so
 * act on the applicant the implementation is bound to. Each returns Object under the Continuation
 * convention, the result or the suspension marker. DefaultImpls fills omitted uploadFile arguments
 * from a bitmask, and rejects a non-null trailing argument with UnsupportedOperationException.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.ProfileData;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteConsent;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteQuestionnaire;
import com.ixrevan.sns.internal.features.data.model.esign.SignatureRequest;
import com.ixrevan.sns.internal.features.data.model.esign.SignedDocument;
import com.ixrevan.sns.internal.features.data.utils.FileRequestBody;

import java.io.File;
import java.util.Map;

import collections.DefaultDispatchers;
import kotlin.coroutines.Continuation;

public interface ApplicantRemoteDataSource {
    Object clearApplicant(Continuation continuation);

    Object fetchApplicantData(Continuation continuation);

    Object fetchApplicantStatus(String str, Continuation continuation);

    Object fetchFlowData(Continuation continuation);

    Object fetchReviewResult(Continuation continuation);

    /**
     * Steps are addressed by int here, while the string-keyed sources use a string id plus an int.
     */
    Object fetchStepById(int i, Continuation continuation);

    Object removeStep(int i, Continuation continuation);

    Object submitConsent(RemoteConsent remoteConsent, Continuation continuation);

    /**
     * Declares SNSException.Unknown, as submitQuestionnaire does, so Java callers see this failure
     * in the signature.
     */
    Object submitField(String str, String str2, Continuation continuation) throws SNSException.Unknown;

    Object submitProfile(ProfileData profileData, Continuation continuation);

    Object submitQuestionnaire(RemoteQuestionnaire remoteQuestionnaire, Continuation continuation) throws SNSException.Unknown;

    Object submitSignature(SignatureRequest signatureRequest, Continuation continuation);

    Object submitSignedDocument(SignedDocument signedDocument, Continuation continuation);

    /**
     * The progress listener has no default, so a caller supplies it or passes null explicitly.
     */
    Object uploadFile(String str, File file, String str2, IdentitySide identitySide, Map map, DocumentType documentType, FileRequestBody.ProgressListener progressListener, Continuation continuation);

    abstract class DefaultImpls {
        /**
         * Mask bit 8 nulls identitySide, bit 16 swaps the map for DefaultDispatchers.emptyMap(),
         * and bit 32 nulls documentType; with a mask of 24 the side is null and the map replaced
         * while documentType and progressListener pass through unchanged.
         */
        public static Object uploadFile$default(ApplicantRemoteDataSource applicantRemoteDataSource, String str, File file, String str2, IdentitySide identitySide, Map map, DocumentType documentType, FileRequestBody.ProgressListener progressListener, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            return applicantRemoteDataSource.uploadFile(str, file, str2, (i & 8) != 0 ? null : identitySide, (i & 16) != 0 ? DefaultDispatchers.emptyMap() : map, (i & 32) != 0 ? null : documentType, progressListener, continuation);
        }
    }
}
