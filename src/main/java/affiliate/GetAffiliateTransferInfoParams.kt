package affiliate

/**
 * Параметры запроса для получения информации о трансфере
 */
data class GetAffiliateTransferInfoParams(
    val referralId: String,
    val account: String,
    val amount: String?
)
