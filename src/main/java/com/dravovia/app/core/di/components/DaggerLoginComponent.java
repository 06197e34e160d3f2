/*
 * Builds the login screens' dependencies with Dagger and injects them into RegisterActivity,
 * DravoviaLoginActivity and ForgotPasswordActivity. The component keeps no provider fields.
 * Instead, each private method constructs a new object and calls the methods for its dependencies,
 * so every injection builds a fresh chain such as SettingsLocalDataSource to TrackingDataSource to
 * LoginTrackingUseCase. Objects the core API owns are fetched from it on each use and
 * null-checked, and the builder needs only that core API.
 */
package com.dravovia.app.core.di.components;

import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.core.utils.ErrorHelper;
import com.dravovia.app.login.data.datasource.SendPasswordRecoveryEmailRemoteDataSource;
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase;
import com.dravovia.app.login.domain.usecase.SendPasswordRecoveryEmailUseCase;
import com.dravovia.app.login.presentation.view.ConfirmPrivacyPolicyCheckboxHelper;
import com.dravovia.app.login.presentation.view.ForgotPasswordActivity;
import com.dravovia.app.login.presentation.view.ForgotPasswordActivity_MembersInjector;
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity;
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity_MembersInjector;
import com.dravovia.app.login.presentation.view.PrivacyPolicyDialogManager;
import com.dravovia.app.login.presentation.view.RegisterActivity;
import com.dravovia.app.login.presentation.view.RegisterActivity_MembersInjector;
import com.dravovia.app.settings.data.SettingsLocalDataSource;
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * coreComponentApi() throws NullPointerException on null at once, and build() throws
   * IllegalStateException if it was never called.
   */
  public static final class Builder {
    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new LoginComponentImpl(coreComponentApi);
    }
  }

  private static final class LoginComponentImpl extends LoginComponent {
    private final CoreComponentApi coreComponentApi;

    private final LoginComponentImpl loginComponentImpl = this;

    /**
     * Only stores the core API; no object is created until an inject method runs.
     */
    private LoginComponentImpl(CoreComponentApi coreComponentApiParam) {
      this.coreComponentApi = coreComponentApiParam;


    }

    private LoginTrackingUseCase loginTrackingUseCase() {
      return new LoginTrackingUseCase(trackingDataSource());
    }

    private SettingsLocalDataSource settingsLocalDataSource() {
      return new SettingsLocalDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource()));
    }

    /**
     * Each call builds a new TrackingDataSource with its own new SettingsLocalDataSource, and asks
     * the core API again for the context and the session use case.
     */
    private TrackingDataSource trackingDataSource() {
      return new TrackingDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.applicationContext()), Preconditions.checkNotNullFromComponent(coreComponentApi.getSessionUseCase()), settingsLocalDataSource());
    }

    /**
     * This has the same tracking chain shape as loginTrackingUseCase() but none of its instances.
     */
    private SettingsTrackingUseCase settingsTrackingUseCase() {
      return new SettingsTrackingUseCase(trackingDataSource());
    }

    private ConfirmPrivacyPolicyCheckboxHelper confirmPrivacyPolicyCheckboxHelper() {
      return new ConfirmPrivacyPolicyCheckboxHelper(settingsTrackingUseCase());
    }

    private PrivacyPolicyDialogManager privacyPolicyDialogManager() {
      return new PrivacyPolicyDialogManager(settingsTrackingUseCase());
    }

    private ErrorHelper errorHelper() {
      return new ErrorHelper(Preconditions.checkNotNullFromComponent(coreComponentApi.applicationContext()));
    }

    /**
     * Password recovery goes through the core API's getAnonymousApollo client.
     */
    private SendPasswordRecoveryEmailRemoteDataSource sendPasswordRecoveryEmailRemoteDataSource(
        ) {
      return new SendPasswordRecoveryEmailRemoteDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.getAnonymousApollo()));
    }

    private SendPasswordRecoveryEmailUseCase sendPasswordRecoveryEmailUseCase() {
      return new SendPasswordRecoveryEmailUseCase(sendPasswordRecoveryEmailRemoteDataSource());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @Override
    public void inject(DravoviaLoginActivity dravoviaLoginActivity) {
      injectDravoviaLoginActivity(dravoviaLoginActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    /**
     * This activity ends up with two independent tracking chains: one inside
     * loginTrackingUseCase() and one inside the checkbox helper via settingsTrackingUseCase().
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectRegisterUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getRegisterUseCase()));
      RegisterActivity_MembersInjector.injectLoginTrackingUseCase(instance, loginTrackingUseCase());
      RegisterActivity_MembersInjector.injectPrivacyPolicyCheckboxHelper(instance, confirmPrivacyPolicyCheckboxHelper());
      RegisterActivity_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }

    /**
     * Traced through the calls: loginTrackingUseCase() and privacyPolicyDialogManager() each reach
     * trackingDataSource(), and errorHelper() fetches the context once more. One injection
     * therefore asks the core API for applicationContext() three times and for shared preferences
     * twice.
     */
    private DravoviaLoginActivity injectDravoviaLoginActivity(DravoviaLoginActivity instance) {
      DravoviaLoginActivity_MembersInjector.injectFacebookLoginViewManager(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getFacebookExternalLoginViewManager()));
      DravoviaLoginActivity_MembersInjector.injectGoogleLoginViewManager(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getGoogleExternalLoginViewManager()));
      DravoviaLoginActivity_MembersInjector.injectDravoviaLoginUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getDravoviaLoginUseCase()));
      DravoviaLoginActivity_MembersInjector.injectLoginTrackingUseCase(instance, loginTrackingUseCase());
      DravoviaLoginActivity_MembersInjector.injectFeatureSwitchUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getFeatureSwitchUseCase()));
      DravoviaLoginActivity_MembersInjector.injectPrivacyPolicyDialogManager(instance, privacyPolicyDialogManager());
      DravoviaLoginActivity_MembersInjector.injectErrorHelper(instance, errorHelper());
      DravoviaLoginActivity_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }

    /**
     * Here only loginTrackingUseCase() touches tracking, so one TrackingDataSource is built per
     * injection.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectSendPasswordRecoveryEmailUseCase(instance, sendPasswordRecoveryEmailUseCase());
      ForgotPasswordActivity_MembersInjector.injectLoginTrackingUseCase(instance, loginTrackingUseCase());
      ForgotPasswordActivity_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }
  }
}
