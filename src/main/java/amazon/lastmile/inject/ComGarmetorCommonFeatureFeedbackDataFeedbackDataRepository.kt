/*
 * Binds the FeedbackRepository interface to FeedbackDataRepository, so callers get the injected
 * implementation under the interface type.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.feedback.data.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = FeedbackDataRepository::class)
public interface ComGarmetorCommonFeatureFeedbackDataFeedbackDataRepository {
  @Provides
  public
      /**
       * There is no scope annotation, so the object's lifetime is whatever the binding for
       * FeedbackDataRepository itself gives it.
       */
      fun provideFeedbackDataRepositoryFeedbackRepository(feedbackDataRepository: FeedbackDataRepository):
      FeedbackRepository = feedbackDataRepository
}
