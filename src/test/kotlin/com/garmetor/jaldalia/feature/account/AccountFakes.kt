package com.garmetor.jaldalia.feature.account

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlinx.coroutines.flow.emptyFlow
import ru.evlarex.resources.strRef

/**
 * An interface whose members answer from [answers] by name; any other flow is empty, any other
 * call does nothing. Each call's name is added to [calls].
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> fake(vararg answers: Pair<String, Any>, calls: MutableList<String> = mutableListOf()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name
        val answer = answers.toMap()[method.name]
        val continuation = args?.lastOrNull() as? Continuation<Any?>
        if (answer != null && continuation != null) {
            // A suspending call answers later, from the caller's dispatcher, as a server would.
            CoroutineScope(continuation.context).launch { continuation.resume(answer) }
            COROUTINE_SUSPENDED
        } else {
            answer ?: if (method.returnType.name == "kotlinx.coroutines.flow.Flow") emptyFlow<Any>() else null
        }
    } as T

fun account(login: String, kind: Account.Kind, isHidden: Boolean = false) = Account(
    AccountId("2", login), strRef(login), null, null, null, null, kind, Account.Platform.MetaTrader,
    Account.Mode.Real, setOf(Account.Action.TraderCheck), Currency.USD, null, BigDecimal.ONE, null, null, null,
    isPrimary = false, isHidden = isHidden, phonePassword = null, investor = null, contest = null,
    registrationDate = null, wasTrader = false, wasTraderOnAnotherAccount = false, readOnly = false,
    isCent = false, avatarUrl = null, avatarName = null, isTrader = false,
)
