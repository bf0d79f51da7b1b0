package com.garmetor.core.ui.viewmodel

import kotlin.reflect.KClass
import ru.evlarex.mvi.BaseViewModel

/**
 * The providers that the UI modules bind into their view model sets: each registers [modelClass]
 * under its qualified name, the key the view model store looks it up by, and hands the parameters
 * the screen passes to [factory] in order.
 */
fun <VM : BaseViewModel<*, *, *>> ViewModelProvider(
    modelClass: KClass<VM>,
    factory: () -> VM,
): ViewModelProvider = provider(modelClass) { factory() }

@Suppress("UNCHECKED_CAST")
fun <P, VM : BaseViewModel<*, *, *>> ViewModelProvider(
    modelClass: KClass<VM>,
    factory: (P) -> VM,
): ViewModelProvider = provider(modelClass) { factory(it[0] as P) }

@Suppress("UNCHECKED_CAST")
fun <P1, P2, VM : BaseViewModel<*, *, *>> ViewModelProvider(
    modelClass: KClass<VM>,
    factory: (P1, P2) -> VM,
): ViewModelProvider = provider(modelClass) { factory(it[0] as P1, it[1] as P2) }

@Suppress("UNCHECKED_CAST")
fun <P1, P2, P3, VM : BaseViewModel<*, *, *>> ViewModelProvider(
    modelClass: KClass<VM>,
    factory: (P1, P2, P3) -> VM,
): ViewModelProvider = provider(modelClass) { factory(it[0] as P1, it[1] as P2, it[2] as P3) }

/** The same, with the class taken from the factory's result type. */
inline fun <reified VM : BaseViewModel<*, *, *>> ViewModelProvider(
    noinline factory: () -> VM,
): ViewModelProvider = ViewModelProvider(VM::class, factory)

inline fun <P, reified VM : BaseViewModel<*, *, *>> ViewModelProvider(
    noinline factory: (P) -> VM,
): ViewModelProvider = ViewModelProvider(VM::class, factory)

inline fun <P1, P2, reified VM : BaseViewModel<*, *, *>> ViewModelProvider(
    noinline factory: (P1, P2) -> VM,
): ViewModelProvider = ViewModelProvider(VM::class, factory)

private fun provider(
    modelClass: KClass<*>,
    create: (Array<out Any?>) -> BaseViewModel<*, *, *>,
) = ViewModelProvider(
    key = modelClass.qualifiedName.orEmpty(),
    factory = object : ViewModelProvider.Factory {
        override fun build(vararg params: Any?): BaseViewModel<*, *, *> = create(params)
    },
)
