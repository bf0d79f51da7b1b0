/*
 * KycField kind that also exposes a string identifier through getId.
 */
package app.document;

public interface IdentifiedField extends KycField {
    String getId();
}
