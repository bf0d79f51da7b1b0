/*
 * Field kind identified by the string that getValue returns.
 */
package app.document;

public interface KycField {

    String getValue();

}
