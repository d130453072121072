package com.elneren.shomecam;

/**
 * Hilt's singleton component implements this to fill in CrashApplication's injected fields.
 */
public interface CrashApplication_GeneratedInjector {
  void injectCrashApplication(CrashApplication crashApplication);
}
