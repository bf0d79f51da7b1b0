/*
 * Three states an account can be in: active, detached or locked.
 */
package app.ralvovo.model;

public enum AccountState {
    Active,
    Detached,
    Locked
}
