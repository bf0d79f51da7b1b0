package affiliate

/**
 * Модель информации о трансфере
 */
data class AffiliateTransferInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?
)
