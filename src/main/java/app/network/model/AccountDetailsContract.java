/*
 * Adds no members to FormHandler; AccountDetails is a type that implements it.
 */
package app.network.model;

import app.form3.FormHandler;

public interface AccountDetailsContract extends FormHandler {
}
