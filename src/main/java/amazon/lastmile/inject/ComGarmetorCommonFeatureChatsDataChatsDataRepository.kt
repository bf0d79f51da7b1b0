/*
 * Binds ChatsRepository to ChatsDataRepository through a plain upcast, so the compiler confirms
 * that ChatsDataRepository implements ChatsRepository.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChatsDataRepository::class)
interface ComGarmetorCommonFeatureChatsDataChatsDataRepository {
  @Provides
  fun provideChatsDataRepositoryChatsRepository(chatsDataRepository: ChatsDataRepository): ChatsRepository = chatsDataRepository
}
