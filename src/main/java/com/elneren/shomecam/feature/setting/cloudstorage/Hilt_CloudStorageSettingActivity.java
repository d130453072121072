/*
 * Links CloudStorageSettingActivity to its Hilt component. inject() is registered in the
 * constructor and runs once the context is available. The component manager is created on the
 * first componentManager() call and reused afterwards. Saved-state handle holders are set up after
 * super.onCreate and cleared after super.onDestroy, and view models are created through Hilt's
 * wrapping factory.
 */
package com.elneren.shomecam.feature.setting.cloudstorage;

import android.os.Bundle;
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
 * Hilt's base for CloudStorageSettingActivity, written by hand in the shape the Hilt Gradle plugin generates: it injects
 * the activity through the application's component and hands out Hilt's view model factory.
 */
public abstract class Hilt_CloudStorageSettingActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> implements GeneratedComponentManagerHolder {
  /**
   * Starts null; volatile so the unlocked check in componentManager() sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so later calls to inject() do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. inject() runs when ComponentActivity
   * reports the context available inside its onCreate.
   */
  Hilt_CloudStorageSettingActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // The holders are only touched when the application is a GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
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

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second test under the lock keeps concurrent first callers from
    // building two managers.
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
      ((CloudStorageSettingActivity_GeneratedInjector) this.generatedComponent()).injectCloudStorageSettingActivity(UnsafeCasts.<CloudStorageSettingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound view models come from the component's map, and any other view model goes to the
    // superclass's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
