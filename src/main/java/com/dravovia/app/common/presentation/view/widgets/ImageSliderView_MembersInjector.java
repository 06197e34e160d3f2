/*
 * Sets an ImageSliderView's picasso field, either through injectMembers, which asks the provider
 * for a Picasso on each call, or through the static injectPicasso with an instance the caller
 * already holds.
 */
package com.dravovia.app.common.presentation.view.widgets;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSliderView_MembersInjector implements MembersInjector<ImageSliderView> {
  private final Provider<Picasso> picassoProvider;

  public ImageSliderView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ImageSliderView> create(Provider<Picasso> picassoProvider) {
    return new ImageSliderView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ImageSliderView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ImageSliderView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
