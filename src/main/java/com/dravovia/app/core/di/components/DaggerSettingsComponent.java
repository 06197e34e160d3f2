/*
 * Builds the settings feature's dependencies from a CoreComponentApi, either forwarding objects
 * that the core API already owns or assembling local objects from them. The builder requires that
 * API and passes it to SettingsComponentImpl, whose constructor runs initialize to chain providers
 * ending in the SettingsPresenter provider. The view-model factory maps SettingsPresenter to that
 * provider and is injected into SettingsFragment. LegalTermsActivity instead gets a
 * SettingsTrackingUseCase assembled directly by the private factory methods. Every value taken
 * from the core API passes a null check, so a core object that returns null fails at the point of
 * use rather than later.
 */
package com.dravovia.app.core.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.data.datasource.TrackingDataSource_Factory;
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase;
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory;
import com.dravovia.app.core.utils.ReactiveTransformer;
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.data.SettingsLocalDataSource_Factory;
import com.dravovia.app.settings.domain.usecase.EnvironmentUseCase;
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase;
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase_Factory;
import com.dravovia.app.settings.domain.usecase.SettingsUseCase;
import com.dravovia.app.settings.presentation.presenter.SettingsPresenter;
import com.dravovia.app.settings.presentation.presenter.SettingsPresenter_Factory;
import com.dravovia.app.settings.presentation.view.activity.LegalTermsActivity;
import com.dravovia.app.settings.presentation.view.activity.LegalTermsActivity_MembersInjector;
import com.dravovia.app.settings.presentation.view.fragment.SettingsFragment;
import com.dravovia.app.settings.presentation.view.fragment.SettingsFragment_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holder class: the private constructor leaves builder() as the only way in.
 */
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until coreComponentApi(...) is called, and build() requires it to be set.
     */
    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      // A null argument fails right here at the setter call rather than later inside build().
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public SettingsComponent build() {
      // Throws if the setter was never called. Each call to build() creates a separate component
      // over the same core API.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new SettingsComponentImpl(coreComponentApi);
    }
  }

  private static final class SettingsComponentImpl extends SettingsComponent {
    private final CoreComponentApi coreComponentApi;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * The provider fields are assigned only by initialize, which the constructor calls, so they
     * are never null once construction returns.
     */
    private Provider<SettingsUseCase> getSettingsUseCaseProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SessionUseCase> getSessionUseCaseProvider;

    private Provider<SharedPreferencesDataSource> getSharedPreferencesDataSourceProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<TrackingDataSource> trackingDataSourceProvider;

    private Provider<SettingsTrackingUseCase> settingsTrackingUseCaseProvider;

    private Provider<LoginStatusUseCase> getLoginStatusUseCaseProvider;

    private Provider<EnvironmentUseCase> getEnvironmentUseCaseProvider;

    private Provider<ReactiveTransformer> getReactiveTransformerProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private SettingsComponentImpl(CoreComponentApi coreComponentApiParam) {
      this.coreComponentApi = coreComponentApiParam;
      // Must run before any inject call, because daggerViewModelFactory reads
      // settingsPresenterProvider, which is assigned here.
      initialize(coreComponentApiParam);

    }

    /**
     * The map has a single entry keyed by SettingsPresenter.class. The raw cast is needed because
     * Provider<SettingsPresenter> is not a Provider<ViewModel> under Java's invariant generics.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SettingsPresenter.class, (javax.inject.Provider) settingsPresenterProvider);
    }

    /**
     * Creates a new factory on each call, but every one wraps the same settingsPresenterProvider
     * field. Each SettingsFragment injection therefore gets its own factory over a shared
     * presenter provider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new instance on every call from the core's shared-preferences data source. It
     * throws if the core returns null.
     */
    private SettingsLocalDataSource settingsLocalDataSource() {
      return new SettingsLocalDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource()));
    }

    /**
     * The arguments go in the same order as in TrackingDataSource_Factory.create in initialize:
     * context, session, then local data source.
     */
    private TrackingDataSource trackingDataSource() {
      return new TrackingDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.applicationContext()), Preconditions.checkNotNullFromComponent(coreComponentApi.getSessionUseCase()), settingsLocalDataSource());
    }

    /**
     * Each call builds a fresh chain: a SettingsLocalDataSource, then a TrackingDataSource over
     * it, then this use case.
     */
    private SettingsTrackingUseCase settingsTrackingUseCase() {
      return new SettingsTrackingUseCase(trackingDataSource());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponentApi coreComponentApiParam) {
      this.getSettingsUseCaseProvider = new GetSettingsUseCaseProvider(coreComponentApiParam);
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentApiParam);
      this.getSessionUseCaseProvider = new GetSessionUseCaseProvider(coreComponentApiParam);
      this.getSharedPreferencesDataSourceProvider = new GetSharedPreferencesDataSourceProvider(coreComponentApiParam);
      this.settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(getSharedPreferencesDataSourceProvider);
      this.trackingDataSourceProvider = TrackingDataSource_Factory.create(applicationContextProvider, getSessionUseCaseProvider, settingsLocalDataSourceProvider);
      this.settingsTrackingUseCaseProvider = SettingsTrackingUseCase_Factory.create(trackingDataSourceProvider);
      this.getLoginStatusUseCaseProvider = new GetLoginStatusUseCaseProvider(coreComponentApiParam);
      this.getEnvironmentUseCaseProvider = new GetEnvironmentUseCaseProvider(coreComponentApiParam);
      this.getReactiveTransformerProvider = new GetReactiveTransformerProvider(coreComponentApiParam);
      this.settingsPresenterProvider = SettingsPresenter_Factory.create(getSettingsUseCaseProvider, settingsTrackingUseCaseProvider, getLoginStatusUseCaseProvider, getSessionUseCaseProvider, getEnvironmentUseCaseProvider, getReactiveTransformerProvider);

    }

    @Override
    public SettingsUseCase getSettingsUseCase() {
      return Preconditions.checkNotNullFromComponent(coreComponentApi.getSettingsUseCase());
    }

    @Override
    public FeatureSwitchUseCase getFeatureSwitchUseCase() {
      return Preconditions.checkNotNullFromComponent(coreComponentApi.getFeatureSwitchUseCase());
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(LegalTermsActivity legalTermsActivity) {
      injectLegalTermsActivity(legalTermsActivity);
    }

    /**
     * Returns the instance, but inject discards that return value.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private LegalTermsActivity injectLegalTermsActivity(LegalTermsActivity instance) {
      LegalTermsActivity_MembersInjector.injectSettingsTrackingUseCase(instance, settingsTrackingUseCase());
      return instance;
    }

    /**
     * Each of the six adapter classes defers to the core API on every get(). A consumer therefore
     * receives whatever the core returns at that moment, after a null check.
     */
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

    private static final class GetEnvironmentUseCaseProvider implements Provider<EnvironmentUseCase> {
      private final CoreComponentApi coreComponentApi;

      GetEnvironmentUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public EnvironmentUseCase get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.getEnvironmentUseCase());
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
