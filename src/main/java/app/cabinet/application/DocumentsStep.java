/*
 * Screen stages; back navigation walks UploadDocuments to Application to Status.
 */
package app.cabinet.application;

public enum DocumentsStep {
    Status,
    Application,
    UploadDocuments
}
