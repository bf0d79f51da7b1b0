/*
 * Declares applicant reads, writes and file uploads as suspending operations. Every method except
 * observeApplicant takes a Continuation last and returns Object, which under the Kotlin coroutine
 * convention is either the result or the suspension marker. observeApplicant instead returns a
 * Flow for a given ApplicantFlow, so callers collect updates rather than await one value. String
 * identifiers come first in most signatures, and the upload methods carry optional side, metadata
 * map and document type arguments.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.core.domain.ApplicantFlow;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantData;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.ProfileData;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteConsent;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteFieldUpdate;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteFieldValue;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteQuestionnaire;
import com.ixrevan.sns.internal.features.data.utils.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ApplicantDataSource {
    Object loadApplicant(Continuation continuation);

    /**
     * The only non-suspending member; the Flow is cold or hot as the implementation decides, and
     * each collector receives its emissions.
     */
    Flow observeApplicant(ApplicantFlow applicantFlow);

    Object refreshApplicant(Continuation continuation);

    Object resetApplicant(String str, Continuation continuation);

    /**
     * Two separate lists follow three strings; their order must match the implementation's
     * expectation, since both are raw List types.
     */
    Object sendAnswers(String str, String str2, String str3, List list, List list2, Continuation continuation);

    Object sendApplicantData(ApplicantData applicantData, Continuation continuation);

    /**
     * Same leading strings as sendAnswers, with an extra string placed between the two lists.
     */
    Object sendApplicantForm(String str, String str2, String str3, List list, String str4, List list2, Continuation continuation);

    Object sendConsent(String str, RemoteConsent remoteConsent, Continuation continuation);

    Object updateConsent(String str, RemoteConsent remoteConsent, Continuation continuation);

    Object sendFieldUpdate(String str, String str2, RemoteFieldUpdate remoteFieldUpdate, Continuation continuation);

    Object sendFieldValue(String str, String str2, RemoteFieldValue remoteFieldValue, Continuation continuation);

    /**
     * Same signature as ApplicantDocumentSource.sendMetadata, so one implementation can back both
     * interfaces.
     */
    Object sendMetadata(String str, Map map, List list, Continuation continuation);

    Object sendProfileData(ProfileData profileData, Continuation continuation);

    Object sendQuestionnaire(String str, RemoteQuestionnaire remoteQuestionnaire, Continuation continuation);

    Object sendTextField(String str, String str2, String str3, Continuation continuation);

    Object updateQuestionnaire(String str, RemoteQuestionnaire remoteQuestionnaire, Continuation continuation);

    Object updateStatus(String str, int i, Continuation continuation);

    Object updateTextField(String str, String str2, String str3, Continuation continuation);

    Object uploadBytes(String str, byte[] bArr, Continuation continuation);

    /**
     * Takes a ProgressListener, so callers can observe byte progress for file uploads.
     */
    Object uploadDocumentFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, FileRequestBody.ProgressListener progressListener, Continuation continuation);

    /**
     * Identical parameter list to uploadDocumentFile, so callers switch between the two without
     * reshaping arguments.
     */
    Object updateDocumentFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, FileRequestBody.ProgressListener progressListener, Continuation continuation);

    /**
     * The stream variant has no progress listener, so no upload progress is reported for it.
     */
    Object uploadDocumentStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    Object removeItem(String str, int i, Continuation continuation);

    Object fetchApplicant(String str, Continuation continuation);

    Object fetchDocuments(String str, Continuation continuation);

    Object fetchFlow(String str, Continuation continuation);

    Object fetchReport(String str, Continuation continuation);

    Object fetchResource(String str, String str2, Continuation continuation);

    Object fetchStatus(String str, Continuation continuation);

    Object fetchSteps(String str, Continuation continuation);

    Object fetchTasks(String str, Continuation continuation);

    /**
     * The only member declaring a checked IOException, so Java callers must catch or rethrow it.
     */
    Object readStep(String str, int i, Continuation continuation) throws IOException;
}
