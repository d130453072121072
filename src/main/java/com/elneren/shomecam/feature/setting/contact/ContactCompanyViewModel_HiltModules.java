/*
 * Registers ContactCompanyViewModel with Hilt's view model maps. BindsModule maps its class key to
 * the injected instance as a ViewModel, and KeyModule maps the same key to true so the factory
 * knows Hilt builds it.
 */
package com.elneren.shomecam.feature.setting.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactCompanyViewModel_HiltModules {
  private ContactCompanyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactCompanyViewModel.class)
    public abstract ViewModel binds(ContactCompanyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactCompanyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
