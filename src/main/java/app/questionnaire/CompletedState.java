/*
 * Questionnaire state for an application already sent. It holds the formatted application date, a
 * message resource and whether resending is allowed, and compares equal only when all three match.
 */
package app.questionnaire;

import app.compose.util.ComposeUtils;
import resource2.Res;

public final class CompletedState implements QuestionnaireState {
    public final String applicationDate;
    public final Res message;
    public final boolean resendAvailable;

    public CompletedState(String applicationDate, Res message, boolean resendAvailable) {
        this.applicationDate = applicationDate;
        this.message = message;
        this.resendAvailable = resendAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState completedState = (CompletedState) obj;
        // applicationDate and message are compared with equals, so a null applicationDate or
        // message throws NullPointerException.
        return this.applicationDate.equals(completedState.applicationDate) && this.message.equals(completedState.message) && this.resendAvailable == completedState.resendAvailable;
    }

    @Override
    public final int hashCode() {
        int messageHash = this.message.hashCode();
        // Folds in the fields in order: (applicationDate * 31 + message) * 31, plus 1231 for true
        // or 1237 for false, the same values Boolean.hashCode gives.
        return (messageHash + (this.applicationDate.hashCode() * 31)) * 31 + (this.resendAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder label = new StringBuilder("Completed(applicationDate=").append(this.applicationDate).append(", message=").append(this.message).append(", resendAvailable=");
        return ComposeUtils.appendBooleanAndString(label, this.resendAvailable, ")");
    }
}
