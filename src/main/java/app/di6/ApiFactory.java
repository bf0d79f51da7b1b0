/*
 * Builds objects for a profile component on demand: the constructor fixes an integer kind, and
 * invoke, called as a no-argument Kotlin function, switches on it to return a logout use case, an
 * HTTP client, a user repository or one of three view models. Dependencies come from the
 * component, from its parent's app container, or from keyed lookups in the container's holder. The
 * HTTP client branch also creates and caches the error sink itself, using double-checked locking
 * on the holder's map.
 */
package app.di6;

import app.auth.remote.LogoutApi;
import app.auth.remote.LogoutUseCase;
import app.auth.remote.UserAuthenticator;

import fj.AuthTokenProvider;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import app.formstate.FormStateViewModel;

import app.profile.biometry.SecurityViewModel;

import network2.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import app.di7.AppContainer;

import app.auth.holder.UserModeAccessDeniedErrorHandler;

import twofactor.TwoFactorViewModel;

public final class ApiFactory implements Function0 {

   /**
    * Selects the branch of invoke; because it is fixed at construction, one instance always builds
    * the same kind of object.
    */
   public final int kind;
   public final ProfileComponent component;

   public ApiFactory(ProfileComponent component, int kind) {
      this.kind = kind;
      this.component = component;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 4 have their own cases; 5 and any value without a case, negatives included,
      // fall to the default and build a SecurityViewModel.
      switch(this.kind) {
         case 1:
            return new LogoutUseCase(
               this.component.parent.appComponent.container.application,
               (LogoutApi)((cc0.b_2)this.component.parent.appComponent.container).d().m(
                  "com.garmetor.common.feature.auth.`data`.LogoutApi", new RegistrySynchronizer(this.component, 13))
            );
         case 0:
            AppContainer uiContainer = this.component.parent.appComponent.container;
            Json json = this.component.provideJson();
            AppContainer secretContainer = this.component.parent.appComponent.container;
            UserAuthenticator userAuthenticator = (UserAuthenticator)((cc0.b_2)secretContainer).d().m(
                  "com.garmetor.common.feature.auth.`data`.UserAuthenticator", new RegistrySynchronizer(this.component, 27));
            // A fresh token provider is built on each call from the container's secret API
            // invocation, unlike the authenticator above, which comes from a keyed lookup.
            AuthTokenProvider container = new AuthTokenProvider(0, uiContainer.getSecretApiInvocation());
            a6.a_2 scope = ((cc0.b_2)this.component.parent.appComponent.container).d();
            // Double-checked lookup in the app scope, creating the sink on first use
            Object cachedSink = ((ConcurrentHashMap)scope.a)
               .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
            Object sink;
            // The unlocked read serves the common hit. On a miss the map is locked and read again,
            // so two threads that both missed cannot each create and store a sink. The key string
            // matches the one ComponentRegistry.getBlockingErrorSink uses.
            if (cachedSink == null) {
               synchronized (((ConcurrentHashMap)scope.a)) {
                  Object currentSink = ((ConcurrentHashMap)scope.a)
                     .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                  if (currentSink == null) {
                     currentSink = new BlockingErrorSink();
                     ((ConcurrentHashMap)scope.a)
                        .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", currentSink);
                  }
                  sink = a6.a_2.j(currentSink);
               }
            } else {
               sink = a6.a_2.j(cachedSink);
            }
            BlockingErrorSink errorSink = (BlockingErrorSink)sink;
            AppContainer baseContainer = this.component.parent.appComponent.container;
            // Two device-header interceptors are built from the same application and differ only
            // in the second argument, 1 here and 0 below. Their positions in the call must follow
            // createPlainHttpClient's parameters.
            DeviceHeaderInterceptor deviceInterceptor = new DeviceHeaderInterceptor(baseContainer.application, 1);
            SourceHeaderInterceptor sourceInterceptor = new SourceHeaderInterceptor();
            DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(baseContainer.application, 0);
            UserModeAccessDeniedErrorHandler errorHandler = (UserModeAccessDeniedErrorHandler)((cc0.b_2)baseContainer).d()
               .m(
                  "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
                  new RegistrySynchronizer(this.component, 26)
               );
            return AppContainer.createPlainHttpClient(
               json, userAuthenticator, container, errorSink, deviceInterceptor, sourceInterceptor, deviceHeaderInterceptor, errorHandler
            );
         case 2:
            return new UserRepository(
               (UserApi)((cc0.b_2)this.component.parent.appComponent.container).d()
                  .m("com.garmetor.common.`data`.UserApi", new RegistrySynchronizer(this.component, 17)),
               (VerificationApi)((cc0.b_2)this.component.parent.appComponent.container)
                  .d()
                  .m("com.garmetor.common.`data`.VerificationApi", new RegistrySynchronizer(this.component, 18)),
                  this.component.parent.appComponent.container.getSessionStore()
            );
         case 3:
            return new TwoFactorViewModel(
               this.component.provideProfileRepository(), this.component.parent.getSelected()
            );
         case 4:
            return new FormStateViewModel(this.component.provideProfileRepository());
         default:
            // Also reached for any unknown kind, so a mistyped kind yields this view model instead
            // of failing.
            return new SecurityViewModel(this.component.provideProfileRepository());
      }
   }
}
