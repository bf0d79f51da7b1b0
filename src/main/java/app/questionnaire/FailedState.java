/*
 * Questionnaire state that carries a string-resource message, with equality based on that message.
 */
package app.questionnaire;

import resource2.StrRes;

public final class FailedState implements QuestionnaireState {
    public final StrRes message;

    public FailedState(StrRes message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState failedState = (FailedState) obj;
        return this.message.equals(failedState.message);
    }

    @Override
    public final int hashCode() {
        // Derived from the message's value field. A null message throws NullPointerException here,
        // and in equals when the other object is a FailedState.
        return this.message.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
