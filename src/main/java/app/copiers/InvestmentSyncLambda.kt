/*
 * Forwards one of three repository-backed flows into a flow collector, and caseIndex chooses which
 * one. invoke never runs a body on its own instance. It builds a fresh InvestmentSyncLambda with
 * the same repository and case index, stores the collector and value in that instance's fields,
 * and starts it through invokeSuspend, which dispatches to collectInvestment, collectPortfolio or
 * collectAccountFilters. Each body reads and clears the two fields, sets label to 1 and hands a
 * flow to the collector, returning the suspended marker when that hand-off suspends. A later
 * resume with label 1 returns Unit, and any label other than 0 or 1 throws.
 */
package app.copiers

import app.deposit.ProfitLossMapper
import androidx.lifecycle.t0_2
import app.trading.MappedFlow2
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import app.lambda.ActionHandler
import trading.SelectByAccountServerQuery
import trading.TrailingStopQueries
import jb0.j1_2
import jb0.z1_2
import app.ralvovo.model.AccountItem
import app.ralvovo.model.TraderPortfolio
import app.flowutil.toFlow

/**
 * Suspend lambda shared by three call sites. It receives a flow collector and a value,
 * and [caseIndex] selects which upstream flow is forwarded into that collector.
 */
class InvestmentSyncLambda(
    continuation: v70.a_2?,
    @JvmField val repository: TradersRepository,
    @JvmField val caseIndex: Int,
) : x70.i_2(3, continuation), e80.l<jb0.j_2, Any?, v70.a_2, Any?> {
    /**
     * State of the body: 0 before the first run, 1 once the flow has been handed over; a resume at
     * 1 ends with Unit and does not build a flow again.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set by invoke on the new instance; each body copies it to a local and nulls the field before
     * the call that may suspend.
     */
    @JvmField
    var flowCollector: jb0.j_2? = null

    /**
     * The value given to invoke, which the chosen body casts to a nullable InvestmentNetworkModel,
     * TraderPortfolio or AccountItem.
     */
    @JvmField
    var capturedValue: Any? = null

    private fun collectInvestment(result: Any?): Any? {
        val suspended = w70.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r70.p_2.a(result)
            return Unit
        }
        r70.p_2.a(result)
        val collector = this.flowCollector
        val model = this.capturedValue as InvestmentNetworkModel?
        val flow: jb0.i_2
        // A null model picks ProfitLossMapper(18, null) instead of the trailing-stop query, so a
        // null value still yields a flow for the collector.
        if (model != null) {
            val queries: TrailingStopQueries = this.repository.database.trailingStopQueries
            // The query takes account and server as strings, so both model fields go through
            // toString first.
            val account = model.account.toString()
            val server = model.server.toString()
            val query = SelectByAccountServerQuery(queries, account, server, ActionHandler(4))
            val queryLambda = t0_2(query, null, 27)
            val queryFlow = j1_2(queryLambda)
            flow = MappedFlow2(queryFlow, 4)
        } else {
            flow = ProfitLossMapper(18, null)
        }
        // The fields are cleared and label is set before the call, so a resume after suspension
        // lands in the label-1 branch above.
        this.flowCollector = null
        this.capturedValue = null
        this.label = 1
        if (jb0.u_2.s(collector, flow, this) === suspended) {
            return suspended
        }
        return Unit
    }

    private fun collectPortfolio(result: Any?): Any? {
        val suspended = w70.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r70.p_2.a(result)
            return Unit
        }
        r70.p_2.a(result)
        val collector = this.flowCollector
        val portfolio = this.capturedValue as TraderPortfolio?
        val overviewFlow: jb0.x_2 = toFlow(this.repository.dispatcher.copiersOverviewState, null)
        this.flowCollector = null
        this.capturedValue = null
        this.label = 1
        jb0.u_2.u(collector)
        // Items from the overview flow pass through two NamesPatchingCopiersOverviewCollector
        // wrappers before reaching the original collector: the outer one is tagged 0 and the inner
        // one 1, and both hold the same portfolio.
        val innerCollector = NamesPatchingCopiersOverviewCollector(collector, portfolio, 1)
        var collectResult: Any? = overviewFlow.collect(NamesPatchingCopiersOverviewCollector(innerCollector, portfolio, 0), this)
        // Any result other than the marker becomes Unit, so the body returns either the marker or
        // Unit.
        if (collectResult !== suspended) {
            collectResult = Unit
        }
        if (collectResult === suspended) {
            return suspended
        }
        return Unit
    }

    private fun collectAccountFilters(result: Any?): Any? {
        val suspended = w70.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r70.p_2.a(result)
            return Unit
        }
        r70.p_2.a(result)
        val collector = this.flowCollector
        val account = this.capturedValue as AccountItem?
        val filtersFlow: z1_2 = this.repository.filtersFlow
        this.flowCollector = null
        this.capturedValue = null
        this.label = 1
        jb0.u_2.u(collector)
        filtersFlow.collect(FiltersPatchingCollector(collector, account, 1), this)
        // The result of collect is not checked; suspension is always reported here.
        return suspended
    }

    /**
     * The new instance gets case 2 for every caseIndex other than 0 or 1. For example, caseIndex 5
     * builds an instance with 2, which runs collectAccountFilters.
     */
    override fun invoke(collector: jb0.j_2, value: Any?, continuation: v70.a_2): Any? {
        return when (this.caseIndex) {
            0 -> {
                val lambda = InvestmentSyncLambda(continuation, this.repository, 0)
                lambda.flowCollector = collector
                lambda.capturedValue = value
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = InvestmentSyncLambda(continuation, this.repository, 1)
                lambda.flowCollector = collector
                lambda.capturedValue = value
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = InvestmentSyncLambda(continuation, this.repository, 2)
                lambda.flowCollector = collector
                lambda.capturedValue = value
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (this.caseIndex) {
            0 -> collectInvestment(result)
            1 -> collectPortfolio(result)
            else -> collectAccountFilters(result)
        }
    }
}
