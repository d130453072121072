/*
 * Two Dagger modules key BluetoothPairingViewModel by class. BindsModule puts the ViewModel into
 * the ViewModel map, and KeyModule puts a constant true into a boolean map under the same key.
 * Neither module can be instantiated; Dagger uses only their declarations.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BluetoothPairingViewModel_HiltModules {
  private BluetoothPairingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BluetoothPairingViewModel.class)
    public abstract ViewModel binds(BluetoothPairingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BluetoothPairingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
