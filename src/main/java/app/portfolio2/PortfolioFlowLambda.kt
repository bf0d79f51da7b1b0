/*
 * Builds the flows for a trader screen from a TraderState, using one suspending three-argument
 * lambda whose kind selects among four bodies. invoke takes a collector, a value and a
 * continuation, copies them into a fresh instance of the same kind, and runs invokeSuspend, which
 * emits one flow into that collector. Kind 0 forwards the first section's input, and kind 2
 * combines one flow per step result in a list. Kind 1 transforms the third section's state and
 * hands it to a kind 3 lambda, which picks the second input alone or together with the third.
 * label, collector and value are the per-call state that invokeSuspend reads and clears.
 */
package app.portfolio2

import app.document.ChangeEmail
import app.document.ChangePhoneNumber
import app.document.ChangePhoneNumberContract
import app.document.FlowStepResult
import collectionutil.CollectionSizes
import app.cabinet.amount.ArrayFlow
import combine.CombineLambda
import common.FlowSources
import continuations.ContinuationRef
import coroutines.SuspendingLambda
import filters.TransformLambda
import flowinternal.CombineHelpers
import flowops.FlowTransforms
import flows.BlockFlow
import flows.Collector
import flows.FlowSource
import flows.Flows
import functions.ComposableContent
import intrinsics.SuspendState
import java.util.Arrays
import results.ResultChecks
import steps.StepLambda

/**
 * invoke maps any kind other than 0, 1 or 2 to 3, and invokeSuspend treats any such kind as the
 * Boolean-driven branch; args is passed unchanged to every instance this one creates.
 */
class PortfolioFlowLambda(
    val kind: Int,
    completion: ContinuationRef?,
    val args: TraderState,
) : SuspendingLambda(3, completion), ComposableContent {
    /**
     * Resume point: 0 before the body runs, 1 once emitAll or combine has been started; any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0
    /**
     * Set by invoke just before invokeSuspend; each body reads them into locals and then nulls
     * them, so the instance no longer holds them while it is suspended.
     */
    var collector: Collector? = null
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val flowCollector = p1 as Collector?
        val completion = p3 as ContinuationRef?
        return when (kind) {
            0 -> {
                // A new instance per call keeps label, collector and value separate, so the same
                // lambda can be invoked again while an earlier call is still suspended.
                val lambda = PortfolioFlowLambda(0, completion, args)
                lambda.collector = flowCollector
                lambda.value = p2
                lambda.invokeSuspend(Unit)
            }

            1 -> {
                val lambda = PortfolioFlowLambda(1, completion, args)
                lambda.collector = flowCollector
                lambda.value = p2
                lambda.invokeSuspend(Unit)
            }

            2 -> {
                val lambda = PortfolioFlowLambda(2, completion, args)
                lambda.collector = flowCollector
                lambda.value = p2
                lambda.invokeSuspend(Unit)
            }

            else -> {
                val lambda = PortfolioFlowLambda(3, completion, args)
                lambda.collector = flowCollector
                lambda.value = p2
                lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Every branch has the same shape: on label 0 it rethrows a failed result, builds a flow, sets
     * label to 1 and emits. If emitting suspends it returns the suspended marker, and the later
     * resume with label 1 only rethrows a failure and returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val traderState = args
        when (kind) {
            0 -> {
                val currentCollector = collector
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = FlowSources.observe(traderState.first.input.value, false)
                    collector = null
                    value = null
                    // label must be 1 before emitting starts, so that a resume after suspension
                    // takes the label 1 path instead of building the flow again.
                    label = 1
                    if (Flows.emitAll(currentCollector, flow, this) === suspended) return suspended
                }
                return Unit
            }

            1 -> {
                val currentCollector = collector
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The third section's state passes through TransformLambda, and the result
                    // goes to transformLatest together with a kind 3 instance built without a
                    // continuation; kind 3 expects the value it is invoked with to be a Boolean.
                    val flow = Flows.transformLatest(
                        FlowTransforms.transform(traderState.third.state, TransformLambda(2, null, 24)),
                        PortfolioFlowLambda(3, null, traderState),
                    )
                    collector = null
                    value = null
                    label = 1
                    if (Flows.emitAll(currentCollector, flow, this) === suspended) return suspended
                }
                return Unit
            }

            2 -> {
                val currentCollector = collector
                val currentValue = value
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // value must be a List of FlowStepResult. A ChangeEmail, ChangePhoneNumber or
                    // ChangePhoneNumberContract entry targets the first, second or third section's
                    // state, and any other subtype throws NoWhenBranchMatchedException. Example:
                    // [ChangeEmail, ChangePhoneNumberContract] yields two BlockFlows, over
                    // first.state and then third.state, in list order.
                    val results = currentValue as List<*>
                    val flows = ArrayList<FlowSource>(CollectionSizes.sizeOrDefault(results, 10))
                    for (entry in results) {
                        val stepResult = entry as FlowStepResult
                        val target = when (stepResult) {
                            is ChangeEmail -> traderState.first.state
                            is ChangePhoneNumber -> traderState.second.state
                            is ChangePhoneNumberContract -> traderState.third.state
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val block = StepLambda(target, null, stepResult, 25)
                        flows.add(BlockFlow(block))
                    }
                    val flowArray = flows.toTypedArray()
                    val flowCopy = Arrays.copyOf(flowArray, flowArray.size)
                    collector = null
                    value = null
                    label = 1
                    Flows.ensureActive(currentCollector)
                    val factory = ArrayFactory(flowCopy, 1)
                    // Combines the block flows with CombineLambda, passing the copied array both
                    // inside ArrayFactory and directly; any result other than the suspended marker
                    // is treated as completion and becomes Unit.
                    var combined = CombineHelpers.combine(CombineLambda(3, null, 12), currentCollector, factory, this, flowCopy)
                    if (combined !== SuspendState.COROUTINE_SUSPENDED) {
                        combined = Unit
                    }
                    if ((if (combined !== SuspendState.COROUTINE_SUSPENDED) Unit else combined) === suspended) return suspended
                }
                return Unit
            }

            else -> {
                val second = traderState.second
                val currentCollector = collector
                val currentValue = value
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // value must be a Boolean. True emits from an ArrayFlow over the second and
                    // third sections' inputs; false emits from the second section's input only.
                    val flow: FlowSource = if (currentValue as Boolean) {
                        val sources = arrayOf<FlowSource>(
                            FlowSources.observe(second.input.value, false),
                            FlowSources.observe(traderState.third.input.value, false),
                        )
                        ArrayFlow(sources, 9)
                    } else {
                        FlowSources.observe(second.input.value, false)
                    }
                    collector = null
                    value = null
                    label = 1
                    if (Flows.emitAll(currentCollector, flow, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
