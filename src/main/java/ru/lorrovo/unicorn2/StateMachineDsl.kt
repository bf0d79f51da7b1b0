package ru.lorrovo.unicorn2

/**
 * Marks the machine builders, so a transition block cannot reach the enclosing machine's builder
 * without naming it.
 */
@DslMarker
annotation class StateMachineDsl
