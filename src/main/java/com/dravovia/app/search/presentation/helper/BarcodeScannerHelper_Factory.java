/*
 * Supplies BarcodeScannerHelper instances to Dagger. create returns one shared factory held in a
 * lazily loaded holder class, while get and newInstance build a new helper on every call.
 */
package com.dravovia.app.search.presentation.helper;

import dagger.internal.Factory;

public final class BarcodeScannerHelper_Factory implements Factory<BarcodeScannerHelper> {
  @Override
  public BarcodeScannerHelper get() {
    return newInstance();
  }

  public static BarcodeScannerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScannerHelper newInstance() {
    return new BarcodeScannerHelper();
  }

  private static final class InstanceHolder {
    private static final BarcodeScannerHelper_Factory INSTANCE = new BarcodeScannerHelper_Factory();
  }
}
