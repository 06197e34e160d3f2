/*
 * Builds the object graph for the favorites screen from a CoreComponentApi and an optional saved
 * instance Bundle, collected through a builder. The component wires twelve providers into the
 * favorites presenter. Some are values read from the core API; others are assembled locally, such
 * as the in-app review dialog use case, favorites tracking, the banner use case from a
 * FavoritesModule and an error helper. Injecting a FavoritesFragment sets a global view model
 * factory and a reactive transformer from the core API, plus a local DaggerViewModelFactory keyed
 * only by the presenter class. The banner use case is also exposed directly through
 * getFavoritesBannersUseCase.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource_Factory;
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase;
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase;
import com.dravovia.app.common.domain.usecase.UserActivityUseCase;
import com.dravovia.app.common.domain.usecase.UserActivityUseCase_Factory;
import com.dravovia.app.core.di.modules.FavoritesModule;
import com.dravovia.app.core.di.modules.FavoritesModule_ProvidesFavoritesBannerUseCaseFactory;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory;
import com.dravovia.app.core.utils.ErrorHelper;
import com.dravovia.app.core.utils.ErrorHelper_Factory;
import com.dravovia.app.core.utils.ReactiveTransformer;
import com.dravovia.app.core.utils.TimeProvider;
import com.dravovia.app.favorites.domain.usecase.FavoritesBannersUseCase;
import com.dravovia.app.favorites.domain.usecase.FavoritesTrackingUseCase;
import com.dravovia.app.favorites.domain.usecase.FavoritesTrackingUseCase_Factory;
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase;
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase;
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase_Factory;
import com.dravovia.app.favorites.presentation.presenter.FavoritesPresenter;
import com.dravovia.app.favorites.presentation.presenter.FavoritesPresenter_Factory;
import com.dravovia.app.favorites.presentation.view.FavoritesFragment;
import com.dravovia.app.favorites.presentation.view.FavoritesFragment_MembersInjector;
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsUseCase;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerFavoritesComponent {
  private DaggerFavoritesComponent() {
  }

  /**
   * The only way to create the component: callers must set coreComponentApi before build, while
   * savedInstanceState may be left unset.
   */
  public static FavoritesComponent.Builder builder() {
    return new Builder();
  }

  private static final class FavoritesComponentImpl extends FavoritesComponent {
    /**
     * Kept as fields because getFavoritesBannersUseCase and injectFavoritesFragment read them
     * after construction; the providers made in initialize hold their own references.
     */
    private final FavoritesModule favoritesModule;

    private final CoreComponentApi coreComponentApi;

    private final FavoritesComponentImpl favoritesComponentImpl = this;

    /**
     * May hold null, because neither the builder nor initialize checks the Bundle.
     */
    private Provider<Bundle> savedInstanceStateProvider;

    private Provider<CommonTrackingUseCase> getTrackingUseCaseProvider;

    private Provider<SharedPreferencesDataSource> getSharedPreferencesDataSourceProvider;

    private Provider<FavoritesUseCase> getFavoritesUseCaseProvider;

    private Provider<FeatureSwitchUseCase> getFeatureSwitchUseCaseProvider;

    private Provider<UserActivityUseCase> userActivityUseCaseProvider;

    private Provider<InAppReviewDialogUseCase> inAppReviewDialogUseCaseProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SessionUseCase> getSessionUseCaseProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<FavoritesTrackingUseCase> favoritesTrackingUseCaseProvider;

    private Provider<LoginStatusUseCase> getLoginStatusUseCaseProvider;

    private Provider<FavoritesBannersUseCase> providesFavoritesBannerUseCaseProvider;

    private Provider<SettingsUseCase> getSettingsUseCaseProvider;

    private Provider<TimeProvider> getTimeProvider;

    private Provider<ErrorHelper> errorHelperProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<FavoritesPresenter> favoritesPresenterProvider;

    private FavoritesComponentImpl(FavoritesModule favoritesModuleParam,
        CoreComponentApi coreComponentApiParam, Bundle savedInstanceStateParam) {
      this.favoritesModule = favoritesModuleParam;
      this.coreComponentApi = coreComponentApiParam;

      initialize(favoritesModuleParam, coreComponentApiParam, savedInstanceStateParam);

    }

    /**
     * Single-entry map from FavoritesPresenter to its provider; the raw cast widens
     * Provider<FavoritesPresenter> to Provider<ViewModel>, which the key type allows because
     * FavoritesPresenter must be a ViewModel subclass.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(FavoritesPresenter.class, (Provider) favoritesPresenterProvider);
    }

    /**
     * Rebuilt on every injection, so each fragment gets its own factory instance over the same
     * presenter provider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each create call captures the field values current at that moment, so every provider is
     * assigned before the line that passes it on. The Bundle is wrapped with createNullable so
     * that a null saved state is accepted and later handed out as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FavoritesModule favoritesModuleParam,
        final CoreComponentApi coreComponentApiParam, final Bundle savedInstanceStateParam) {
      this.savedInstanceStateProvider = InstanceFactory.createNullable(savedInstanceStateParam);
      this.getTrackingUseCaseProvider = new GetTrackingUseCaseProvider(coreComponentApiParam);
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      this.getFavoritesUseCaseProvider = new GetFavoritesUseCaseProvider(coreComponentApiParam);
      this.getFeatureSwitchUseCaseProvider = new GetFeatureSwitchUseCaseProvider(coreComponentApiParam);
      // The user activity provider must exist before the in-app review provider on the next line
      // captures it.
      this.userActivityUseCaseProvider = UserActivityUseCase_Factory.create(getSharedPreferencesDataSourceProvider);
      // The in-app review dialog use case combines shared preferences, the favorites use case, the
      // feature switch use case and user activity.
      this.inAppReviewDialogUseCaseProvider = InAppReviewDialogUseCase_Factory.create(getSharedPreferencesDataSourceProvider, getFavoritesUseCaseProvider, getFeatureSwitchUseCaseProvider, userActivityUseCaseProvider);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      // Tracking chain: settings stored over shared preferences, the application context and the
      // session use case feed the tracking data source, which feeds FavoritesTrackingUseCase.
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.favoritesTrackingUseCaseProvider = FavoritesTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.getLoginStatusUseCaseProvider = new GetLoginStatusUseCaseProvider(coreComponentApiParam);
      // Module-backed provider: it takes the same FavoritesModule instance the component keeps,
      // together with the shared preferences and login status providers.
      this.providesFavoritesBannerUseCaseProvider = FavoritesModule_ProvidesFavoritesBannerUseCaseFactory.create(favoritesModuleParam, getSharedPreferencesDataSourceProvider, getLoginStatusUseCaseProvider);
      this.getSettingsUseCaseProvider = new GetSettingsUseCaseProvider(coreComponentApiParam);
      this.getTimeProvider = new GetTimeProviderProvider(coreComponentApiParam);
      // ErrorHelper depends only on the application context provider, which is assigned earlier in
      // this method.
      this.errorHelperProvider = ErrorHelper_Factory.create(applicationContextProvider);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      // Arguments follow the factory's parameter order. The session and login status providers are
      // the same objects already passed to the tracking and banner providers.
      this.favoritesPresenterProvider = FavoritesPresenter_Factory.create(
          savedInstanceStateProvider,
          getTrackingUseCaseProvider,
          inAppReviewDialogUseCaseProvider,
          getFavoritesUseCaseProvider,
          favoritesTrackingUseCaseProvider,
          providesFavoritesBannerUseCaseProvider,
          getSessionUseCaseProvider,
          getLoginStatusUseCaseProvider,
          getSettingsUseCaseProvider,
          getTimeProvider,
          errorHelperProvider,
          getReactiveTransformerProvider);
    }

    /**
     * Does not go through the banner provider field: it calls the module method directly with
     * values fetched from the core API at call time. Each value is null-checked, so a null shared
     * preferences source or login status use case throws a NullPointerException here.
     */
    @Override
    public FavoritesBannersUseCase getFavoritesBannersUseCase() {
      return FavoritesModule_ProvidesFavoritesBannerUseCaseFactory.providesFavoritesBannerUseCase(favoritesModule, Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource()), Preconditions.checkNotNullFromComponent(coreComponentApi.getLoginStatusUseCase()));
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    /**
     * Sets three members. The global factory and the reactive transformer come straight from the
     * core API and are null-checked, while the view model factory is built locally and keyed only
     * by FavoritesPresenter.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragment_MembersInjector.injectGlobalPresenterFactory(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getGlobalViewModelFactory()));
      FavoritesFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      FavoritesFragment_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }

    /**
     * Every nested provider here keeps the core API and reads from it on each get, throwing a
     * NullPointerException if the core API returns null.
     */
    private static final class GetTrackingUseCaseProvider implements Provider<CommonTrackingUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetTrackingUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public CommonTrackingUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getTrackingUseCase());
      }
    }

    /**
     * Supplies the presenter's TimeProvider, read from the core API on each get.
     */
    private static final class GetTimeProviderProvider implements Provider<TimeProvider> {
      private final CoreComponentApi coreComponentApi;

      GetTimeProviderProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getTimeProvider());
      }
    }

    private static final class GetSharedPreferencesDataSourceProvider implements Provider<SharedPreferencesDataSource> {
      private final CoreComponentApi coreComponentApi;

      GetSharedPreferencesDataSourceProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferencesDataSource get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource());
      }
    }

    private static final class GetSettingsUseCaseProvider implements Provider<SettingsUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetSettingsUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SettingsUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getSettingsUseCase());
      }
    }

    private static final class GetSessionUseCaseProvider implements Provider<SessionUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetSessionUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getSessionUseCase());
      }
    }

    private static final class GetReactiveTransformerProvider implements Provider<ReactiveTransformer> {
      private final CoreComponentApi coreComponentApi;

      GetReactiveTransformerProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ReactiveTransformer get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer());
      }
    }

    private static final class GetLoginStatusUseCaseProvider implements Provider<LoginStatusUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetLoginStatusUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public LoginStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getLoginStatusUseCase());
      }
    }

    private static final class GetFeatureSwitchUseCaseProvider implements Provider<FeatureSwitchUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetFeatureSwitchUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public FeatureSwitchUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getFeatureSwitchUseCase());
      }
    }

    private static final class GetFavoritesUseCaseProvider implements Provider<FavoritesUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetFavoritesUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public FavoritesUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getFavoritesUseCase());
      }
    }

    /**
     * The application context is consumed by both the tracking data source and the error helper.
     */
    private static final class ApplicationContextProvider implements Provider<Context> {
      private final CoreComponentApi coreComponentApi;

      ApplicationContextProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.applicationContext());
      }
    }
  }

  /**
   * Collects the two inputs. Each setter returns the same builder so calls can be chained, and a
   * later call overwrites an earlier one.
   */
  private static final class Builder implements FavoritesComponent.Builder {
    private CoreComponentApi coreComponentApi;

    private Bundle savedInstanceState;

    @Override
    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      // Rejects null immediately, unlike savedInstanceState, which is stored as given.
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    @Override
    public Builder savedInstanceState(Bundle savedInstanceState) {
      this.savedInstanceState = savedInstanceState;
      return this;
    }

    @Override
    public FavoritesComponent build() {
      // Throws an IllegalStateException if coreComponentApi was never set; savedInstanceState
      // needs no check because the component accepts null.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      // A fresh FavoritesModule is created per build, so each component has its own module
      // instance, shared by its banner provider and getFavoritesBannersUseCase.
      return new FavoritesComponentImpl(new FavoritesModule(), coreComponentApi, savedInstanceState);
    }
  }
}
