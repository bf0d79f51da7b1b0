/*
 * Sub-kind of KycField that adds no members and groups field kinds by type.
 */
package app.document;

public interface ChangeField extends KycField {
}
