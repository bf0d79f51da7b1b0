/*
 * Two attachment formats: an image or a PDF.
 */
package app.document;

public enum AttachmentType {
    Image,
    Pdf
}
