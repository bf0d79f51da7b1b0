/*
 * Two-value enum marking something as either active or inactive.
 */
package account.model;

public enum ActiveState {
    Active, Inactive;

}
