/*
 * Builds the object graph for the search screen and injects it into a SearchFragment. A builder
 * collects the core component, a favorites dependency and an optional saved-state Bundle; build
 * rejects a missing core component or favorites dependency. The component then wires all its
 * providers in one pass. Thin lookups into the core component feed data sources and use cases,
 * which feed a SearchPresenter provider that takes thirteen inputs. Injection sets two fragment
 * fields: a global view model factory read straight from the core component, and a local factory
 * whose map holds only the SearchPresenter provider.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;
import android.os.Bundle;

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
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.search.data.datasource.SearchRemoteDataSource;
import com.dravovia.app.search.data.datasource.SearchRemoteDataSource_Factory;
import com.dravovia.app.search.data.datasource.SearchSuggestionsRemoteDataSource;
import com.dravovia.app.search.data.datasource.SearchSuggestionsRemoteDataSource_Factory;
import com.dravovia.app.search.data.datasource.TopSearchTermsRemoteDataSource;
import com.dravovia.app.search.data.datasource.TopSearchTermsRemoteDataSource_Factory;
import com.dravovia.app.search.domain.usecase.SearchSuggestionsUseCase;
import com.dravovia.app.search.domain.usecase.SearchSuggestionsUseCase_Factory;
import com.dravovia.app.search.domain.usecase.SearchTrackingUseCase;
import com.dravovia.app.search.domain.usecase.SearchTrackingUseCase_Factory;
import com.dravovia.app.search.domain.usecase.SearchUseCase;
import com.dravovia.app.search.domain.usecase.SearchUseCase_Factory;
import com.dravovia.app.search.domain.usecase.TopSearchTermsUseCase;
import com.dravovia.app.search.domain.usecase.TopSearchTermsUseCase_Factory;
import com.dravovia.app.search.presentation.presenter.SearchPresenter;
import com.dravovia.app.search.presentation.presenter.SearchPresenter_Factory;
import com.dravovia.app.search.presentation.view.SearchFragment;
import com.dravovia.app.search.presentation.view.SearchFragment_MembersInjector;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsUseCase;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

@SuppressWarnings("unchecked")
public final class DaggerSearchComponent {

  private DaggerSearchComponent() {}

  /**
   * Returns a new mutable builder each time. Setters may be called in any order and repeated, and
   * the last value set wins.
   */
  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SearchComponent.Builder {
    private CoreComponentApi coreComponentApi;

    /**
     * Optional, unlike the other two fields: it is never null-checked, and build passes it on as
     * is, null included.
     */
    private Bundle savedInstanceState;

    private FavoritesApi favoritesApi;

    @Override
    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      // Rejects null immediately, so a non-null field at build time shows that this setter was
      // called with a real value.
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    @Override
    public Builder favoritesApi(FavoritesApi favoritesApi) {
      this.favoritesApi = Preconditions.checkNotNull(favoritesApi);
      return this;
    }

    @Override
    public Builder savedInstanceState(Bundle savedInstanceState) {
      // No null check here, because an Android fragment created for the first time has no saved
      // state. The possibly-null Bundle is carried into the graph as is.
      this.savedInstanceState = savedInstanceState;
      return this;
    }

    @Override
    public SearchComponent build() {
      // Throws IllegalStateException naming the missing type if that setter was never called. The
      // saved-state Bundle is not part of these checks, so build succeeds without it.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(favoritesApi, FavoritesApi.class);
      return new SearchComponentImpl(coreComponentApi, favoritesApi, savedInstanceState);
    }
  }

  private static final class SearchComponentImpl extends SearchComponent {
    /**
     * Kept as a field, unlike the other dependencies, because injection reads the global view
     * model factory directly from it instead of through a provider.
     */
    private final CoreComponentApi coreComponentApi;

    private final SearchComponentImpl searchComponentImpl = this;

    private Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

    private Provider<SettingsUseCase> getSettingsUseCaseProvider;

    private Provider<FavoritesUseCase> getFavoritesUseCaseProvider;

    private Provider<SearchUseCase> searchUseCaseProvider;

    private Provider<SearchSuggestionsRemoteDataSource> searchSuggestionsRemoteDataSourceProvider;

    private Provider<SearchSuggestionsUseCase> searchSuggestionsUseCaseProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SessionUseCase> getSessionUseCaseProvider;

    private Provider<SharedPreferencesDataSource> getSharedPreferencesDataSourceProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<SearchTrackingUseCase> searchTrackingUseCaseProvider;

    private Provider<FeatureSwitchUseCase> getFeatureSwitchUseCaseProvider;

    private Provider<UserActivityUseCase> userActivityUseCaseProvider;

    private Provider<InAppReviewDialogUseCase> inAppReviewDialogUseCaseProvider;

    private Provider<TopSearchTermsRemoteDataSource> topSearchTermsRemoteDataSourceProvider;

    private Provider<TopSearchTermsUseCase> topSearchTermsUseCaseProvider;

    /**
     * Holds the core component's kotlin Lazy wrapper itself, so the presenter is handed the
     * wrapper rather than an already-resolved Locale.
     */
    private Provider<Lazy<Locale>> getLocaleProvider;

    private Provider<ErrorHelper> errorHelperProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<Bundle> savedInstanceStateProvider;

    private Provider<CommonTrackingUseCase> getTrackingUseCaseProvider;

    private Provider<ApolloClient> getAnonymousApolloProvider;

    private Provider<TimeProvider> getTimeProvider;

    private SearchComponentImpl(CoreComponentApi coreComponentApiParam,
        FavoritesApi favoritesApiParam, Bundle savedInstanceStateParam) {
      this.coreComponentApi = coreComponentApiParam;
      initialize(coreComponentApiParam, favoritesApiParam, savedInstanceStateParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry immutable map keyed by SearchPresenter. The raw cast lets the presenter
      // provider fit the Provider<ViewModel> value type. A new map is made on each call.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SearchPresenter.class, (javax.inject.Provider) searchPresenterProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      // Created anew for each injection, so two fragments never share a factory object, though
      // both draw on the same presenter provider.
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponentApi coreComponentApiParam,
        final FavoritesApi favoritesApiParam, final Bundle savedInstanceStateParam) {
      // createNullable accepts a null Bundle and then returns null from every get, so on a first
      // launch the presenter receives null saved state instead of an exception being thrown.
      this.savedInstanceStateProvider = InstanceFactory.createNullable(savedInstanceStateParam);
      this.getTrackingUseCaseProvider = new GetTrackingUseCaseProvider(coreComponentApiParam);
      // The anonymous Apollo client lookup is shared by the search, suggestions and
      // top-search-terms remote data sources. Sharing the provider object does not by itself mean
      // sharing one client, because each get calls the core component again.
      this.getAnonymousApolloProvider = new GetAnonymousApolloProvider(coreComponentApiParam);
      this.getTimeProvider = new GetTimeProviderProvider(coreComponentApiParam);
      // Both inputs, the Apollo lookup and the time provider lookup, are assigned on the lines
      // above. A later position would hand this factory null fields.
      this.searchRemoteDataSourceProvider = SearchRemoteDataSource_Factory.create(getAnonymousApolloProvider, getTimeProvider);
      this.getSettingsUseCaseProvider = new GetSettingsUseCaseProvider(coreComponentApiParam);
      this.getFavoritesUseCaseProvider = new GetFavoritesUseCaseProvider(coreComponentApiParam);
      // The search use case takes the remote data source together with the settings and favorites
      // lookups, both of which must already be assigned at this point.
      this.searchUseCaseProvider = SearchUseCase_Factory.create(searchRemoteDataSourceProvider, getSettingsUseCaseProvider, getFavoritesUseCaseProvider);
      this.searchSuggestionsRemoteDataSourceProvider = SearchSuggestionsRemoteDataSource_Factory.create(getAnonymousApolloProvider);
      this.searchSuggestionsUseCaseProvider = SearchSuggestionsUseCase_Factory.create(searchSuggestionsRemoteDataSourceProvider);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      // The shared-preferences lookup feeds three consumers: the settings local data source, the
      // user-activity use case and the in-app review dialog use case. It must be assigned before
      // all three.
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      // Needs the context, session and settings providers created just above; the search tracking
      // use case on the next line depends on this result in turn.
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.searchTrackingUseCaseProvider = SearchTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.getFeatureSwitchUseCaseProvider = new GetFeatureSwitchUseCaseProvider(coreComponentApiParam);
      this.userActivityUseCaseProvider = UserActivityUseCase_Factory.create(getSharedPreferencesDataSourceProvider);
      // Takes four inputs, three of which (shared preferences, favorites, user activity) are also
      // used elsewhere in this graph. All four must be assigned before this line runs.
      this.inAppReviewDialogUseCaseProvider = InAppReviewDialogUseCase_Factory.create(getSharedPreferencesDataSourceProvider, getFavoritesUseCaseProvider, getFeatureSwitchUseCaseProvider, userActivityUseCaseProvider);
      this.topSearchTermsRemoteDataSourceProvider = TopSearchTermsRemoteDataSource_Factory.create(getAnonymousApolloProvider);
      this.topSearchTermsUseCaseProvider = TopSearchTermsUseCase_Factory.create(topSearchTermsRemoteDataSourceProvider);
      this.getLocaleProvider = new GetLocaleProvider(coreComponentApiParam);
      // ErrorHelper reuses the same application-context lookup that the tracking data source uses.
      this.errorHelperProvider = ErrorHelper_Factory.create(applicationContextProvider);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      // All thirteen arguments are positional and must match the parameter order of
      // SearchPresenter_Factory.create. The saved-state provider comes first and may yield null.
      this.searchPresenterProvider = SearchPresenter_Factory.create(savedInstanceStateProvider, getTrackingUseCaseProvider, searchUseCaseProvider, searchSuggestionsUseCaseProvider, getFavoritesUseCaseProvider, getSettingsUseCaseProvider, searchTrackingUseCaseProvider, getFeatureSwitchUseCaseProvider, inAppReviewDialogUseCaseProvider, topSearchTermsUseCaseProvider, getLocaleProvider, errorHelperProvider, getReactiveTransformerProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // The global factory is fetched from the core component at injection time. If the core
      // component returns null, this line throws before the next line runs, so the local factory
      // field is never set.
      SearchFragment_MembersInjector.injectGlobalPresenterFactory(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getGlobalViewModelFactory()));
      // The local factory is the one that can resolve SearchPresenter, through the single map
      // entry built above.
      SearchFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    /**
     * This and every following nested provider forward each get to the core component and throw a
     * NullPointerException through checkNotNullFromComponent if the result is null. Nothing is
     * cached at this level.
     */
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
     * Returns the Lazy wrapper unchanged; the null check applies only to the wrapper, not to the
     * Locale it would later produce.
     */
    private static final class GetLocaleProvider implements Provider<Lazy<Locale>> {
      private final CoreComponentApi coreComponentApi;

      GetLocaleProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Lazy<Locale> get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getLocale());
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

    /**
     * The presenter's general tracking use case comes straight from the core component. It is
     * separate from the search tracking use case, which is built here from the tracking data
     * source.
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
  }
}
