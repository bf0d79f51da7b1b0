/*
 * Turns the @FormSerializer-qualified set of KSerializer instances into one SerializersModule and
 * adds it to a multibound set of SerializersModule contributions.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.form.data.di.FormDataModule
import com.garmetor.common.feature.form.data.di.FormSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * The inherited method does the building; this override only adds the set contribution and the
 * qualifier on its input.
 */
@Origin(FormDataModule::class)
public interface ComGarmetorCommonFeatureFormDataDiFormDataModule : FormDataModule {
  /**
   * @see formResultSerializersModule
   */
  @Provides
  @IntoSet
  public override fun bindFormResultSerializer(@FormSerializer scopes: Set<KSerializer<*>>):
      SerializersModule = super.bindFormResultSerializer(scopes)
}
