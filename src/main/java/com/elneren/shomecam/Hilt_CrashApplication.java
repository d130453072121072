/*
 * Base class for the application that creates its Hilt singleton component and injects the
 * application into it. ApplicationComponentManager builds the component lazily, the first time
 * generatedComponent() is asked for it, with ApplicationContextModule wrapping this application.
 * onCreate runs the injection before Application.onCreate, so injected fields are ready for all
 * code that runs from the subclass's onCreate onward.
 */
package com.elneren.shomecam;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CrashApplication, in the shape Hilt's Gradle plugin would generate: it builds the
 * singleton component on first use and injects the application in onCreate.
 */
public abstract class Hilt_CrashApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCrashApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CrashApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps injection to one pass even if a subclass calls this again. The cast assumes
    // this instance is a CrashApplication.
    if (!injected) {
      injected = true;
      ((CrashApplication_GeneratedInjector) generatedComponent()).injectCrashApplication(UnsafeCasts.<CrashApplication>unsafeCast(this));
    }
  }
}
