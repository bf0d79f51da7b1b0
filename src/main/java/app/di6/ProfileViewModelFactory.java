/*
 * Builds profile and KYC view models from two arguments, using a kind fixed at construction. Kind
 * 0 makes a DocumentsViewModel for a section, kind 1 a SignInViewModel for a contact type, and
 * every other kind a DocumentUploadViewModel for one field. Kind 0 passes a new instance of this
 * class with kind 2 into the documents view model, so that view model holds a factory that reaches
 * the upload branch through the same component.
 */
package app.di6;

import android.app.Activity;

import app.compose.lambdas.SignInViewModel;

import filepicker.FileUploadDataSource;

import app.attachment.DocumentUploadViewModel;
import app.attachment.ImagePickerLauncher;

import app.cabinet.application.DocumentsViewModel;

import app.document.KycField;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import permissions.PermissionManager;

import app.banners.FileUploadApi;

import app.share.ShareLauncher;

import app.profile.ProfileRepository;

import app.di7.AppComponent;

import account.ContactType;
import account.KycSection;

public final class ProfileViewModelFactory implements Function2 {

   /**
    * Selects the branch of invoke; kind 2 and any unlisted value reach the default upload branch.
    */
   public final int kind;
   public final ProfileComponent component;


   public ProfileViewModelFactory(ProfileComponent component, int kind) {
      this.kind = kind;
      this.component = component;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      KycField field;
      switch(this.kind) {
         case 0:
            KycSection section = (KycSection)arg1;
            // The flag is unboxed directly, so a null second argument throws NullPointerException.
            boolean allowSkip = ((Boolean)arg2).booleanValue();
            ProfileRepository repository = this.component.provideProfileRepository();
            AppComponent appComponent = this.component.parent.appComponent;
            ProfileViewModelFactory provider = new ProfileViewModelFactory(this.component, 2);
            return new DocumentsViewModel(repository, appComponent.accountsModel(), section, allowSkip, provider);
         case 1:
            // Expects a ContactType and a Boolean; arguments of the wrong type fail with
            // ClassCastException at the cast.
            return new SignInViewModel(this.component.provideProfileRepository(), this.component.parent.appComponent.accountsModel(), (ContactType)arg1, ((Boolean)arg2).booleanValue());
         default:
            // The casts are unchecked: the first argument must be a KycField and the second a
            // CoroutineScope.
            field = (KycField)arg1;
            CoroutineScope scope = (CoroutineScope)arg2;
            Activity activity = this.component.parent.appComponent.activity;
            a6.a_2 cache = this.component.cache;
            // Double-checked lookup in the scoped cache, creating the data source on first use
            Object cached = ((ConcurrentHashMap)cache.a)
                  .get("com.garmetor.common.feature.filepicker.FileUploadDataSource");
            Object value;
            // The data source is cached per profile component and re-read under the lock on a
            // miss, so concurrent first calls create one. The upload API is requested only when a
            // data source is created.
            if (cached == null) {
               synchronized (((ConcurrentHashMap)cache.a)) {
                  Object current = ((ConcurrentHashMap)cache.a)
                        .get("com.garmetor.common.feature.filepicker.FileUploadDataSource");
                  if (current == null) {
                     FileUploadApi uploadApi = this.component.provideFileUploadApi();
                     FileUploadDataSource created = new FileUploadDataSource(0, uploadApi);
                     ((ConcurrentHashMap)cache.a)
                           .put("com.garmetor.common.feature.filepicker.FileUploadDataSource", created);
                     current = created;
                  }
                  value = a6.a_2.j(current);
               }
            } else {
               value = a6.a_2.j(cached);
            }
            FileUploadDataSource uploadDataSource = (FileUploadDataSource)value;
            // The remaining dependencies are fetched from the app component on every call.
            ImagePickerLauncher imagePickerLauncher = this.component.parent.appComponent.getImagePickerLauncher();
            kd0.u_2 coroutineScopeHolder = this.component.parent.appComponent.coroutineScopeHolder;
            PermissionManager permissionManager = this.component.parent.appComponent.getPermissionManager();
            ShareLauncher shareLauncher = this.component.parent.appComponent.getShareLauncher();
            return new DocumentUploadViewModel(
               activity,
               field,
               scope,
               uploadDataSource,
               imagePickerLauncher,
               coroutineScopeHolder,
               permissionManager,
               shareLauncher
            );
      }
   }
}
