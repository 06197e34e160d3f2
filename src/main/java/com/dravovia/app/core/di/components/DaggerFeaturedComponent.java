/*
 * Builds the featured screen's dependency graph with Dagger and injects it into FeaturedFragment.
 * The builder collects a core API, a favorites API and the starting FeaturedState, and build()
 * passes them to FeaturedComponentImpl, whose constructor wires every provider once in
 * initialize(). Objects the core API owns are reached through small adapter providers that call
 * back into it on each get(). The feature's own objects come from the _Factory classes, chained
 * from remote data source to use case to FeaturedPresenter. inject() then gives the fragment the
 * core's global view-model factory, a DaggerViewModelFactory whose map holds only
 * FeaturedPresenter, and the core's ReactiveTransformer.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo3.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource_Factory;
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase;
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase;
import com.dravovia.app.common.domain.usecase.UserActivityUseCase;
import com.dravovia.app.common.domain.usecase.UserActivityUseCase_Factory;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory;
import com.dravovia.app.core.utils.ErrorHelper;
import com.dravovia.app.core.utils.ErrorHelper_Factory;
import com.dravovia.app.core.utils.ReactiveTransformer;
import com.dravovia.app.core.utils.TimeProvider;
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase;
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase;
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase_Factory;
import com.dravovia.app.featured.data.datasource.CampaignRemoteDataSource;
import com.dravovia.app.featured.data.datasource.CampaignRemoteDataSource_Factory;
import com.dravovia.app.featured.data.datasource.TopSoldProductsRemoteDataSource;
import com.dravovia.app.featured.data.datasource.TopSoldProductsRemoteDataSource_Factory;
import com.dravovia.app.featured.domain.usecase.CampaignUseCase;
import com.dravovia.app.featured.domain.usecase.CampaignUseCase_Factory;
import com.dravovia.app.featured.domain.usecase.FeaturedProductsUseCase;
import com.dravovia.app.featured.domain.usecase.FeaturedProductsUseCase_Factory;
import com.dravovia.app.featured.domain.usecase.FeaturedTrackingUseCase;
import com.dravovia.app.featured.domain.usecase.FeaturedTrackingUseCase_Factory;
import com.dravovia.app.featured.domain.usecase.TopSoldProductsUseCase;
import com.dravovia.app.featured.domain.usecase.TopSoldProductsUseCase_Factory;
import com.dravovia.app.featured.presentation.presenter.FeaturedPresenter;
import com.dravovia.app.featured.presentation.presenter.FeaturedPresenter_Factory;
import com.dravovia.app.featured.presentation.presenter.FeaturedState;
import com.dravovia.app.featured.presentation.view.FeaturedFragment;
import com.dravovia.app.featured.presentation.view.FeaturedFragment_MembersInjector;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsUseCase;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * It cannot be instantiated, so callers go through builder(), which returns a fresh Builder on
 * each call; two components built this way never share provider objects.
 */
public final class DaggerFeaturedComponent {
  private DaggerFeaturedComponent() {
  }

  public static FeaturedComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The setters may be called in any order and more than once, and the last value wins. Each one
   * throws NullPointerException on null straight away, so an unset value is only caught at
   * build().
   */
  private static final class Builder implements FeaturedComponent.Builder {
    private CoreComponentApi coreComponentApi;

    private FavoritesApi favoritesApi;

    private FeaturedState initialState;

    private Builder() {
    }

    @Override
    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    @Override
    public Builder favoritesApi(FavoritesApi favoritesApi) {
      this.favoritesApi = Preconditions.checkNotNull(favoritesApi);
      return this;
    }

    @Override
    public Builder initialState(FeaturedState initialState) {
      this.initialState = Preconditions.checkNotNull(initialState);
      return this;
    }

    @Override
    public FeaturedComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called. For example, setting coreComponentApi and favoritesApi but not initialState fails
      // on the third check, before any provider exists.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(favoritesApi, FavoritesApi.class);
      Preconditions.checkBuilderRequirement(initialState, FeaturedState.class);
      return new FeaturedComponentImpl(coreComponentApi, favoritesApi, initialState);
    }
  }

  /**
   * The providers are created once in the constructor and reused by every inject() call on this
   * component. State captured in them, such as the initial FeaturedState, is therefore shared
   * across injections.
   */
  private static final class FeaturedComponentImpl extends FeaturedComponent {
    /**
     * Kept for the direct lookups in injectFeaturedFragment; the adapter providers each hold their
     * own reference.
     */
    private final CoreComponentApi coreComponentApi;

    private final FeaturedComponentImpl featuredComponentImpl = this;

    /**
     * Wraps the builder's FeaturedState, so every presenter built from this component starts from
     * that same object.
     */
    private Provider<FeaturedState> initialStateProvider;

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

    private Provider<FeaturedTrackingUseCase> featuredTrackingUseCaseProvider;

    private Provider<SettingsUseCase> getSettingsUseCaseProvider;

    private Provider<ApolloClient> getAnonymousApolloProvider;

    private Provider<TimeProvider> getTimeProvider;

    private Provider<CampaignRemoteDataSource> campaignRemoteDataSourceProvider;

    private Provider<CampaignUseCase> campaignUseCaseProvider;

    private Provider<TopSoldProductsRemoteDataSource> topSoldProductsRemoteDataSourceProvider;

    private Provider<TopSoldProductsUseCase> topSoldProductsUseCaseProvider;

    private Provider<FeaturedProductsUseCase> featuredProductsUseCaseProvider;

    private Provider<ErrorHelper> errorHelperProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<FeaturedPresenter> featuredPresenterProvider;

    private FeaturedComponentImpl(CoreComponentApi coreComponentApiParam,
        FavoritesApi favoritesApiParam, FeaturedState initialStateParam) {
      this.coreComponentApi = coreComponentApiParam;

      // This must run before any inject() call, because until then every provider field is null.
      initialize(coreComponentApiParam, favoritesApiParam, initialStateParam);

    }

    /**
     * Holds a single entry: FeaturedPresenter.class maps to its provider. The raw cast is needed
     * because Java generics are not covariant, so a provider typed for FeaturedPresenter is not a
     * provider typed for ViewModel. Asking the resulting factory for any other ViewModel class
     * finds nothing in this map.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(FeaturedPresenter.class, ((Provider) featuredPresenterProvider));
    }

    /**
     * Each call makes a new factory, but all of them wrap the same featuredPresenterProvider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each _Factory.create call captures the provider references it is given
     * at that moment, so a field must be assigned before any line that passes it on. For example,
     * moving the userActivityUseCaseProvider line below the inAppReviewDialogUseCaseProvider line
     * would hand that factory a null. No provider here is wrapped in a caching provider, so asking
     * for a presenter builds its use cases and data sources anew.
     */
    private void initialize(final CoreComponentApi coreComponentApiParam,
        final FavoritesApi favoritesApiParam, final FeaturedState initialStateParam) {
      this.initialStateProvider = InstanceFactory.create(initialStateParam);
      this.getTrackingUseCaseProvider = new GetTrackingUseCaseProvider(coreComponentApiParam);
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      this.getFavoritesUseCaseProvider = new GetFavoritesUseCaseProvider(coreComponentApiParam);
      this.getFeatureSwitchUseCaseProvider = new GetFeatureSwitchUseCaseProvider(coreComponentApiParam);
      // The core's shared-preferences source feeds three consumers: UserActivityUseCase,
      // InAppReviewDialogUseCase and SettingsLocalDataSource.
      this.userActivityUseCaseProvider = UserActivityUseCase_Factory.create(getSharedPreferencesDataSourceProvider);
      this.inAppReviewDialogUseCaseProvider = InAppReviewDialogUseCase_Factory.create(getSharedPreferencesDataSourceProvider, getFavoritesUseCaseProvider, getFeatureSwitchUseCaseProvider, userActivityUseCaseProvider);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      // Tracking needs the application context, the session use case and local settings. The
      // settings source is built here from shared preferences rather than taken from the core API.
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.featuredTrackingUseCaseProvider = FeaturedTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.getSettingsUseCaseProvider = new GetSettingsUseCaseProvider(coreComponentApiParam);
      this.getAnonymousApolloProvider = new GetAnonymousApolloProvider(coreComponentApiParam);
      this.getTimeProvider = new GetTimeProviderProvider(coreComponentApiParam);
      // The campaign and top-sold remote sources use the same Apollo and time providers. Their use
      // cases, built on the following lines, both also take settings and favorites.
      this.campaignRemoteDataSourceProvider = CampaignRemoteDataSource_Factory.create(getAnonymousApolloProvider, getTimeProvider);
      this.campaignUseCaseProvider = CampaignUseCase_Factory.create(campaignRemoteDataSourceProvider, getSettingsUseCaseProvider, getFavoritesUseCaseProvider);
      this.topSoldProductsRemoteDataSourceProvider = TopSoldProductsRemoteDataSource_Factory.create(getAnonymousApolloProvider, getTimeProvider);
      this.topSoldProductsUseCaseProvider = TopSoldProductsUseCase_Factory.create(topSoldProductsRemoteDataSourceProvider, getSettingsUseCaseProvider, getFavoritesUseCaseProvider);
      // Combines the two chains above. The presenter gets product data only through this combined
      // use case.
      this.featuredProductsUseCaseProvider = FeaturedProductsUseCase_Factory.create(campaignUseCaseProvider, topSoldProductsUseCaseProvider);
      this.errorHelperProvider = ErrorHelper_Factory.create(applicationContextProvider);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      // The presenter takes ten providers. getTimeProvider reaches it directly as well as through
      // both remote data sources, and favorites and settings reach it both directly and through
      // the product use cases.
      this.featuredPresenterProvider = FeaturedPresenter_Factory.create(initialStateProvider, getTrackingUseCaseProvider, inAppReviewDialogUseCaseProvider, getFavoritesUseCaseProvider, featuredTrackingUseCaseProvider, getSettingsUseCaseProvider, featuredProductsUseCaseProvider, getTimeProvider, errorHelperProvider, getReactiveTransformerProvider);
    }

    /**
     * This public entry point delegates to the private helper and ignores the instance it returns.
     */
    @Override
    public void inject(FeaturedFragment fragment) {
      injectFeaturedFragment(fragment);
    }

    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      // The global factory and the ReactiveTransformer are fetched from the core API on every
      // injection, and a null from it throws NullPointerException here. The local factory passed
      // next serves only FeaturedPresenter.
      FeaturedFragment_MembersInjector.injectGlobalViewModelFactory(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getGlobalViewModelFactory()));
      FeaturedFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      FeaturedFragment_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }

    /**
     * This adapter calls the core API on every get() rather than caching the result. It throws
     * NullPointerException if the core returns null, so a bad core binding fails when a dependent
     * object is first built, not at build(). The adapters below follow the same pattern, each for
     * its own getter.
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

    /**
     * Both TrackingDataSource and ErrorHelper draw from this context provider.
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

    private static final class GetAnonymousApolloProvider implements Provider<ApolloClient> {
      private final CoreComponentApi coreComponentApi;

      GetAnonymousApolloProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getAnonymousApollo());
      }
    }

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
  }
}
