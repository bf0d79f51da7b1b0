/*
 * Five account type constants, the last of them named Unknown.
 */
package app.account5;

public enum AccountType {
    Ecn, Classic, Cent, Best, Unknown
}
