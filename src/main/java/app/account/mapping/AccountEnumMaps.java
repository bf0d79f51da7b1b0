/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package app.account.mapping;

public abstract class AccountEnumMaps {}
