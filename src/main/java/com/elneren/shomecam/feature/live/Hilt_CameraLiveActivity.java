/*
 * Sets up Hilt for CameraLiveActivity on top of BaseActivity. A context listener set in the
 * constructor calls inject, which casts the lazily built activity component to
 * CameraLiveActivity_GeneratedInjector. onCreate sets up the saved-state holders only for a
 * GeneratedComponentManager application, and onDestroy clears them only if a manager exists.
 */
package com.elneren.shomecam.feature.live;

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
 * Hilt base of CameraLiveActivity: injects it from the application's component once a context is
 * available and hands Hilt's view model factory to BaseActivity.
 */
public abstract class Hilt_CameraLiveActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that the unlocked null check in componentManager sees a manager that another
   * thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that members are filled only once per activity object, even if the listener
   * fires again or a subclass calls inject itself.
   */
  private boolean injected = false;

  Hilt_CameraLiveActivity() {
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

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a GeneratedComponentManager application gets its holders set up; otherwise onCreate
    // leaves the component manager untouched.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Reads the field instead of calling componentManager(), so a manager that was never built is
    // not created just to be cleared.
    if (componentManager != null) {
      componentManager.clearSavedStateHandleHolders();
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
    // Double-checked locking: the first caller builds the manager under the lock, and later calls
    // return the stored one without locking.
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
      ((CameraLiveActivity_GeneratedInjector) this.generatedComponent()).injectCameraLiveActivity(UnsafeCasts.<CameraLiveActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
