/*
 * Stateless questionnaire intent used through its singleton; all instances compare equal, share
 * one fixed hash code and print as Accounts.
 */
package app.questionnaire2;

public final class AccountsIntent implements QuestionnaireIntent {
    public static final AccountsIntent instance = new AccountsIntent();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AccountsIntent;
    }

    @Override
    public int hashCode() {
        return -225119230;
    }

    public String toString() {
        return "Accounts";
    }
}
