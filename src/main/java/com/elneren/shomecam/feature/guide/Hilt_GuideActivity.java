/*
 * Sets up Hilt for GuideActivity on top of BaseActivity. The constructor registers a context
 * listener that calls inject. inject casts the activity component, which the lazily built
 * ActivityComponentManager creates, to GuideActivity_GeneratedInjector. onCreate and onDestroy set
 * up and clear the manager's saved-state holders around the activity's life.
 */
package com.elneren.shomecam.feature.guide;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for GuideActivity: injects it when its context is attached and gives it Hilt's
 * ViewModel factory.
 */
public abstract class Hilt_GuideActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> implements GeneratedComponentManagerHolder {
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

  Hilt_GuideActivity() {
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
    // ComponentActivity runs the context listener inside super.onCreate, so this call reuses the
    // manager that inject already built.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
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
      ((GuideActivity_GeneratedInjector) this.generatedComponent()).injectGuideActivity(UnsafeCasts.<GuideActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models that are registered with Hilt and passes any other class
    // on to BaseActivity's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
