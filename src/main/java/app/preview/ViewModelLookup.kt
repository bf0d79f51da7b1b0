package app.preview

import app.component.ChildContext
import app.locale.select.LocaleSelectionModule
import app.root.RootComponent

// Creates the child for a configuration, resolving its view model from the registry by class name.
internal class ViewModelLookup(
  private val component: RootComponent
) : (PreviewConfig, ChildContext) -> ChangeLocale {

  /**
   * Each configuration yields a ChangeLocale whose view model comes from the component's registry.
   */
  override fun invoke(
    config: PreviewConfig,
    context: ChildContext
  ): ChangeLocale =
    when (config) {
      PreviewConfig.LocaleSelection -> {
        val name = LocaleSelectionModule::class.qualifiedName ?: ""
        // If several entries share the name, the first one wins.
        val entry = component.registry.entries().firstOrNull { it.key == name }
        // A missing entry, a null factory or a product of another type all end in
        // IllegalStateException.
        val viewModel = entry?.factory?.create() as? LocaleSelectionModule
          ?: throw IllegalStateException("ViewModel $name is not registered")
        ChangeLocale(viewModel)
      }
    }
}
