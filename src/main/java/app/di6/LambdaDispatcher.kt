/*
 * Implements a one-argument function whose behaviour is fixed at construction by kind. Each branch
 * casts the captured context and the argument to the types it expects, then builds its result from
 * them. The branches build a trade screen, collect annotation metadata from a class by reflection,
 * or replace one state object in a list. Others create a flow, a deprecation annotation or a
 * package view, run a type-parameter check, or pick a profit or loss colour. A kind that does not
 * match its context or argument types fails with a ClassCastException at the first cast.
 */
package app.di6

import account.model.Balance
import annotations.AnnotationList
import annotations.DeprecatedAnnotations
import annotations.EmptyAnnotations
import app.zalmevik.state.CopyingLimitsAction
import app.zalmevik.state.CopyingList
import app.zalmevik.state.FullscreenChartState
import app.zalmevik.state.ProfileSettingsState
import app.zalmevik.state.QuickCopying
import app.zalmevik.state.StartCopying
import app.zalmevik.state.TradersFilterState
import app.zalmevik.state.QuateVelState
import app.trade.ui.TradeScreen
import app.trades.CollectingFlow
import app.trades.TradesViewModel
import app.ui.theme.ThemeColors
import binary.MemberKey
import binary.Metadata
import builtins.BuiltInsCustomizer
import cache.classkey.AnnotationResource
import cache.classkey.ClassResource
import cache.model.Symbol
import classutil.classId
import classutil.getDescriptor
import com.google.android.gms.internal.measurement.e4_2
import declarations.TypeParameter
import java.math.BigDecimal
import java.util.Collections
import modules.LazyTypeHolder
import modules.ModuleImpl
import modules.PackageView
import modules.ScopeOwner
import names.JvmNames
import names.MemberName
import names.QualifiedName
import reflection.AnnotationStructure
import app.ui2.ComponentContainer
import types.ConcreteType
import types.ResolvedType
import types.TypeChecks

// Runs one of several lambda bodies, selected by kind, over the captured context.
class LambdaDispatcher(
    val kind: Int,
    val context: Any,
) : (Any?) -> Any? {
    /**
     * Kinds 0 to 14 each have their own branch. Every other kind, negative ones included, falls
     * through to the Balance colour branch. Kind 12 ignores p1.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val symbol = (p1 as Symbol).value
                val entry = context as CacheEntry
                val screenState = entry.screenState()
                val component = entry.component
                // The screen receives, in this order, the symbol's value, the entry's screen
                // state, the application's bottom bar controller and the component's trades
                // repository.
                TradeScreen(
                    symbol,
                    screenState,
                    component.base.application.bottomBarController(),
                    component.tradesRepository(),
                )
            }
            1 -> {
                val container = context as ComponentContainer
                val instance = p1 as ClassResource
                // properties and typeAliases are handed to nothing before Metadata, so they reach
                // it empty. functions is shared with context1 just below.
                val functions = HashMap<Any, Any>()
                val properties = HashMap<Any, Any>()
                val typeAliases = HashMap<Any, Any>()
                val context1 = e4_2()
                context1.a = container
                context1.b = functions
                val clazz = instance.type
                for (method in clazz.declaredMethods) {
                    val methodName = MemberName.of(method.getName())
                    // The descriptor is the parameter descriptors joined inside parentheses,
                    // followed by the return descriptor. For example, parameter descriptors d1 and
                    // d2 with return descriptor r give "(d1d2)r".
                    val methodDesc =
                        method.getParameterTypes().joinToString(separator = "", prefix = "(", postfix = ")") { it.getDescriptor() }
                    val methodContext =
                        context1.t(methodName, "$methodDesc${method.getReturnType().getDescriptor()}")
                    method.getDeclaredAnnotations().forEach { AnnotationStructure.processAnnotation(methodContext, it) }
                    // Parameter annotations are matched by parameter position. When
                    // parameterAnnotation returns null, argument processing is skipped for that
                    // annotation.
                    method.getParameterAnnotations().forEachIndexed { index, annotations ->
                        annotations.forEach { annotation ->
                            val annType = annotation.annotationClass.java
                            methodContext.parameterAnnotation(index, annType.classId(), AnnotationResource(annotation))
                                ?.let { AnnotationStructure.processArguments(it, annotation, annType) }
                        }
                    }
                    // finish runs once per method, after all of that method's annotations and
                    // parameter annotations have been passed to methodContext.
                    methodContext.finish()
                }
                for (constructor in clazz.declaredConstructors) {
                    val constructorName = JvmNames.CONSTRUCTOR_NAME
                    val constructorDesc =
                        constructor.getParameterTypes().joinToString(separator = "", prefix = "(", postfix = ")") { it.getDescriptor() }
                    val methodContext =
                        context1.t(constructorName, "${constructorDesc}V")
                    constructor.getDeclaredAnnotations().forEach { AnnotationStructure.processAnnotation(methodContext, it) }
                    val parameterAnnotations = constructor.getParameterAnnotations()
                    // An empty annotation array skips the loop entirely, so no offset is computed
                    // for it.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Implicit constructor parameters carry no annotation entries, so indices are shifted.
                        val parameterOffset = constructor.getParameterTypes().size - parameterAnnotations.size
                        parameterAnnotations.forEachIndexed { index1, annotations ->
                            annotations.forEach { annotation ->
                                val annType = annotation.annotationClass.java
                                // With 3 parameter types and 2 annotation arrays the offset is 1,
                                // so annotations at reflected index 0 are recorded at index 1.
                                methodContext.parameterAnnotation(index1 + parameterOffset, annType.classId(), AnnotationResource(annotation))
                                    ?.let { AnnotationStructure.processArguments(it, annotation, annType) }
                            }
                        }
                    }
                    methodContext.finish()
                }
                for (field in clazz.declaredFields) {
                    val fieldName = MemberName.of(field.getName())
                    val fieldDesc = field.type.getDescriptor()
                    // Fields are keyed as name#descriptor; for example, field count with
                    // descriptor d gives count#d.
                    val fieldSignature = MemberKey(fieldName.asText() + "#" + fieldDesc)
                    val annotations = ArrayList<Any>()
                    // loadAnnotation receives the annotations list. A non-null return also has its
                    // arguments filled from the reflected annotation.
                    for (annotation in field.getDeclaredAnnotations()) {
                        val annType = annotation.annotationClass.java
                        val annClassId = annType.classId()
                        val source = AnnotationResource(annotation)
                        (context1.a as ComponentContainer).loadAnnotation(annClassId, source, annotations)
                            ?.let { AnnotationStructure.processArguments(it, annotation, annType) }
                    }
                    // context1.b holds the functions map, so field annotation lists are stored
                    // there. A field gets an entry only if at least one annotation was collected
                    // for it.
                    if (annotations.isNotEmpty()) {
                        (context1.b as HashMap<Any, Any>)[fieldSignature] = annotations
                    }
                }
                Metadata(
                    functions = functions,
                    properties = properties,
                    typeAliases = typeAliases,
                )
            }
            2 -> {
                // Drops every element whose runtime class is exactly ProfileSettingsState and
                // appends state, so [a, oldSettings, b] becomes [a, b, state]. Subclass instances
                // are kept, and a null element throws at !!. Kinds 3 to 9 do the same for their
                // own state types.
                val state = context as ProfileSettingsState
                (p1 as List<*>).filterNot { it!!.javaClass == ProfileSettingsState::class.java } + state
            }
            3 -> {
                val state = context as CopyingList
                (p1 as List<*>).filterNot { it!!.javaClass == CopyingList::class.java } + state
            }
            4 -> {
                val state = context as FullscreenChartState
                (p1 as List<*>).filterNot { it!!.javaClass == FullscreenChartState::class.java } + state
            }
            5 -> {
                val state = context as StartCopying
                (p1 as List<*>).filterNot { it!!.javaClass == StartCopying::class.java } + state
            }
            6 -> {
                val state = context as CopyingLimitsAction
                (p1 as List<*>).filterNot { it!!.javaClass == CopyingLimitsAction::class.java } + state
            }
            7 -> {
                val state = context as QuateVelState
                (p1 as List<*>).filterNot { it!!.javaClass == QuateVelState::class.java } + state
            }
            8 -> {
                val state = context as TradersFilterState
                (p1 as List<*>).filterNot { it!!.javaClass == TradersFilterState::class.java } + state
            }
            9 -> {
                val state = context as QuickCopying
                (p1 as List<*>).filterNot { it!!.javaClass == QuickCopying::class.java } + state
            }
            10 -> {
                // The symbol's value both selects the observed order stream and is passed on to
                // CollectingFlow.
                val value = (p1 as Symbol).value
                CollectingFlow((context as TradesViewModel).orderRepository.observe(value), value, 0)
            }
            11 -> {
                val customizer = context as BuiltInsCustomizer
                val pair = p1 as Pair<*, *>
                // For the pair ("sort", "sorted"), the message names 'sort()' and points to
                // 'sorted()', and the replacement expression is "sorted()".
                val name = pair.first as String
                val replacement = pair.second as String
                val list = Collections.singletonList(
                    DeprecatedAnnotations.create(
                        customizer.module.builtIns(),
                        "'$name()' member of List is redundant in Kotlin and might be removed soon. Please use '$replacement()' stdlib extension instead",
                        "$replacement()",
                        "HIDDEN",
                    )
                )
                // The singleton list holds exactly one element, so this yields an AnnotationList
                // wrapping the deprecation annotation.
                if (list.isEmpty()) EmptyAnnotations.INSTANCE else AnnotationList(0, list)
            }
            // Runs the holder source's compute again on every call, and the result must be a
            // ConcreteType.
            12 -> (context as LazyTypeHolder).source.compute.invoke() as ConcreteType
            13 -> {
                val owner = context as ScopeOwner
                val type = p1 as ResolvedType
                // Error types return false without their constructor being queried. Otherwise the
                // result is true only for a TypeParameter classifier whose owner differs from the
                // captured ScopeOwner.
                if (!TypeChecks.isError(type)) {
                    val classifier = type.typeConstructor().classifier()
                    classifier is TypeParameter && classifier.owner() != owner
                } else {
                    false
                }
            }
            14 -> {
                val module = context as ModuleImpl
                // Each call creates a new PackageView for the given name, which shares the
                // module's storage.
                PackageView(module, p1 as QualifiedName, module.storage)
            }
            else -> {
                val colors = p1 as ThemeColors
                // The >= comparison uses compareTo, so zero at any scale picks profitColor, while
                // -0.01 picks lossColor.
                if ((context as Balance).profit >= BigDecimal.ZERO) colors.profitColor else colors.lossColor
            }
        }
    }
}
