package com.google.zxing.activity;

public interface CaptureActivity_GeneratedInjector {
  void injectCaptureActivity(CaptureActivity captureActivity);
}
