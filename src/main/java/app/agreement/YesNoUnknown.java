/*
 * Three-way answer sent as the argument of the selectReason intent.
 */
package app.agreement;

public enum YesNoUnknown{
    Yes,No,Unknown
}
