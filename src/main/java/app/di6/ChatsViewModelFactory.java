/*
 * Builds chat and attachment view models from two arguments, dispatching on a kind fixed at
 * construction. Kind 0 makes a ChatRoomViewModel from a chat id and a target type. Kind 1 makes a
 * DocumentUploadViewModel, and every other kind a PickerViewModel, both from a KYC field and a
 * coroutine scope. Dependencies come from the ComponentRegistry, its parent, and the app component
 * and container. Kind 0 hands the room view model a new instance of this class with kind 2, so the
 * room holds a factory that reaches the picker branch through the same registry.
 */
package app.di6;

import android.app.Activity;

import app.viewmodel2.MarketViewModel;

import chat.ChatsModel;

import filepicker.FileUploadDataSource;

import app.attachment.DocumentUploadViewModel;
import app.attachment.ImageDownloader;
import app.attachment.ImagePickerLauncher;
import app.attachment.PickerViewModel;

import app.chat3.ChatTargetType;

import app.document.KycField;

import app.coroutines.UserRepository;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import permissions.PermissionManager;

import app.share.ShareLauncher;

import app.chat5.ChatRoomViewModel;

import app.di7.AppComponentProvider;
import app.di7.AppContainer;

import app.account3.UserModeModel;

public final class ChatsViewModelFactory implements Function2 {

   /**
    * Chooses the branch of invoke. ComponentRegistry registers kind 0 for ChatRoomViewModel, and
    * kind 0 itself creates kind 2.
    */
   public final int kind;
   public final ComponentRegistry registry;

   public ChatsViewModelFactory(ComponentRegistry registry, int kind) {
      this.kind = kind;
      this.registry = registry;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      KycField field;
      switch(this.kind) {
         case 0:
            // Both arguments are cast and unboxed without checks, so a null chat id throws
            // NullPointerException and a wrong type throws ClassCastException.
            long chatId = ((Long)arg1).longValue();
            ChatTargetType targetType = (ChatTargetType)arg2;
            ChatsViewModelFactory factory0 = new ChatsViewModelFactory(this.registry, 2);
            ChatsModel chatModel = this.registry.parent.getChatsModel();
            ShareLauncher shareLauncher = this.registry.parent.appComponent.getShareLauncher();
            MarketViewModel marketModel = this.registry.parent.appComponent.getMarketViewModel();
            AppComponentProvider holder = this.registry.parent;
            a6.a_2 scopeHolder = holder.appComponent.d();
            ImageDownloader imageDownloader = (ImageDownloader)scopeHolder.m(
                     "com.garmetor.common.feature.filepicker.ImageDownloader", new Function0Wrapper(this.registry, 6));
            AppContainer appHolder = this.registry.parent.appComponent.container;
            // The user-mode model is cached in the container's session cache, not in the
            // registry's own cache, so its lifetime follows that cache rather than this chat flow.
            a6.a_2 sessionCache = appHolder.sessionCache;
            // Double-checked lookup in the session cache, creating the model on first use
            Object cached = ((ConcurrentHashMap)sessionCache.a).get("com.garmetor.common.domain.UserModeModel");
            Object value;
            // On a miss the map is locked and read again, so concurrent first calls store one
            // model. The user repository is fetched only when a model is actually created.
            if (cached == null) {
               synchronized (((ConcurrentHashMap)sessionCache.a)) {
                  Object current = ((ConcurrentHashMap)sessionCache.a).get("com.garmetor.common.domain.UserModeModel");
                  if (current == null) {
                     UserRepository userRepository = appHolder.getUserRepository();
                     current = new UserModeModel(userRepository);
                     ((ConcurrentHashMap)sessionCache.a).put("com.garmetor.common.domain.UserModeModel", current);
                  }
                  value = a6.a_2.j(current);
               }
            } else {
               value = a6.a_2.j(cached);
            }
            UserModeModel userModeModel = (UserModeModel)value;
            return new ChatRoomViewModel(
               chatId,
               targetType,
               factory0,
               chatModel,
               shareLauncher,
               marketModel,
               imageDownloader,
               userModeModel
            );
         case 1:
            field = (KycField)arg1;
            CoroutineScope scope0 = (CoroutineScope)arg2;
            ImagePickerLauncher imagePickerLauncher1 = this.registry.parent.appComponent.getImagePickerLauncher();
            // The upload data source is looked up in the registry's own cache with the same key
            // and provider kind (8) as the default branch.
            FileUploadDataSource uploadDataSource = (FileUploadDataSource)this.registry.cache.m(
                  "com.garmetor.common.feature.filepicker.FileUploadDataSource", new ViewModelProvider(this.registry, 8));
            Activity activity1 = this.registry.parent.appComponent.activity;
            kd0.u_2 coroutineScopeHolder1 = this.registry.parent.appComponent.coroutineScopeHolder;
            PermissionManager permissionManager1 = this.registry.parent.appComponent.getPermissionManager();
            ShareLauncher shareLauncher1 = this.registry.parent.appComponent.getShareLauncher();
            return new DocumentUploadViewModel(
               activity1,
               field,
               scope0,
               uploadDataSource,
               imagePickerLauncher1,
               coroutineScopeHolder1,
               permissionManager1,
               shareLauncher1
            );
         // Taken for kind 2 and any unknown kind; it takes the same inputs as kind 1 except the
         // permission manager and the share launcher.
         default:
            field = (KycField)arg1;
            CoroutineScope scope = (CoroutineScope)arg2;
            ImagePickerLauncher imagePickerLauncher = this.registry.parent.appComponent.getImagePickerLauncher();
            FileUploadDataSource uploadData = (FileUploadDataSource)this.registry.cache.m(
                  "com.garmetor.common.feature.filepicker.FileUploadDataSource", new ViewModelProvider(this.registry, 8));
            Activity activity = this.registry.parent.appComponent.activity;
            kd0.u_2 coroutineScopeHolder = this.registry.parent.appComponent.coroutineScopeHolder;
            return new PickerViewModel(activity, field, scope, uploadData, imagePickerLauncher, coroutineScopeHolder);
      }
   }
}
