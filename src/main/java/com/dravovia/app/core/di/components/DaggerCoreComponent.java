/*
 * Builds the application-wide object graph. A Builder collects the module instances, and
 * CoreComponentImpl turns them into one Provider per binding inside initialize, then hands objects
 * out through the CoreComponent accessors and inject. Providers wrapped in DoubleCheck give one
 * shared instance per component. Bare factories, and accessors that call constructors directly,
 * produce a new object on each call. All wiring runs in the component constructor, before build
 * returns. One dependency cycle, between the authenticated Apollo client and the login use case,
 * is closed with a DelegateFactory that is filled in near the end of initialize.
 */
package com.dravovia.app.core.di.components;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.android.ApolloIdlingResource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.dravovia.app.common.data.datasource.ItemsByIdRemoteDataSource;
import com.dravovia.app.common.data.datasource.ItemsByIdRemoteDataSource_Factory;
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource_Factory;
import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase;
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase;
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase_Factory;
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase;
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase_Factory;
import com.dravovia.app.common.presentation.presenter.GlobalPresenter;
import com.dravovia.app.common.presentation.presenter.GlobalPresenter_Factory;
import com.dravovia.app.common.presentation.view.helper.ChromeCustomTabsHelper;
import com.dravovia.app.common.presentation.view.helper.ToastHelper;
import com.dravovia.app.core.di.modules.AppModule;
import com.dravovia.app.core.di.modules.AppModule_ProvidesApplicationContextFactory;
import com.dravovia.app.core.di.modules.ChromeTabsModule;
import com.dravovia.app.core.di.modules.ChromeTabsModule_GetChromeCustomTabsHelperFactory;
import com.dravovia.app.core.di.modules.EnvironmentModule;
import com.dravovia.app.core.di.modules.EnvironmentModule_GetEnvironmentFactory;
import com.dravovia.app.core.di.modules.EnvironmentModule_ProvidesEnvironmentLocalDataSourceFactory;
import com.dravovia.app.core.di.modules.EnvironmentModule_ProvidesEnvironmentUseCaseFactory;
import com.dravovia.app.core.di.modules.FirebaseModule;
import com.dravovia.app.core.di.modules.FirebaseModule_ProvidesFirebaseTokenDataSourceFactory;
import com.dravovia.app.core.di.modules.FirebaseModule_ProvidesFirebaseRemoteConfigFactory;
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule;
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule_ProvidesFacebookLoginDataSourceFactory;
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule_ProvidesFacebookLoginViewManagerFactory;
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule_ProvidesGoogleLoginDataSourceFactory;
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule_ProvidesGoogleLoginViewManagerFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesAuthFavoritesIdsRepositoryFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesAnonymousRepositoryFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesAuthRepositoryFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesAuthRepositoryManagerFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesLocalDataSourceFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesLocalDatabaseFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesRoomDaoProviderFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesSyncRepositoryFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesSyncRepositoryManagerFactory;
import com.dravovia.app.core.di.modules.GlobalFavoritesModule_ProvidesFavoritesUseCaseFactory;
import com.dravovia.app.core.di.modules.GlobalLoginModule;
import com.dravovia.app.core.di.modules.GlobalLoginModule_ProvidesDravoviaLoginUseCaseFactory;
import com.dravovia.app.core.di.modules.GlobalLoginModule_ProvidesDravoviaTokenLocalDataSourceFactory;
import com.dravovia.app.core.di.modules.GlobalLoginModule_ProvidesDravoviaUserLocalDataSourceFactory;
import com.dravovia.app.core.di.modules.GlobalLoginModule_ProvidesLoginRepositoryFactory;
import com.dravovia.app.core.di.modules.GlobalLoginModule_ProvidesRegisterUseCaseFactory;
import com.dravovia.app.core.di.modules.GlobalSettingsModule;
import com.dravovia.app.core.di.modules.GlobalSettingsModule_ProvidesSettingsUseCaseFactory;
import com.dravovia.app.core.di.modules.GlobalStorageModule;
import com.dravovia.app.core.di.modules.GlobalStorageModule_ProvideSharedPrefsFactory;
import com.dravovia.app.core.di.modules.GlobalStorageModule_ProvidesSharedPreferencesDataSourceFactory;
import com.dravovia.app.core.di.modules.IdlingResourcesModule;
import com.dravovia.app.core.di.modules.IdlingResourcesModule_ProvideAnonymousApollo3IdlingResourceFactory;
import com.dravovia.app.core.di.modules.IdlingResourcesModule_ProvideIdlingResourcesWrapperFactory;
import com.dravovia.app.core.di.modules.IdlingResourcesModule_ProvideLoggedInApollo3IdlingResourceFactory;
import com.dravovia.app.core.di.modules.IdlingResourcesWrapper;
import com.dravovia.app.core.di.modules.LocaleModule;
import com.dravovia.app.core.di.modules.LocaleModule_ProvidesLocaleFactory;
import com.dravovia.app.core.di.modules.NetworkModule;
import com.dravovia.app.core.di.modules.NetworkModule_GetMoshiFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesAnonymousApolloFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesAnonymousOkHttpClientFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesAuthApolloFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesAuthOkHttpClientFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesGsonFactory;
import com.dravovia.app.core.di.modules.NetworkModule_ProvidesNotificationManagerFactory;
import com.dravovia.app.core.di.modules.PushModule;
import com.dravovia.app.core.di.modules.PushModule_ProvidesPushTokenRepositoryFactory;
import com.dravovia.app.core.di.modules.PushModule_ProvidesPushTokenLocalDataSourceFactory;
import com.dravovia.app.core.di.modules.RxIdlingResourcesWrapper;
import com.dravovia.app.core.di.modules.RxModule_ProvideReactiveTransformerFactory;
import com.dravovia.app.core.di.modules.RxModule_ProvideRxIdlingResourcesWrapperFactory;
import com.dravovia.app.core.di.modules.TimeProviderModule;
import com.dravovia.app.core.di.modules.TimeProviderModule_GetTimeProviderFactory;
import com.dravovia.app.core.di.modules.ViewModule;
import com.dravovia.app.core.di.modules.ViewModule_ProvidesPicassoFactory;
import com.dravovia.app.core.di.modules.ViewModule_ProvidesToastHelperFactory;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory_Factory;
import com.dravovia.app.core.main.MainApplication;
import com.dravovia.app.core.main.MainApplication_MembersInjector;
import com.dravovia.app.core.utils.DateUtils_Factory;
import com.dravovia.app.core.utils.ReactiveTransformer;
import com.dravovia.app.core.utils.TimeProvider;
import com.dravovia.app.core.utils.UrlUtils;
import com.dravovia.app.core.utils.UrlUtils_Factory;
import com.dravovia.app.core.utils.interceptor.ApolloLogoutInterceptor;
import com.dravovia.app.core.utils.interceptor.ApolloLogoutInterceptor_Factory;
import com.dravovia.app.core.utils.interceptor.ApolloRefreshTokenInterceptor;
import com.dravovia.app.core.utils.interceptor.ApolloRefreshTokenInterceptor_Factory;
import com.dravovia.app.core.utils.interceptor.BasicAuthInterceptor;
import com.dravovia.app.core.utils.interceptor.BasicAuthInterceptor_Factory;
import com.dravovia.app.core.utils.interceptor.GraphQLAuthInterceptor;
import com.dravovia.app.core.utils.interceptor.GraphQLAuthInterceptor_Factory;
import com.dravovia.app.favorites.data.datasource.FavoriteIdsLocalDataSource;
import com.dravovia.app.favorites.data.datasource.FavoriteIdsLocalDataSource_Factory;
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDataSource;
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDatabase;
import com.dravovia.app.favorites.data.datasource.FavoritesRemoteDataSource;
import com.dravovia.app.favorites.data.datasource.FavoritesRemoteDataSource_Factory;
import com.dravovia.app.favorites.data.datasource.FavoritesRoomDaoProvider;
import com.dravovia.app.favorites.data.repository.AuthFavoritesIdsRepository;
import com.dravovia.app.favorites.data.repository.FavoritesAuthRepositoryManager;
import com.dravovia.app.favorites.data.repository.FavoritesRepository;
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepository;
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager;
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase;
import com.dravovia.app.login.data.datasource.DravoviaLoginRemoteDataSource;
import com.dravovia.app.login.data.datasource.DravoviaLoginRemoteDataSource_Factory;
import com.dravovia.app.login.data.datasource.DravoviaRegisterRemoteDataSource;
import com.dravovia.app.login.data.datasource.DravoviaRegisterRemoteDataSource_Factory;
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer;
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer_Factory;
import com.dravovia.app.login.data.datasource.remote.OAuthTokenRemoteDataSource;
import com.dravovia.app.login.data.datasource.remote.OAuthTokenRemoteDataSource_Factory;
import com.dravovia.app.login.data.model.DravoviaAccessToken;
import com.dravovia.app.login.data.repository.ExternalLoginDataSource;
import com.dravovia.app.login.data.repository.ExternalLoginRepository;
import com.dravovia.app.login.data.repository.ExternalLoginRepository_Factory;
import com.dravovia.app.login.data.repository.ExternalLoginViewManager;
import com.dravovia.app.login.data.repository.LoginRepository;
import com.dravovia.app.login.domain.model.User;
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase;
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase;
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase_Factory;
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase;
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase_Factory;
import com.dravovia.app.login.domain.usecase.RegisterUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase_Factory;
import com.dravovia.app.push.data.PushTokenProvider;
import com.dravovia.app.push.data.PushTokenRemoteDataSource;
import com.dravovia.app.push.data.PushTokenRemoteDataSource_Factory;
import com.dravovia.app.push.data.PushTokenRepository;
import com.dravovia.app.push.domain.PushNotificationsUseCase;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.settings.domain.usecase.Environment;
import com.dravovia.app.settings.domain.usecase.EnvironmentUseCase;
import com.dravovia.app.settings.domain.usecase.LocaleUseCase;
import com.dravovia.app.settings.domain.usecase.LocaleUseCase_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase;
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsUseCase;
import com.dravovia.app.storage.LocalDataSource;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Locale;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

/**
 * Only exposes the static builder(); the private constructor keeps it from being instantiated. The
 * smallest valid setup is builder().appModule(someAppModule).build().
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a fresh Builder with every module unset. Components built from different
   * builders each get their own DoubleCheck providers, so they never share memoized instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the fifteen modules the component takes. Each field starts null and is
   * either set through its setter or default-constructed in build. The exception is appModule,
   * which has no default and must be supplied.
   */
  public static final class Builder {
    private GlobalLoginModule globalLoginModule;

    private GlobalExternalLoginProvidersModule globalExternalLoginProvidersModule;

    private GlobalFavoritesModule globalFavoritesModule;

    private GlobalStorageModule globalStorageModule;

    private GlobalSettingsModule globalSettingsModule;

    private TimeProviderModule timeProviderModule;

    private EnvironmentModule environmentModule;

    private AppModule appModule;

    private LocaleModule localeModule;

    private FirebaseModule firebaseModule;

    private NetworkModule networkModule;

    private PushModule pushModule;

    private ChromeTabsModule chromeTabsModule;

    private ViewModule viewModule;

    private IdlingResourcesModule idlingResourcesModule;

    private Builder() {
    }

    /**
     * Every setter follows this pattern. Preconditions.checkNotNull rejects null with a
     * NullPointerException, so passing null cannot be used to fall back to the default. If a
     * setter is called twice, the last module wins, and the builder is returned for chaining.
     */
    public Builder globalLoginModule(GlobalLoginModule globalLoginModule) {
      this.globalLoginModule = Preconditions.checkNotNull(globalLoginModule);
      return this;
    }

    public Builder globalExternalLoginProvidersModule(
        GlobalExternalLoginProvidersModule globalExternalLoginProvidersModule) {
      this.globalExternalLoginProvidersModule = Preconditions.checkNotNull(globalExternalLoginProvidersModule);
      return this;
    }

    public Builder globalFavoritesModule(GlobalFavoritesModule globalFavoritesModule) {
      this.globalFavoritesModule = Preconditions.checkNotNull(globalFavoritesModule);
      return this;
    }

    public Builder globalStorageModule(GlobalStorageModule globalStorageModule) {
      this.globalStorageModule = Preconditions.checkNotNull(globalStorageModule);
      return this;
    }

    public Builder globalSettingsModule(GlobalSettingsModule globalSettingsModule) {
      this.globalSettingsModule = Preconditions.checkNotNull(globalSettingsModule);
      return this;
    }

    public Builder timeProviderModule(TimeProviderModule timeProviderModule) {
      this.timeProviderModule = Preconditions.checkNotNull(timeProviderModule);
      return this;
    }

    public Builder environmentModule(EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder localeModule(LocaleModule localeModule) {
      this.localeModule = Preconditions.checkNotNull(localeModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder chromeTabsModule(ChromeTabsModule chromeTabsModule) {
      this.chromeTabsModule = Preconditions.checkNotNull(chromeTabsModule);
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder idlingResourcesModule(IdlingResourcesModule idlingResourcesModule) {
      this.idlingResourcesModule = Preconditions.checkNotNull(idlingResourcesModule);
      return this;
    }

    /**
     * Fills in the missing modules and constructs the component. Example:
     * builder().appModule(a).build() leaves fourteen fields null. Fourteen default modules are
     * created here, and only a is the caller's instance.
     */
    public CoreComponent build() {
      if (globalLoginModule == null) {
        this.globalLoginModule = new GlobalLoginModule();
      }
      if (globalExternalLoginProvidersModule == null) {
        this.globalExternalLoginProvidersModule = new GlobalExternalLoginProvidersModule();
      }
      if (globalFavoritesModule == null) {
        this.globalFavoritesModule = new GlobalFavoritesModule();
      }
      if (globalStorageModule == null) {
        this.globalStorageModule = new GlobalStorageModule();
      }
      if (globalSettingsModule == null) {
        this.globalSettingsModule = new GlobalSettingsModule();
      }
      if (timeProviderModule == null) {
        this.timeProviderModule = new TimeProviderModule();
      }
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      // AppModule is the only module without a no-argument fallback. If it was never set,
      // checkBuilderRequirement throws an IllegalStateException naming AppModule, and no component
      // is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (localeModule == null) {
        this.localeModule = new LocaleModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (chromeTabsModule == null) {
        this.chromeTabsModule = new ChromeTabsModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      if (idlingResourcesModule == null) {
        this.idlingResourcesModule = new IdlingResourcesModule();
      }
      // The builder's fields are passed as they stand. Calling build twice on one builder reuses
      // the same module objects but yields two components, each with its own memoized providers
      // and therefore its own singletons.
      return new CoreComponentImpl(globalLoginModule, globalExternalLoginProvidersModule, globalFavoritesModule, globalStorageModule, globalSettingsModule, timeProviderModule, environmentModule, appModule, localeModule, firebaseModule, networkModule, pushModule, chromeTabsModule, viewModule, idlingResourcesModule);
    }
  }

  /**
   * Holds one Provider field per binding. The fields are non-final because initialize, not the
   * constructor body or field initializers, assigns them. Each is assigned exactly once there and
   * never reassigned.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Kept as a field, unlike the other modules, because getChromeCustomTabsHelper calls into it
     * on every request after construction. The remaining modules are only read while initialize
     * wires providers.
     */
    private final ChromeTabsModule chromeTabsModule;

    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Memoized. The Environment is taken from EnvironmentUseCase on the first get, and that same
     * instance is returned afterwards. This includes the copy read by the interceptors and both
     * Apollo clients.
     */
    private Provider<Environment> getEnvironmentProvider;

    private Provider<Context> providesApplicationContextProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<TimeProvider> getTimeProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<Moshi> getMoshiProvider;

    private Provider<SharedPreferencesDataSource> providesSharedPreferencesDataSourceProvider;

    private Provider<LocalDataSource<User>> providesDravoviaUserLocalDataSourceProvider;

    private Provider<LocalDataSource<DravoviaAccessToken>> providesDravoviaTokenLocalDataSourceProvider;

    private Provider<LocalDataSource<Environment>> providesEnvironmentLocalDataSourceProvider;

    private Provider<FavoritesLocalDatabase> providesFavoritesLocalDatabaseProvider;

    private Provider<FavoritesRoomDaoProvider> providesFavoritesRoomDaoProvider;

    private Provider<FavoritesLocalDataSource> providesFavoritesLocalDataSourceProvider;

    private Provider<LocalDataSourceClearer> localDataSourceClearerProvider;

    private Provider<OAuthTokenRemoteDataSource> oAuthTokenRemoteDataSourceProvider;

    private Provider<ApolloClient> providesAnonymousApolloProvider;

    private Provider<OkHttpClient> providesAnonymousOkHttpClientProvider;

    private Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

    private Provider<ApolloIdlingResource> provideAnonymousApollo3IdlingResourceProvider;

    private Provider<EnvironmentUseCase> providesEnvironmentUseCaseProvider;

    private Provider<OkHttpClient> providesAuthOkHttpClientProvider;

    private Provider<GraphQLAuthInterceptor> graphQLAuthInterceptorProvider;

    private Provider<SessionUseCase> sessionUseCaseProvider;

    private Provider<RxIdlingResourcesWrapper> provideRxIdlingResourcesWrapperProvider;

    private Provider<ApolloIdlingResource> provideLoggedInApollo3IdlingResourceProvider;

    private Provider<IdlingResourcesWrapper> provideIdlingResourcesWrapperProvider;

    private Provider<ReactiveTransformer> provideReactiveTransformerProvider;

    private Provider<ExternalLoginDataSource> providesFacebookLoginDataSourceProvider;

    private Provider<ExternalLoginDataSource> providesGoogleLoginDataSourceProvider;

    private Provider<ExternalLoginRepository> externalLoginRepositoryProvider;

    private Provider<DravoviaLoginRemoteDataSource> dravoviaLoginRemoteDataSourceProvider;

    private Provider<DravoviaRegisterRemoteDataSource> dravoviaRegisterRemoteDataSourceProvider;

    private Provider<PushTokenProvider> providesFirebaseTokenDataSourceProvider;

    private Provider<LocalDataSource<String>> providesPushTokenLocalDataSourceProvider;

    private Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider;

    /**
     * Starts as an empty DelegateFactory and only receives its real target through
     * DelegateFactory.setDelegate near the end of initialize. Anything wired before that point
     * captures this placeholder, not the final client provider.
     */
    private Provider<ApolloClient> providesAuthApolloProvider;

    private Provider<PushTokenRepository> providesPushTokenRepositoryProvider;

    private Provider<Lazy<Locale>> providesLocaleProvider;

    private Provider<LoginRepository> providesLoginRepositoryProvider;

    private Provider<LoginStatusUseCase> loginStatusUseCaseProvider;

    private Provider<FavoriteIdsLocalDataSource> favoriteIdsLocalDataSourceProvider;

    private Provider<FavoritesRemoteDataSource> favoritesRemoteDataSourceProvider;

    private Provider<AuthFavoritesIdsRepository> providesAuthFavoritesIdsRepositoryProvider;

    private Provider<FavoritesAuthRepositoryManager> providesFavoritesAuthRepositoryManagerProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<CommonTrackingUseCase> commonTrackingUseCaseProvider;

    private Provider<LoginTrackingUseCase> loginTrackingUseCaseProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<SettingsTrackingUseCase> settingsTrackingUseCaseProvider;

    private Provider<LocaleUseCase> localeUseCaseProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<ItemsByIdRemoteDataSource> itemsByIdRemoteDataSourceProvider;

    private Provider<FeatureSwitchUseCase> featureSwitchUseCaseProvider;

    private Provider<SettingsUseCase> providesSettingsUseCaseProvider;

    private Provider<FavoritesSyncRepository> providesFavoritesSyncRepositoryProvider;

    private Provider<FavoritesSyncRepositoryManager> providesFavoritesSyncRepositoryManagerProvider;

    private Provider<DravoviaLoginUseCase> providesDravoviaLoginUseCaseProvider;

    private Provider<ApolloLogoutInterceptor> apolloLogoutInterceptorProvider;

    private Provider<ApolloRefreshTokenInterceptor> apolloRefreshTokenInterceptorProvider;

    private Provider<RegisterUseCase> providesRegisterUseCaseProvider;

    private Provider<ExternalLoginViewManager> providesFacebookLoginViewManagerProvider;

    private Provider<ExternalLoginViewManager> providesGoogleLoginViewManagerProvider;

    private Provider<FavoritesRepository> providesFavoritesAnonymousRepositoryProvider;

    private Provider<FavoritesRepository> providesFavoritesAuthRepositoryProvider;

    private Provider<FavoritesUseCase> providesFavoritesUseCaseProvider;

    private Provider<Picasso> providesPicassoProvider;

    private Provider<ToastHelper> providesToastHelperProvider;

    private Provider<NotificationManager> providesNotificationManagerProvider;

    private Provider<GlobalPresenter> globalPresenterProvider;

    /**
     * Provider of a map from ViewModel class to provider, built in initialize with a single
     * GlobalPresenter entry. It is declared as a raw type, so the key and value types are not
     * checked at compile time.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

    /**
     * DoubleCheck wrapper around daggerViewModelFactoryProvider. Because of it,
     * getGlobalViewModelFactory returns one shared factory for the component's lifetime, whatever
     * the inner provider does on each get.
     */
    private Provider<ViewModelProvider.Factory> bindDaggerGlobalViewModelFactoryProvider;

    /**
     * Stores chromeTabsModule and then runs initialize, so every provider field is assigned before
     * build hands the component to its caller.
     */
    private CoreComponentImpl(GlobalLoginModule globalLoginModuleParam,
        GlobalExternalLoginProvidersModule globalExternalLoginProvidersModuleParam,
        GlobalFavoritesModule globalFavoritesModuleParam,
        GlobalStorageModule globalStorageModuleParam,
        GlobalSettingsModule globalSettingsModuleParam,
        TimeProviderModule timeProviderModuleParam, EnvironmentModule environmentModuleParam,
        AppModule appModuleParam, LocaleModule localeModuleParam,
        FirebaseModule firebaseModuleParam, NetworkModule networkModuleParam,
        PushModule pushModuleParam, ChromeTabsModule chromeTabsModuleParam,
        ViewModule viewModuleParam, IdlingResourcesModule idlingResourcesModuleParam) {
      this.chromeTabsModule = chromeTabsModuleParam;
      initialize(globalLoginModuleParam, globalExternalLoginProvidersModuleParam, globalFavoritesModuleParam, globalStorageModuleParam, globalSettingsModuleParam, timeProviderModuleParam, environmentModuleParam, appModuleParam, localeModuleParam, firebaseModuleParam, networkModuleParam, pushModuleParam, chromeTabsModuleParam, viewModuleParam, idlingResourcesModuleParam);
    }

    /**
     * Builds a new SettingsLocalDataSource on every call, backed by the shared
     * SharedPreferencesDataSource. Only trackingDataSource calls it. Wired consumers use
     * settingsLocalDataSourceProvider instead.
     */
    private SettingsLocalDataSource settingsLocalDataSource() {
      return new SettingsLocalDataSource(providesSharedPreferencesDataSourceProvider.get());
    }

    /**
     * Builds a fresh TrackingDataSource per call, with a new SessionUseCase from getSessionUseCase
     * and a new SettingsLocalDataSource. Both of those sit on the memoized Context and
     * shared-preferences providers. It feeds getTrackingUseCase and chromeTabsTrackingUseCase.
     */
    private TrackingDataSource trackingDataSource() {
      return new TrackingDataSource(providesApplicationContextProvider.get(), getSessionUseCase(), settingsLocalDataSource());
    }

    /**
     * New use case per call, each wrapping its own TrackingDataSource. Only
     * getChromeCustomTabsHelper consumes it.
     */
    private ChromeTabsTrackingUseCase chromeTabsTrackingUseCase() {
      return new ChromeTabsTrackingUseCase(trackingDataSource());
    }

    /**
     * Hand-built counterpart of oAuthTokenRemoteDataSourceProvider, used by getSessionUseCase.
     * Each SessionUseCase from that accessor gets its own remote data source, but all of them
     * share the single anonymous ApolloClient and TimeProvider.
     */
    private OAuthTokenRemoteDataSource oAuthTokenRemoteDataSource() {
      return new OAuthTokenRemoteDataSource(providesAnonymousApolloProvider.get(), getTimeProvider.get());
    }

    /**
     * Assigns every provider in dependency order. Each create call receives the current value of
     * the fields it depends on. A field passed before it is assigned would be captured as null and
     * fail later on get, so statements cannot be freely reordered. Nothing is constructed here:
     * DoubleCheck and the factories defer building each object until its first get.
     */
    private void initialize(final GlobalLoginModule globalLoginModuleParam,
        final GlobalExternalLoginProvidersModule globalExternalLoginProvidersModuleParam,
        final GlobalFavoritesModule globalFavoritesModuleParam,
        final GlobalStorageModule globalStorageModuleParam,
        final GlobalSettingsModule globalSettingsModuleParam,
        final TimeProviderModule timeProviderModuleParam,
        final EnvironmentModule environmentModuleParam, final AppModule appModuleParam,
        final LocaleModule localeModuleParam, final FirebaseModule firebaseModuleParam,
        final NetworkModule networkModuleParam, final PushModule pushModuleParam,
        final ChromeTabsModule chromeTabsModuleParam, final ViewModule viewModuleParam,
        final IdlingResourcesModule idlingResourcesModuleParam) {
      // Assigned first because storage, Picasso, the toast helper, the Room DAO provider, Google
      // login, notifications, tracking and both Apollo clients all take this Context provider.
      this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
      this.getTimeProvider = DoubleCheck.provider(TimeProviderModule_GetTimeProviderFactory.create(timeProviderModuleParam));
      // SharedPreferences needs the Context provider, so it must come after it.
      this.provideSharedPrefsProvider = DoubleCheck.provider(GlobalStorageModule_ProvideSharedPrefsFactory.create(globalStorageModuleParam, providesApplicationContextProvider));
      this.getMoshiProvider = DoubleCheck.provider(NetworkModule_GetMoshiFactory.create(networkModuleParam));
      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModuleParam));
      // A single SharedPreferencesDataSource serves the user, token, environment and push-token
      // stores, favorite ids, settings and the clearer. It takes Moshi and Gson as well as the raw
      // preferences, which is why those two providers are assigned just above.
      this.providesSharedPreferencesDataSourceProvider = DoubleCheck.provider(GlobalStorageModule_ProvidesSharedPreferencesDataSourceFactory.create(globalStorageModuleParam, provideSharedPrefsProvider, getMoshiProvider, providesGsonProvider));
      this.providesLocaleProvider = DoubleCheck.provider(LocaleModule_ProvidesLocaleFactory.create(localeModuleParam));
      this.providesPicassoProvider = DoubleCheck.provider(ViewModule_ProvidesPicassoFactory.create(viewModuleParam, providesApplicationContextProvider));
      this.providesToastHelperProvider = DoubleCheck.provider(ViewModule_ProvidesToastHelperFactory.create(viewModuleParam, providesApplicationContextProvider));
      // The component keeps two separate idling resources, one per Apollo client. Both are created
      // before the clients so that they can be passed to the client factories and, later, to the
      // IdlingResourcesWrapper.
      this.provideLoggedInApollo3IdlingResourceProvider = DoubleCheck.provider(IdlingResourcesModule_ProvideLoggedInApollo3IdlingResourceFactory.create(idlingResourcesModuleParam));
      this.provideAnonymousApollo3IdlingResourceProvider = DoubleCheck.provider(IdlingResourcesModule_ProvideAnonymousApollo3IdlingResourceFactory.create(idlingResourcesModuleParam));
      // The user and token stores are memoized views over the shared preferences data source.
      // Every SessionUseCase, the login repository and the login use case therefore read and write
      // through the same two objects.
      this.providesDravoviaUserLocalDataSourceProvider = DoubleCheck.provider(GlobalLoginModule_ProvidesDravoviaUserLocalDataSourceFactory.create(globalLoginModuleParam, providesSharedPreferencesDataSourceProvider));
      this.providesDravoviaTokenLocalDataSourceProvider = DoubleCheck.provider(GlobalLoginModule_ProvidesDravoviaTokenLocalDataSourceFactory.create(globalLoginModuleParam, providesSharedPreferencesDataSourceProvider));
      this.providesEnvironmentLocalDataSourceProvider = DoubleCheck.provider(EnvironmentModule_ProvidesEnvironmentLocalDataSourceFactory.create(environmentModuleParam, providesSharedPreferencesDataSourceProvider));
      // Favorites storage is chained from Context to the Room DAO provider, then the database,
      // then the local data source, which also takes the TimeProvider. Each link must be assigned
      // before the next one captures it.
      this.providesFavoritesRoomDaoProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesRoomDaoProviderFactory.create(globalFavoritesModuleParam, providesApplicationContextProvider));
      this.providesFavoritesLocalDatabaseProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesLocalDatabaseFactory.create(globalFavoritesModuleParam, providesFavoritesRoomDaoProvider));
      this.providesFavoritesLocalDataSourceProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesLocalDataSourceFactory.create(globalFavoritesModuleParam, providesFavoritesLocalDatabaseProvider, getTimeProvider));
      // Not wrapped in DoubleCheck, so each get goes back to the factory. The clearer combines the
      // shared preferences store with the favorites local data source. Both EnvironmentUseCase and
      // DravoviaLoginUseCase receive this same provider.
      this.localDataSourceClearerProvider = LocalDataSourceClearer_Factory.create(providesSharedPreferencesDataSourceProvider, providesFavoritesLocalDataSourceProvider);
      // The environment chain must exist before any network wiring. The Environment derived from
      // it is read by BasicAuthInterceptor, GraphQLAuthInterceptor, ApolloRefreshTokenInterceptor
      // and both Apollo clients.
      this.providesEnvironmentUseCaseProvider = DoubleCheck.provider(EnvironmentModule_ProvidesEnvironmentUseCaseFactory.create(environmentModuleParam, providesApplicationContextProvider, providesEnvironmentLocalDataSourceProvider, localDataSourceClearerProvider));
      this.getEnvironmentProvider = DoubleCheck.provider(EnvironmentModule_GetEnvironmentFactory.create(environmentModuleParam, providesEnvironmentUseCaseProvider));
      // Unscoped provider that needs only the Environment. Both OkHttp client factories receive
      // it.
      this.basicAuthInterceptorProvider = BasicAuthInterceptor_Factory.create(getEnvironmentProvider);
      // The anonymous OkHttp client is wired with basic auth alone. The authenticated one further
      // down receives GraphQLAuthInterceptor in addition to basic auth.
      this.providesAnonymousOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesAnonymousOkHttpClientFactory.create(networkModuleParam, basicAuthInterceptorProvider));
      // The anonymous ApolloClient is built from the anonymous OkHttp client, its own idling
      // resource, the Environment and Context. Since it does not depend on the login use case, the
      // OAuth token, login, register and items-by-id data sources can use it without touching the
      // cycle around providesAuthApolloProvider.
      this.providesAnonymousApolloProvider = DoubleCheck.provider(NetworkModule_ProvidesAnonymousApolloFactory.create(networkModuleParam, providesAnonymousOkHttpClientProvider, provideAnonymousApollo3IdlingResourceProvider, getEnvironmentProvider, providesApplicationContextProvider));
      this.oAuthTokenRemoteDataSourceProvider = OAuthTokenRemoteDataSource_Factory.create(providesAnonymousApolloProvider, getTimeProvider);
      // Not memoized, unlike the user and token stores it reads. Interceptors, tracking, push and
      // favorites consumers all receive this provider rather than a shared instance.
      this.sessionUseCaseProvider = SessionUseCase_Factory.create(providesDravoviaUserLocalDataSourceProvider, providesDravoviaTokenLocalDataSourceProvider, oAuthTokenRemoteDataSourceProvider);
      // Reads both session and environment, so sessionUseCaseProvider and getEnvironmentProvider
      // must already be assigned.
      this.graphQLAuthInterceptorProvider = GraphQLAuthInterceptor_Factory.create(sessionUseCaseProvider, getEnvironmentProvider);
      // Memoized, so every consumer of the authenticated OkHttp client, including the
      // authenticated Apollo client and the idling wrapper, gets the same instance.
      this.providesAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthOkHttpClientFactory.create(networkModuleParam, graphQLAuthInterceptorProvider, basicAuthInterceptorProvider));
      // RxModule factories take no module instance. That is why the Builder has no RxModule setter
      // and build has nothing to default for it.
      this.provideRxIdlingResourcesWrapperProvider = DoubleCheck.provider(RxModule_ProvideRxIdlingResourcesWrapperFactory.create());
      // Combines both Apollo idling resources, both OkHttp clients and the Rx wrapper into one
      // object returned by getIdlingResourcesWrapper.
      this.provideIdlingResourcesWrapperProvider = DoubleCheck.provider(IdlingResourcesModule_ProvideIdlingResourcesWrapperFactory.create(idlingResourcesModuleParam, provideLoggedInApollo3IdlingResourceProvider, provideAnonymousApollo3IdlingResourceProvider, providesAuthOkHttpClientProvider, providesAnonymousOkHttpClientProvider, provideRxIdlingResourcesWrapperProvider));
      this.provideReactiveTransformerProvider = DoubleCheck.provider(RxModule_ProvideReactiveTransformerFactory.create());
      // The Facebook login source needs no Context, and the Google one needs the application
      // Context. Both are memoized, so ExternalLoginRepository and the two view managers wired
      // later work with the same data source objects.
      this.providesFacebookLoginDataSourceProvider = DoubleCheck.provider(GlobalExternalLoginProvidersModule_ProvidesFacebookLoginDataSourceFactory.create(globalExternalLoginProvidersModuleParam));
      this.providesGoogleLoginDataSourceProvider = DoubleCheck.provider(GlobalExternalLoginProvidersModule_ProvidesGoogleLoginDataSourceFactory.create(globalExternalLoginProvidersModuleParam, providesApplicationContextProvider));
      this.externalLoginRepositoryProvider = ExternalLoginRepository_Factory.create(providesFacebookLoginDataSourceProvider, providesGoogleLoginDataSourceProvider);
      // Uses the anonymous client and TimeProvider, so it stays outside the authentication cycle.
      this.dravoviaLoginRemoteDataSourceProvider = DravoviaLoginRemoteDataSource_Factory.create(providesAnonymousApolloProvider, getTimeProvider);
      this.providesFirebaseTokenDataSourceProvider = DoubleCheck.provider(FirebaseModule_ProvidesFirebaseTokenDataSourceFactory.create(firebaseModuleParam));
      this.providesPushTokenLocalDataSourceProvider = DoubleCheck.provider(PushModule_ProvidesPushTokenLocalDataSourceFactory.create(pushModuleParam, providesSharedPreferencesDataSourceProvider));
      // The authenticated Apollo client depends on the login use case, which is built further below
      this.providesAuthApolloProvider = new DelegateFactory<>();
      // Receives the placeholder rather than the real client. The DelegateFactory forwards get
      // calls once its delegate has been set later in initialize.
      this.pushTokenRemoteDataSourceProvider = PushTokenRemoteDataSource_Factory.create(providesAuthApolloProvider);
      // Memoized. It combines the token source, the locally stored push token, the remote data
      // source above, the session and the Rx transformer. The login repository and MainApplication
      // receive this same instance.
      this.providesPushTokenRepositoryProvider = DoubleCheck.provider(PushModule_ProvidesPushTokenRepositoryFactory.create(pushModuleParam, providesFirebaseTokenDataSourceProvider, providesPushTokenLocalDataSourceProvider, pushTokenRemoteDataSourceProvider, sessionUseCaseProvider, provideReactiveTransformerProvider));
      // Depends on the push token repository, which reaches the authenticated Apollo client
      // through the placeholder. This is one path of the cycle that setDelegate closes.
      this.providesLoginRepositoryProvider = DoubleCheck.provider(GlobalLoginModule_ProvidesLoginRepositoryFactory.create(globalLoginModuleParam, dravoviaLoginRemoteDataSourceProvider, providesPushTokenRepositoryProvider, providesLocaleProvider, providesDravoviaUserLocalDataSourceProvider, providesDravoviaTokenLocalDataSourceProvider));
      // Memoized even though its SessionUseCase input is not, so every consumer of
      // loginStatusUseCaseProvider shares one LoginStatusUseCase.
      this.loginStatusUseCaseProvider = DoubleCheck.provider(LoginStatusUseCase_Factory.create(sessionUseCaseProvider));
      // Second path into the cycle: favorites remote calls go through the authenticated-client
      // placeholder.
      this.favoritesRemoteDataSourceProvider = FavoritesRemoteDataSource_Factory.create(providesAuthApolloProvider, getTimeProvider);
      this.favoriteIdsLocalDataSourceProvider = FavoriteIdsLocalDataSource_Factory.create(providesSharedPreferencesDataSourceProvider);
      // Unscoped, but only the memoized FavoritesAuthRepositoryManager factory receives it.
      this.providesAuthFavoritesIdsRepositoryProvider = GlobalFavoritesModule_ProvidesAuthFavoritesIdsRepositoryFactory.create(globalFavoritesModuleParam, favoritesRemoteDataSourceProvider, favoriteIdsLocalDataSourceProvider);
      this.providesFavoritesAuthRepositoryManagerProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesAuthRepositoryManagerFactory.create(globalFavoritesModuleParam, providesFavoritesLocalDataSourceProvider, favoritesRemoteDataSourceProvider, providesAuthFavoritesIdsRepositoryProvider, getTimeProvider));
      // Provider-based equivalent of settingsLocalDataSource(), used by tracking and by
      // SettingsUseCase.
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(providesSharedPreferencesDataSourceProvider);
      // Provider-based equivalent of trackingDataSource(). Login tracking, settings tracking and
      // common tracking each receive this unscoped provider.
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(providesApplicationContextProvider, sessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.loginTrackingUseCaseProvider = LoginTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.settingsTrackingUseCaseProvider = SettingsTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.localeUseCaseProvider = LocaleUseCase_Factory.create(providesLocaleProvider, settingsTrackingUseCaseProvider);
      // Remote config and the FeatureSwitchUseCase that reads it are both memoized.
      // getFeatureSwitchUseCase and SettingsUseCase therefore share one FeatureSwitchUseCase.
      this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(FirebaseModule_ProvidesFirebaseRemoteConfigFactory.create(firebaseModuleParam));
      this.featureSwitchUseCaseProvider = DoubleCheck.provider(FeatureSwitchUseCase_Factory.create(providesFirebaseRemoteConfigProvider));
      this.providesSettingsUseCaseProvider = DoubleCheck.provider(GlobalSettingsModule_ProvidesSettingsUseCaseFactory.create(globalSettingsModuleParam, settingsLocalDataSourceProvider, localeUseCaseProvider, featureSwitchUseCaseProvider));
      // Memoized sync repository. It takes the auth favorites manager, preferences, time, a
      // DateUtils factory with no inputs, login tracking and settings. Its whole input chain must
      // be assigned before this line.
      this.providesFavoritesSyncRepositoryProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesSyncRepositoryFactory.create(globalFavoritesModuleParam, providesFavoritesAuthRepositoryManagerProvider, providesSharedPreferencesDataSourceProvider, getTimeProvider, DateUtils_Factory.create(), loginTrackingUseCaseProvider, providesSettingsUseCaseProvider));
      this.providesFavoritesSyncRepositoryManagerProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesSyncRepositoryManagerFactory.create(globalFavoritesModuleParam, providesFavoritesSyncRepositoryProvider));
      // The login use case closes the loop. It needs the login repository and the favorites sync
      // manager, both of which lead to the authenticated client. The logout and refresh-token
      // interceptors below need this use case to build that client. It must be assigned before
      // them, because their factories capture this field's current value.
      this.providesDravoviaLoginUseCaseProvider = DoubleCheck.provider(GlobalLoginModule_ProvidesDravoviaLoginUseCaseFactory.create(globalLoginModuleParam, externalLoginRepositoryProvider, providesLoginRepositoryProvider, loginStatusUseCaseProvider, localDataSourceClearerProvider, sessionUseCaseProvider, providesFavoritesSyncRepositoryManagerProvider, loginTrackingUseCaseProvider, provideReactiveTransformerProvider));
      this.apolloLogoutInterceptorProvider = ApolloLogoutInterceptor_Factory.create(providesDravoviaLoginUseCaseProvider);
      this.apolloRefreshTokenInterceptorProvider = ApolloRefreshTokenInterceptor_Factory.create(sessionUseCaseProvider, getEnvironmentProvider, providesDravoviaLoginUseCaseProvider);
      // Completes the cycle by installing the real, memoized authenticated Apollo client as the
      // delegate of the placeholder. Every provider that captured providesAuthApolloProvider
      // earlier now reaches this client. A DelegateFactory accepts setDelegate only once.
      DelegateFactory.setDelegate(providesAuthApolloProvider, DoubleCheck.provider(NetworkModule_ProvidesAuthApolloFactory.create(networkModuleParam, providesAuthOkHttpClientProvider, provideLoggedInApollo3IdlingResourceProvider, apolloLogoutInterceptorProvider, apolloRefreshTokenInterceptorProvider, getEnvironmentProvider, providesApplicationContextProvider)));
      // Registration needs only the anonymous client and Locale, so it sits outside the cycle and
      // can be wired after it.
      this.dravoviaRegisterRemoteDataSourceProvider = DravoviaRegisterRemoteDataSource_Factory.create(providesAnonymousApolloProvider);
      this.providesRegisterUseCaseProvider = DoubleCheck.provider(GlobalLoginModule_ProvidesRegisterUseCaseFactory.create(globalLoginModuleParam, dravoviaRegisterRemoteDataSourceProvider, providesLocaleProvider));
      // The view managers wrap the memoized login data sources. Each view manager therefore shares
      // its data source with ExternalLoginRepository and with the getFacebookLoginDataSource and
      // getGoogleLoginDataSource accessors.
      this.providesFacebookLoginViewManagerProvider = DoubleCheck.provider(GlobalExternalLoginProvidersModule_ProvidesFacebookLoginViewManagerFactory.create(globalExternalLoginProvidersModuleParam, providesFacebookLoginDataSourceProvider));
      this.providesGoogleLoginViewManagerProvider = DoubleCheck.provider(GlobalExternalLoginProvidersModule_ProvidesGoogleLoginViewManagerFactory.create(globalExternalLoginProvidersModuleParam, providesGoogleLoginDataSourceProvider));
      // Item lookups for anonymous favorites go through the anonymous client with the
      // TimeProvider.
      this.itemsByIdRemoteDataSourceProvider = ItemsByIdRemoteDataSource_Factory.create(providesAnonymousApolloProvider, getTimeProvider);
      // The anonymous favorites repository combines the local favorites data source with those
      // item lookups. It is memoized, so getFavoritesAnonymousRepository and FavoritesUseCase hold
      // the same instance.
      this.providesFavoritesAnonymousRepositoryProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesAnonymousRepositoryFactory.create(globalFavoritesModuleParam, providesFavoritesLocalDataSourceProvider, itemsByIdRemoteDataSourceProvider, getTimeProvider));
      // The authenticated favorites repository is built on the auth repository manager and the
      // sync manager, and both of those depend on the authenticated client.
      this.providesFavoritesAuthRepositoryProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesAuthRepositoryFactory.create(globalFavoritesModuleParam, providesFavoritesAuthRepositoryManagerProvider, providesFavoritesSyncRepositoryManagerProvider));
      // Memoized. FavoritesUseCase receives both favorites repositories, the sync manager,
      // settings, session and login status, and every caller of getFavoritesUseCase shares one
      // instance.
      this.providesFavoritesUseCaseProvider = DoubleCheck.provider(GlobalFavoritesModule_ProvidesFavoritesUseCaseFactory.create(globalFavoritesModuleParam, providesFavoritesAnonymousRepositoryProvider, providesFavoritesAuthRepositoryProvider, providesFavoritesSyncRepositoryManagerProvider, providesSettingsUseCaseProvider, sessionUseCaseProvider, loginStatusUseCaseProvider));
      this.providesNotificationManagerProvider = DoubleCheck.provider(NetworkModule_ProvidesNotificationManagerFactory.create(networkModuleParam, providesApplicationContextProvider));
      // Factory-based CommonTrackingUseCase with a UrlUtils factory taking no inputs.
      // getTrackingUseCase builds the same type by hand instead of using this provider.
      this.commonTrackingUseCaseProvider = CommonTrackingUseCase_Factory.create(trackingDataSourceProvider, UrlUtils_Factory.create());
      this.globalPresenterProvider = GlobalPresenter_Factory.create(commonTrackingUseCaseProvider);
      // The map is sized for one entry: GlobalPresenter.class mapped to its unscoped provider. The
      // DaggerViewModelFactory built next receives this map provider.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(GlobalPresenter.class, (Provider) globalPresenterProvider).build();
      this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      // Memoizes the ViewModel factory itself. Presenters from globalPresenterProvider are not
      // memoized by the component.
      this.bindDaggerGlobalViewModelFactoryProvider = DoubleCheck.provider(daggerViewModelFactoryProvider);
    }

    @Override
    public Context applicationContext() {
      return providesApplicationContextProvider.get();
    }

    @Override
    public TimeProvider getTimeProvider() {
      return getTimeProvider.get();
    }

    @Override
    public CommonTrackingUseCase getTrackingUseCase() {
      // Built by hand on each call rather than through commonTrackingUseCaseProvider. Every caller
      // gets a new CommonTrackingUseCase with its own TrackingDataSource, SessionUseCase and
      // UrlUtils.
      return new CommonTrackingUseCase(trackingDataSource(), new UrlUtils());
    }

    @Override
    public Lazy<Locale> getLocale() {
      // Returns the memoized kotlin Lazy wrapper. The Locale itself is read by the caller through
      // that wrapper, not by this call.
      return providesLocaleProvider.get();
    }

    @Override
    public Picasso getPicasso() {
      return providesPicassoProvider.get();
    }

    @Override
    public ToastHelper getToastHelper() {
      return providesToastHelperProvider.get();
    }

    @Override
    public ChromeCustomTabsHelper getChromeCustomTabsHelper() {
      // Calls the module method directly each time with a fresh ChromeTabsTrackingUseCase, so the
      // component caches no ChromeCustomTabsHelper. This is the reason chromeTabsModule is kept as
      // a field.
      return ChromeTabsModule_GetChromeCustomTabsHelperFactory.getChromeCustomTabsHelper(chromeTabsModule, chromeTabsTrackingUseCase());
    }

    @Override
    public IdlingResourcesWrapper getIdlingResourcesWrapper() {
      return provideIdlingResourcesWrapperProvider.get();
    }

    @Override
    public ReactiveTransformer getReactiveTransformer() {
      return provideReactiveTransformerProvider.get();
    }

    @Override
    public EnvironmentUseCase getEnvironmentUseCase() {
      return providesEnvironmentUseCaseProvider.get();
    }

    @Override
    public ApolloClient getAuthApollo() {
      // Goes through the DelegateFactory, which forwards to the memoized client installed at the
      // end of initialize, so repeated calls return the same ApolloClient.
      return providesAuthApolloProvider.get();
    }

    @Override
    public ApolloClient getAnonymousApollo() {
      return providesAnonymousApolloProvider.get();
    }

    @Override
    public DravoviaLoginUseCase getDravoviaLoginUseCase() {
      return providesDravoviaLoginUseCaseProvider.get();
    }

    @Override
    public RegisterUseCase getRegisterUseCase() {
      return providesRegisterUseCaseProvider.get();
    }

    @Override
    public ExternalLoginDataSource getFacebookLoginDataSource() {
      return providesFacebookLoginDataSourceProvider.get();
    }

    @Override
    public ExternalLoginDataSource getGoogleLoginDataSource() {
      return providesGoogleLoginDataSourceProvider.get();
    }

    @Override
    public ExternalLoginViewManager getFacebookExternalLoginViewManager() {
      return providesFacebookLoginViewManagerProvider.get();
    }

    @Override
    public ExternalLoginViewManager getGoogleExternalLoginViewManager() {
      return providesGoogleLoginViewManagerProvider.get();
    }

    @Override
    public SessionUseCase getSessionUseCase() {
      // Creates a new SessionUseCase on every call. Its user and token stores are the shared
      // memoized ones, so separate instances still work on the same stored user and token.
      return new SessionUseCase(providesDravoviaUserLocalDataSourceProvider.get(), providesDravoviaTokenLocalDataSourceProvider.get(), oAuthTokenRemoteDataSource());
    }

    @Override
    public LoginStatusUseCase getLoginStatusUseCase() {
      return loginStatusUseCaseProvider.get();
    }

    @Override
    public FavoritesSyncRepositoryManager getFavoritesSyncRepositoryManager() {
      return providesFavoritesSyncRepositoryManagerProvider.get();
    }

    @Override
    public FavoritesRepository getFavoritesAnonymousRepository() {
      return providesFavoritesAnonymousRepositoryProvider.get();
    }

    @Override
    public FavoritesRepository getFavoritesAuthRepository() {
      return providesFavoritesAuthRepositoryProvider.get();
    }

    @Override
    public FavoritesUseCase getFavoritesUseCase() {
      return providesFavoritesUseCaseProvider.get();
    }

    @Override
    public SharedPreferencesDataSource getSharedPreferencesDataSource() {
      return providesSharedPreferencesDataSourceProvider.get();
    }

    @Override
    public LocalDataSourceClearer getLocalDataSourceClearer() {
      // New clearer per call over the shared preferences store and favorites local data source,
      // the same two inputs localDataSourceClearerProvider passes to its factory.
      return new LocalDataSourceClearer(providesSharedPreferencesDataSourceProvider.get(), providesFavoritesLocalDataSourceProvider.get());
    }

    @Override
    public SettingsUseCase getSettingsUseCase() {
      return providesSettingsUseCaseProvider.get();
    }

    @Override
    public FeatureSwitchUseCase getFeatureSwitchUseCase() {
      return featureSwitchUseCaseProvider.get();
    }

    @Override
    public PushNotificationsUseCase getPushNotificationsUseCase() {
      // New PushNotificationsUseCase per call, built from the shared Context, NotificationManager
      // and preferences store. No provider field holds one, so nothing else in the graph keeps an
      // instance.
      return new PushNotificationsUseCase(providesApplicationContextProvider.get(), providesNotificationManagerProvider.get(), providesSharedPreferencesDataSourceProvider.get());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      // Returns the memoized token source that PushTokenRepository was wired with.
      return providesFirebaseTokenDataSourceProvider.get();
    }

    @Override
    public ViewModelProvider.Factory getGlobalViewModelFactory() {
      return bindDaggerGlobalViewModelFactoryProvider.get();
    }

    @Override
    public void inject(MainApplication mainApplication) {
      // Delegates to injectMainApplication. Calling it again sets the same three fields once more
      // with the same memoized objects.
      injectMainApplication(mainApplication);
    }

    private MainApplication injectMainApplication(MainApplication instance) {
      // The login use case sits at the top of the longest dependency chain, so this first get can
      // construct a large part of the graph.
      MainApplication_MembersInjector.injectDravoviaLoginUseCase(instance, providesDravoviaLoginUseCaseProvider.get());
      // The push token repository and the Rx transformer are memoized. MainApplication therefore
      // gets the same instances that the login repository and other consumers were wired with.
      MainApplication_MembersInjector.injectPushTokenRepository(instance, providesPushTokenRepositoryProvider.get());
      MainApplication_MembersInjector.injectReactiveTransformer(instance, provideReactiveTransformerProvider.get());
      return instance;
    }
  }
}
