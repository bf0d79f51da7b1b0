/*
 * Provides the chats FileUploadDataSource by handing the ChatsRepository to the default body in
 * ChatFileUploaderModule.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.di.ChatFileUploaderModule
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChatFileUploaderModule::class)
public interface ComGarmetorCommonFeatureChatsRoutingDiChatFileUploaderModule :
  ChatFileUploaderModule {
  @SingleIn(ChatsScope::class)
  @Provides
  public override
      fun bindFileUploaderDataSource(repository: ChatsRepository): FileUploadDataSource = super.bindFileUploaderDataSource(repository)
}
