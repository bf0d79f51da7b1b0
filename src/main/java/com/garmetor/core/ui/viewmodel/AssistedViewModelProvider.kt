package com.garmetor.core.ui.viewmodel

import kotlin.reflect.KClass
import ru.evlarex.mvi.BaseViewModel

/**
 * A provider of a view model that takes an argument from the screen that asks for it; it goes into
 * the same view model sets as any other provider.
 */
typealias AssistedViewModelProvider = ViewModelProvider

/**
 * Registers [modelClass] under its qualified name, the key the view model store looks it up by;
 * the first parameter the screen passes is handed to [factory].
 */
fun <P, VM : BaseViewModel<*, *, *>> AssistedViewModelProvider(
    modelClass: KClass<VM>,
    factory: (P) -> VM,
): ViewModelProvider = ViewModelProvider(
    key = modelClass.qualifiedName.orEmpty(),
    factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun build(vararg params: Any?): BaseViewModel<*, *, *> = factory(params.first() as P)
    },
)
