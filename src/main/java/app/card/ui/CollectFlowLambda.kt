/*
 * Turns a request for one of CardScreenViewModel's streams into a collection. invoke copies the
 * downstream collector and argument into a fresh instance with the same id. invokeSuspend then
 * picks the source by id and hands it to that collector. Id 0 collects the event bus events
 * through a MappingCollector. Ids 1 to 5 build a flow from owner.payment and pass it, with the
 * collector, to jb0.u_2.s; all of them except id 3 are wrapped in a SwitchedFlowCollector first.
 * Before each call the collector and argument fields are cleared and label is set to 1, so a
 * resumed instance only returns Unit.
 */
package app.card.ui

import app.trades.MappingCollector
import app.flowutil.FlowUtilsKt
import app.feature.SwitchedFlowCollector
import mappers.FormStateMapper
import app.flow5.SelectorFlowMapper

/**
 * Flow transform lambda of [CardScreenViewModel]: [id] selects which of the
 * view model's flows is emitted into the downstream collector.
 */
class CollectFlowLambda(
    @JvmField val id: Int,
    @JvmField val owner: CardScreenViewModel,
    completion: v70.a_2?,
) : x70.i_2(3, completion), e80.l {

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: jb0.j_2? = null

    @JvmField
    var argument: Any? = null

    /**
     * Each call runs on a new instance, so the receiver keeps no per-call state. Any id outside 0
     * to 4 becomes 5, so an unknown id ends up on the selector flow branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as jb0.j_2
        val completion = p3 as v70.a_2
        val lambda = when (id) {
            0 -> CollectFlowLambda(0, owner, completion)
            1 -> CollectFlowLambda(1, owner, completion)
            2 -> CollectFlowLambda(2, owner, completion)
            3 -> CollectFlowLambda(3, owner, completion)
            4 -> CollectFlowLambda(4, owner, completion)
            else -> CollectFlowLambda(5, owner, completion)
        }
        lambda.collector = collector
        lambda.argument = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w70.a_2.COROUTINE_SUSPENDED
        // Label 0 means a first run. Label 1 means the started collection has come back, and only
        // Unit is left to return. Any other label is rejected.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r70.p_2.a(result)
            return Unit
        }
        r70.p_2.a(result)
        val collector = this.collector
        if (id == 0) {
            val events = owner.eventBus.events
            // The collector is kept only in the local copy from here on; the field is nulled
            // before the call that may suspend.
            this.collector = null
            argument = null
            label = 1
            jb0.u_2.u(collector)
            events.collect(MappingCollector(collector, 4), this)
            return suspended
        }
        val payment = owner.payment
        val flow: jb0.i_2 = when (id) {
            1 -> SwitchedFlowCollector(payment.statusUpdates, 8)
            2 -> SwitchedFlowCollector(payment.combinedUpdates, 8)
            3 -> payment.listUpdates
            4 -> SwitchedFlowCollector(
                FlowUtilsKt.mapState(payment.formStore.state, FormStateMapper(2, null, 18)),
                8,
            )
            else -> SwitchedFlowCollector(SelectorFlowMapper(payment.formStore.state, 26), 8)
        }
        this.collector = null
        argument = null
        label = 1
        // Only COROUTINE_SUSPENDED is passed up to the caller; any other result means the
        // collection finished inline, and Unit is returned.
        if (jb0.u_2.s(collector, flow, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
