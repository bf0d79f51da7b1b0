/*
 * Declares document operations as suspending calls taking a Continuation last and returning
 * Object, the result or the suspension marker. DefaultImpls holds static helpers that fill omitted
 * optional upload arguments from a bitmask before calling the interface method. A non-null
 * trailing object argument makes those helpers throw UnsupportedOperationException instead of
 * calling anything.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.MRTDError;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteFieldUpdate;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteFieldValue;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import collections.DefaultDispatchers;
import kotlin.coroutines.Continuation;

public interface ApplicantDocumentSource {
    Object deleteDocument(String str, Continuation continuation);

    Object fetchAttachments(String str, Continuation continuation);

    Object fetchDocument(String str, Continuation continuation);

    Object fetchHistory(String str, Continuation continuation);

    Object fetchPreview(String str, Continuation continuation);

    Object fetchResult(String str, Continuation continuation);

    Object fetchStepStatus(String str, int i, Continuation continuation);

    Object loadStatus(Continuation continuation);

    Object refreshStatus(Continuation continuation);

    Object sendMetadata(String str, Map map, List list, Continuation continuation);

    /**
     * Three strings and then two raw lists.
     */
    Object submitChecks(String str, String str2, String str3, List list, List list2, Continuation continuation);

    Object submitFieldData(String str, String str2, RemoteFieldValue remoteFieldValue, Continuation continuation);

    Object submitFieldUpdate(String str, String str2, RemoteFieldUpdate remoteFieldUpdate, Continuation continuation);

    Object submitMrtdError(String str, String str2, String str3, MRTDError mRTDError, Continuation continuation);

    Object submitScanResult(String str, String str2, String str3, String str4, Continuation continuation);

    Object submitTags(String str, String str2, String str3, List list, Continuation continuation);

    Object uploadBytes(String str, byte[] bArr, Continuation continuation);

    /**
     * The file upload has no progress listener here, unlike
     * ApplicantDataSource.uploadDocumentFile.
     */
    Object uploadDocument(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    Object uploadDocumentStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    /**
     * Static helpers that stand in for omitted arguments; callers pass the receiver explicitly as
     * the first parameter.
     */
    abstract class DefaultImpls {
        /**
         * Mask bit 16 nulls identitySide, bit 32 swaps the map for DefaultDispatchers.emptyMap(),
         * and bit 64 nulls documentType; with a mask of 48 the side becomes null, the map is
         * replaced and documentType is kept.
         */
        public static Object uploadDocument$default(ApplicantDocumentSource applicantDocumentSource, String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            return applicantDocumentSource.uploadDocument(str, str2, file, str3, (i & 16) != 0 ? null : identitySide, (i & 32) != 0 ? DefaultDispatchers.emptyMap() : map, (i & 64) != 0 ? null : documentType, continuation);
        }

        /**
         * Only bit 32 is honoured here, so identitySide and documentType always pass through
         * exactly as given.
         */
        public static Object uploadDocumentStream$default(ApplicantDocumentSource applicantDocumentSource, String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            return applicantDocumentSource.uploadDocumentStream(str, str2, inputStream, str3, identitySide, (i & 32) != 0 ? DefaultDispatchers.emptyMap() : map, documentType, continuation);
        }
    }
}
