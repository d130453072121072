/*
 * Hilt component entry point that injects the dependencies of TestP2PPageActivity.
 */
package com.elneren.shomecam.feature.setting.test;

public interface TestP2PPageActivity_GeneratedInjector {
  void injectTestP2PPageActivity(TestP2PPageActivity testP2PPageActivity);
}
