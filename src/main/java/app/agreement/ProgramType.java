/*
 * Program kinds carried by ContentViewState; the agreement screen starts on Islamic.
 */
package app.agreement;

public enum ProgramType{
    Islamic, Loyalty
}
