/*
 * Context holding only a ContentLoadStatus; it prints as Questionnaire(status=...).
 */
package app.account.flow

import account.ContentLoadStatus

data class QuestionnaireStatusRoute(val status: ContentLoadStatus) : Context {
    override fun toString(): String {
        return "Questionnaire(status=$status)"
    }
}
