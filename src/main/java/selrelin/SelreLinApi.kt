package selrelin

import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountsResponse
import ed0.f_2

/**
 * Source of the account list that the balance and equity snapshot is built from.
 */
interface SelreLinApi {
    @f_2("v3/accounts/get-list")
    suspend fun fetchAccounts(): SelreLinAccountsResponse
}
