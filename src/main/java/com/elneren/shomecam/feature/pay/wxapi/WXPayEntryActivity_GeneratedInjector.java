package com.elneren.shomecam.feature.pay.wxapi;

/**
 * Hilt's component implements this to fill in WXPayEntryActivity's injected fields.
 */
public interface WXPayEntryActivity_GeneratedInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
