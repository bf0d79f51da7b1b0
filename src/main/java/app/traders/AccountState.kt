package app.traders

/**
 * State of the traders screen: filters, questionnaire progress and the selected copier account.
 */
data class AccountState(
    val bufferedFilters: Map<*, *>,
    val filters: Map<*, *>,
    val needQuestionnaire: Boolean,
    val questionnaireStep: Int,
    val selectedCopierAccount: String?,
) {
    /**
     * Prints as "State(...)" rather than the class name, listing all five fields including the
     * selected copier account.
     */
    override fun toString(): String =
        "State(bufferedFilters=$bufferedFilters, filters=$filters, needQuestionnaire=$needQuestionnaire, " +
            "questionnaireStep=$questionnaireStep, selectedCopierAccount=$selectedCopierAccount)"
}
