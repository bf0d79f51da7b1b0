/*
 * Turns an edit-credential response into a result holding up to two requirements, verification and
 * documents, together with the contact type. The verification flag yields VerificationRequirement
 * only when it is true, and the needed-document list is matched against a fixed list of change
 * fields.
 */
package app.credentials;

import com.garmetor.common.feature.profile.data.entity.EditCredentialRequirements;

import app.document.ChangeEmail;
import app.document.ChangeField;
import app.document.ChangePhoneNumber;
import app.document.ChangePhoneNumberContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import s70.s_2;

import account.ContactType;
import account.CredentialRequirement;
import account.DocumentList;
import account.SubmitEditCredentialResult;
import account.VerificationRequirement;

public abstract class CredentialRequirementsMapper {

    /**
     * Fixed order of the change fields; the documents requirement keeps this order however
     * needDocs is ordered, and duplicates in needDocs add nothing.
     */
    public static final List<ChangeField> filters = Arrays.asList(
            new ChangeField[]{new ChangeEmail(), new ChangePhoneNumber(), new ChangePhoneNumberContract()}
    );

    public static final SubmitEditCredentialResult mapToCredentialRequirements(EditCredentialRequirements requirements, ContactType contactType) {

        //verificationRequirement
        VerificationRequirement verificationRequirement = null;
        final var needVerification = requirements.needVerification;
        // A false flag and a missing flag both leave the verification requirement null.
        if (needVerification != null) {
            verificationRequirement = needVerification ? VerificationRequirement.INSTANCE : null;
        }

        //documentsRequirement

        DocumentList documentsRequirement = null;
        final List needDocs = requirements.needDocs;
        if (needDocs != null) {
            // An empty list is treated like a missing one, so no documents requirement is created.
            final var filteredNeedDocs = needDocs.isEmpty() ? null : needDocs;
            if (filteredNeedDocs != null) {
                final Iterable documentTypes = (Iterable) filters;
                final Collection matching = new ArrayList();

                for (final Object element : documentTypes) {
                    // A field is kept when needDocs contains its value; for example, needDocs
                    // holding only ChangePhoneNumber's value gives [ChangePhoneNumber], and a list
                    // matching none still gives a DocumentList with an empty list rather than
                    // null.
                    if (filteredNeedDocs.contains(((ChangeField) element).getValue())) {
                        matching.add(element);
                    }
                }

                final List filteredChipIds = (List) matching;
                documentsRequirement = new DocumentList(filteredChipIds);
            }
        }


        // Either entry may still be null at this point.
        final var requirementsList = s_2.o(new CredentialRequirement[]{verificationRequirement, documentsRequirement});
        return new SubmitEditCredentialResult(requirementsList, contactType);
    }
}
