/*
 * Hooks PayCloudActivity into Hilt. A context listener from the constructor runs inject once,
 * using the component of a lazily built ActivityComponentManager. Unlike a plain setup, onCreate
 * and onDestroy touch the manager's saved-state holders only when the application object is itself
 * a GeneratedComponentManager, so without a Hilt application those steps are skipped. ViewModels
 * go through Hilt's factory over the default one.
 */
package com.elneren.shomecam.feature.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elneren.shomecam.BaseActivity;
import com.elneren.shomecam.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PayCloudActivity, in the shape Hilt's Gradle plugin would generate and put into its
 * superclass chain: it injects the activity once its context is available and hands the view
 * models Hilt's factory.
 */
public abstract class Hilt_PayCloudActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that readers outside componentManagerLock see the manager only once fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting; any later inject call returns without touching the component.
   */
  private boolean injected = false;

  /**
   * Package-private, so PayCloudActivity must sit in this package for the cast in inject to hold.
   */
  Hilt_PayCloudActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The saved-state holders are only set up when the application is a Hilt component holder;
    // otherwise this does nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Same application check as initSavedStateHandleHolder, so holders are cleared only where they
    // were set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked creation: one manager per activity even if two threads arrive together.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PayCloudActivity_GeneratedInjector) this.generatedComponent()).injectPayCloudActivity(UnsafeCasts.<PayCloudActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models Hilt has no key for.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
