/*
 * Builds the object graph for the account settings screen from a CoreComponentApi. The factory
 * rejects a null core API and hands it to the component, whose initialize chains providers so that
 * the presenter provider is fed by the delete-account use case, the reactive transformer and a
 * profile tracking use case built on a tracking data source. Injecting an AccountSettingsActivity
 * then gives it a DaggerViewModelFactory whose map holds the presenter provider alone. Values
 * owned by the core API are read through small provider classes each time their get is called, and
 * a null result there throws.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo3.ApolloClient;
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
import com.dravovia.app.user.data.DeleteAccountRemoteDataSource;
import com.dravovia.app.user.data.DeleteAccountRemoteDataSource_Factory;
import com.dravovia.app.user.domain.usecase.DeleteAccountUseCase;
import com.dravovia.app.user.domain.usecase.DeleteAccountUseCase_Factory;
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase;
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase_Factory;
import com.dravovia.app.user.presentation.AccountSettingsActivity;
import com.dravovia.app.user.presentation.AccountSettingsActivity_MembersInjector;
import com.dravovia.app.user.presentation.AccountSettingsPresenter;
import com.dravovia.app.user.presentation.AccountSettingsPresenter_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerAccountSettingsComponent {
  private DaggerAccountSettingsComponent() {
  }

  /**
   * This is the only way to obtain the component, since both constructors are private: callers
   * take this Factory and call build with the core API.
   */
  public static AccountSettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AccountSettingsComponent.Factory {
    @Override
    public AccountSettingsComponent build(CoreComponentApi coreComponentApi) {
      // Fails fast with a NullPointerException when the core API is null, so the provider classes
      // below never hold a null reference.
      Preconditions.checkNotNull(coreComponentApi);
      return new AccountSettingsComponentImpl(coreComponentApi);
    }
  }

  private static final class AccountSettingsComponentImpl extends AccountSettingsComponent {
    private final AccountSettingsComponentImpl accountSettingsComponentImpl = this;

    /**
     * Fields hold providers rather than values, and none is wrapped in a caching holder here, so
     * whether a value is reused is left to each factory or to the core API.
     */
    private Provider<ApolloClient> getAuthApolloProvider;

    private Provider<DeleteAccountRemoteDataSource> deleteAccountRemoteDataSourceProvider;

    private Provider<DravoviaLoginUseCase> getDravoviaLoginUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SessionUseCase> getSessionUseCaseProvider;

    private Provider<SharedPreferencesDataSource> getSharedPreferencesDataSourceProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<ProfileTrackingUseCase> profileTrackingUseCaseProvider;

    private Provider<AccountSettingsPresenter> accountSettingsPresenterProvider;

    /**
     * The component is returned to its caller only after initialize has assigned every provider
     * field.
     */
    private AccountSettingsComponentImpl(CoreComponentApi coreComponentApiParam) {

      initialize(coreComponentApiParam);

    }

    /**
     * Maps the presenter class to its provider. The raw cast lets a
     * Provider<AccountSettingsPresenter> stand as a Provider<ViewModel>, which is sound because
     * the key type requires AccountSettingsPresenter to be a ViewModel subclass. The map has this
     * single entry.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(AccountSettingsPresenter.class, (Provider) accountSettingsPresenterProvider);
    }

    /**
     * Builds a new factory, and a new map, on every call; it is reached once per inject.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call receives the current value of the fields it depends on, so a
     * provider must be assigned before any line that passes it on. For example, the delete-account
     * use case would receive a null remote data source provider if its line ran before that field
     * was set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponentApi coreComponentApiParam) {
      this.getAuthApolloProvider = new GetAuthApolloProvider(coreComponentApiParam);
      // The client from getAuthApollo is consumed only by the delete-account remote data source.
      this.deleteAccountRemoteDataSourceProvider = DeleteAccountRemoteDataSource_Factory.create(getAuthApolloProvider);
      this.getDravoviaLoginUseCaseProvider = new GetDravoviaLoginUseCaseProvider(coreComponentApiParam);
      this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(deleteAccountRemoteDataSourceProvider, getDravoviaLoginUseCaseProvider);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      // Tracking chain: the application context, the session use case and the settings local data
      // source, which is itself built over shared preferences, feed the tracking data source, and
      // that feeds ProfileTrackingUseCase.
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.profileTrackingUseCaseProvider = ProfileTrackingUseCase_Factory.create(trackingDataSourceProvider);
      // Arguments follow the factory's parameter order: the delete-account use case, the reactive
      // transformer, then profile tracking.
      this.accountSettingsPresenterProvider = AccountSettingsPresenter_Factory.create(
          deleteAccountUseCaseProvider,
          getReactiveTransformerProvider,
          profileTrackingUseCaseProvider);
    }

    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
      injectAccountSettingsActivity(accountSettingsActivity);
    }

    /**
     * Sets only the view model factory on the activity and returns the same instance; inject
     * ignores that return value.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(
        AccountSettingsActivity instance) {
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    /**
     * All six nested providers follow one pattern: they keep the core API and read from it on
     * every get, throwing a NullPointerException if it returns null rather than letting null reach
     * a constructor.
     */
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

    /**
     * Feeds the delete-account use case alongside the remote data source.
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

    private static final class GetAuthApolloProvider implements Provider<ApolloClient> {
      private final CoreComponentApi coreComponentApi;

      GetAuthApolloProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getAuthApollo());
      }
    }

    /**
     * Supplies the application context, used in this component only by the tracking data source.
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
}
