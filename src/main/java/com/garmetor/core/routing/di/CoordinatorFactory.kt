/*
 * Single-method factory that builds a coordinator from a starting state.
 */
package com.garmetor.core.routing.di

import com.garmetor.core.routing.flow.Coordinator

fun interface CoordinatorFactory<State : Any, Result : Any> {
    fun create(initialState: State): Coordinator<State, Result>
}
