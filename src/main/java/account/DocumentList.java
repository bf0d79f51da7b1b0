/*
 * Immutable wrapper around an ArrayList of documents whose equality, hash and text all come from
 * that list.
 */
package account;

import java.util.ArrayList;

public final class DocumentList implements AppContainer {
    public final ArrayList documents;

    public DocumentList(ArrayList documents) {
        this.documents = documents;
    }

    /**
     * Equal when both lists have the same size and equal elements in the same order; documents
     * must be non-null here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentList) {
                DocumentList documentList = (DocumentList) obj;
                if (documents.equals(documentList.documents)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return documents.hashCode();
    }

    public final String toString() {
        return "Documents(documents=" + this.documents + ")";
    }
}
