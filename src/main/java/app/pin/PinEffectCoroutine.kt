/*
 * Suspending PinPresenter helpers: one emits false on effects, and the other runs
 * interactor.execute().
 */
package app.pin

suspend fun PinPresenter.handleEffect() {
    effects.emit(false)
}

suspend fun PinPresenter.executeInteractor() {
    interactor.execute()
}
