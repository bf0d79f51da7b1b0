package app.questionnaire2;

/**
 * Marker interface with no members, implemented by AccountsIntent.
 */
public interface QuestionnaireIntent {
}
