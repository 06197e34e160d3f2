/*
 * Supplies UrlUtils objects to Dagger; one shared factory, reached through create(), builds a new
 * UrlUtils on each get().
 */
package com.dravovia.app.core.utils;

import dagger.internal.Factory;

public final class UrlUtils_Factory implements Factory<UrlUtils> {
  @Override
  public UrlUtils get() {
    return newInstance();
  }

  public static UrlUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlUtils newInstance() {
    return new UrlUtils();
  }

  private static final class InstanceHolder {
    private static final UrlUtils_Factory INSTANCE = new UrlUtils_Factory();
  }
}
