/*
 * Fills the injected fields of four activities and an image-slider widget from a CoreComponentApi.
 * The builder requires that API. It accepts an EnvironmentModule only to null-check it and then
 * drops it. The component holds no provider fields, so each inject call either reads objects from
 * the core API or builds new ones on the spot.
 */
package com.dravovia.app.core.di.components;

import com.dravovia.app.common.data.datasource.TrackingDataSource;
import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase;
import com.dravovia.app.common.domain.usecase.MainSectionsUseCase;
import com.dravovia.app.common.domain.usecase.ParseIntentDataUseCase;
import com.dravovia.app.common.domain.usecase.UserActivityUseCase;
import com.dravovia.app.common.presentation.view.activity.FullScreenImageActivity;
import com.dravovia.app.common.presentation.view.activity.FullScreenImageActivity_MembersInjector;
import com.dravovia.app.common.presentation.view.activity.MainActivity;
import com.dravovia.app.common.presentation.view.activity.MainActivity_MembersInjector;
import com.dravovia.app.common.presentation.view.activity.SplashActivity;
import com.dravovia.app.common.presentation.view.activity.SplashActivity_MembersInjector;
import com.dravovia.app.common.presentation.view.activity.WebViewActivity;
import com.dravovia.app.common.presentation.view.activity.WebViewActivity_MembersInjector;
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView;
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView_MembersInjector;
import com.dravovia.app.core.di.modules.EnvironmentModule;
import com.dravovia.app.settings.data.SettingsLocalDataSource;

import dagger.internal.Preconditions;

public final class DaggerViewComponent {
  private DaggerViewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    /**
     * The module is null-checked and then discarded; it never reaches the component, so passing
     * one changes nothing.
     */
    @Deprecated
    public Builder environmentModule(EnvironmentModule environmentModule) {
      Preconditions.checkNotNull(environmentModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public ViewComponent build() {
      // Throws if coreComponentApi(...) was never called.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new ViewComponentImpl(coreComponentApi);
    }
  }

  private static final class ViewComponentImpl extends ViewComponent {
    private final CoreComponentApi coreComponentApi;

    private final ViewComponentImpl viewComponentImpl = this;

    /**
     * The only state is the core API, and there is no initialize step. All construction happens
     * inside each inject call.
     */
    private ViewComponentImpl(CoreComponentApi coreComponentApiParam) {
      this.coreComponentApi = coreComponentApiParam;
    }

    /**
     * Builds a new instance on every call from the core's shared-preferences data source.
     */
    private SettingsLocalDataSource settingsLocalDataSource() {
      return new SettingsLocalDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource()));
    }

    /**
     * The arguments are context, session, then local data source, and a fresh local data source is
     * built for each call.
     */
    private TrackingDataSource trackingDataSource() {
      return new TrackingDataSource(Preconditions.checkNotNullFromComponent(coreComponentApi.applicationContext()), Preconditions.checkNotNullFromComponent(coreComponentApi.getSessionUseCase()), settingsLocalDataSource());
    }

    /**
     * Each MainActivity injection gets its own use case over a freshly built tracking chain.
     */
    private ChromeTabsTrackingUseCase chromeTabsTrackingUseCase() {
      return new ChromeTabsTrackingUseCase(trackingDataSource());
    }

    /**
     * Takes the core's shared-preferences data source directly, not through
     * SettingsLocalDataSource.
     */
    private UserActivityUseCase userActivityUseCase() {
      return new UserActivityUseCase(Preconditions.checkNotNullFromComponent(coreComponentApi.getSharedPreferencesDataSource()));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(FullScreenImageActivity fullScreenImageActivity) {
      injectFullScreenImageActivity(fullScreenImageActivity);
    }

    @Override
    public void inject(ImageSliderView imageSliderView) {
      injectImageSliderView(imageSliderView);
    }

    /**
     * Sets six fields in order. MainSectionsUseCase is created directly, and the use case comes
     * from the chain above. The other four come from the core with null checks. A null from the
     * core throws partway through, leaving the earlier fields already set.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectChromeCustomTabsHelper(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getChromeCustomTabsHelper()));
      MainActivity_MembersInjector.injectFeatureSwitchUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getFeatureSwitchUseCase()));
      MainActivity_MembersInjector.injectChromeTabsTrackingUseCase(instance, chromeTabsTrackingUseCase());
      MainActivity_MembersInjector.injectMainSectionsUseCase(instance, new MainSectionsUseCase());
      MainActivity_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      MainActivity_MembersInjector.injectGlobalPresenterFactory(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getGlobalViewModelFactory()));
      return instance;
    }

    /**
     * ParseIntentDataUseCase is constructed directly. The user-activity use case is built fresh,
     * and the other three come from the core after null checks.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectCommonTrackingUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getTrackingUseCase()));
      SplashActivity_MembersInjector.injectFeatureSwitchUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getFeatureSwitchUseCase()));
      SplashActivity_MembersInjector.injectUserActivityUseCase(instance, userActivityUseCase());
      SplashActivity_MembersInjector.injectParseIntentDataUseCase(instance, new ParseIntentDataUseCase());
      SplashActivity_MembersInjector.injectReactiveTransformer(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getReactiveTransformer()));
      return instance;
    }

    /**
     * Injects only the core's tracking use case.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectCommonTrackingUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getTrackingUseCase()));
      return instance;
    }

    /**
     * Injects only the core's tracking use case, with the same null check.
     */
    private FullScreenImageActivity injectFullScreenImageActivity(FullScreenImageActivity instance) {
      FullScreenImageActivity_MembersInjector.injectCommonTrackingUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getTrackingUseCase()));
      return instance;
    }

    /**
     * The Picasso instance comes from the core API, and a null fails here.
     */
    private ImageSliderView injectImageSliderView(ImageSliderView instance) {
      ImageSliderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(coreComponentApi.getPicasso()));
      return instance;
    }
  }
}
