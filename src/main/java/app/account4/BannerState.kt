/*
 * Immutable snapshot of banner display state: the selected balance bucket, two hide flags, and the
 * buckets whose mode banners were already handled.
 */
package app.account4

import account.model.AssetBucket

data class BannerState(
    val balanceMode: AssetBucket,
    val tradingActivationBannerHidden: Boolean,
    val cTraderBannerHidden: Boolean,
    val handledModeBanners: Set<AssetBucket>
) {
    /**
     * The output is labelled "State" rather than the class name.
     */
    override fun toString(): String =
        "State(balanceMode=$balanceMode, tradingActivationBannerHidden=$tradingActivationBannerHidden, " +
            "cTraderBannerHidden=$cTraderBannerHidden, handledModeBanners=$handledModeBanners)"
}
