/*
 * Builds the object graph for the profile screen. A caller gets a factory, passes in a core
 * component and a ProfileState, and receives a component whose inject call sets a
 * ProfileActivity's view model factory. Construction wires a chain of providers once:
 * core-component lookups feed settings and tracking data sources, which feed a ProfilePresenter
 * provider. No instance is created until some provider's get is called, and no caching wrapper is
 * applied here. The activity receives a map-backed factory whose only key is ProfilePresenter.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource_Factory;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory;
import com.dravovia.app.core.utils.ReactiveTransformer;
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase;
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase_Factory;
import com.dravovia.app.user.presentation.ProfileActivity;
import com.dravovia.app.user.presentation.ProfileActivity_MembersInjector;
import com.dravovia.app.user.presentation.ProfilePresenter;
import com.dravovia.app.user.presentation.ProfilePresenter_Factory;
import com.dravovia.app.user.presentation.ProfileState;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class DaggerProfileComponent {

  private DaggerProfileComponent() {}

  /**
   * The returned factory holds no state, so one instance can build any number of independent
   * components.
   */
  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent build(CoreComponentApi coreComponentApi,
        ProfileState profileState) {
      // Both arguments are required, so a null input fails here with an exception rather than
      // later inside a provider when the graph is first used.
      Preconditions.checkNotNull(coreComponentApi);
      Preconditions.checkNotNull(profileState);
      return new ProfileComponentImpl(coreComponentApi, profileState);
    }
  }

  private static final class ProfileComponentImpl extends ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    /**
     * Wraps the caller's ProfileState so every get returns that same object; it is the one
     * dependency that is not looked up through the core component.
     */
    private Provider<ProfileState> profileStateProvider;

    private Provider<DravoviaLoginUseCase> getDravoviaLoginUseCaseProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SessionUseCase> getSessionUseCaseProvider;

    private Provider<SharedPreferencesDataSource> getSharedPreferencesDataSourceProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<ProfileTrackingUseCase> profileTrackingUseCaseProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private ProfileComponentImpl(CoreComponentApi coreComponentApiParam,
        ProfileState profileStateParam) {
      initialize(coreComponentApiParam, profileStateParam);
    }

    /**
     * Builds a one-entry immutable map from the ProfilePresenter class to its provider. The raw
     * cast lets a Provider<ProfilePresenter> sit under the Provider<ViewModel> value type; the
     * class-level annotation suppresses the resulting unchecked warning. A new map is made on
     * every call.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(ProfilePresenter.class, (javax.inject.Provider) profilePresenterProvider);
    }

    /**
     * Returns a fresh factory per call, so each injected activity gets its own factory instance,
     * backed by the same presenter provider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponentApi coreComponentApiParam,
        final ProfileState profileStateParam) {
      this.profileStateProvider = InstanceFactory.create(profileStateParam);
      this.getDravoviaLoginUseCaseProvider = new GetDravoviaLoginUseCaseProvider(coreComponentApiParam);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      // Order matters here. Each provider is assigned before it is handed to a factory that
      // depends on it: the shared-preferences lookup comes before the settings data source, which
      // comes before the tracking data source. Swapping lines would pass a still-null field into
      // the dependent factory.
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.profileTrackingUseCaseProvider = ProfileTrackingUseCase_Factory.create(trackingDataSourceProvider);
      // The presenter's four providers are passed positionally (state, login use case, reactive
      // transformer, tracking use case) and must match the parameter order of
      // ProfilePresenter_Factory.create.
      this.profilePresenterProvider = ProfilePresenter_Factory.create(profileStateProvider, getDravoviaLoginUseCaseProvider, getReactiveTransformerProvider, profileTrackingUseCaseProvider);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    /**
     * The presenter itself is not built during injection; only its provider is placed in the map
     * inside the view model factory.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    /**
     * Every nested provider calls the core component on each get and passes the result through
     * checkNotNullFromComponent. That throws a NullPointerException if the core component returned
     * null, so a missing binding surfaces when the dependency is first requested.
     */
    private static final class GetDravoviaLoginUseCaseProvider implements Provider<DravoviaLoginUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetDravoviaLoginUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public DravoviaLoginUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getDravoviaLoginUseCase());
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
  }
}
