/*
 * Immutable holder for a name, a SnackbarContent kind, a description and an AccountModePresenter;
 * the constructor stores each one unchecked in a public final field, so nulls pass through.
 */
package app.feedback2;

import app.flow.transform.AccountModePresenter;

public final class ContentHolder {
    public final String name;
    public final SnackbarContent kind;
    public final String description;
    public final AccountModePresenter content;

    public ContentHolder(String str, SnackbarContent snackbarContent, String description, AccountModePresenter accountModePresenter) {
        this.name = str;
        this.kind = snackbarContent;
        this.description = description;
        this.content = accountModePresenter;
    }
}
