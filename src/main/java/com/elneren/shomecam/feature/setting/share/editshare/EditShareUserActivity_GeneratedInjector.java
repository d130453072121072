/*
 * The component implements this, and Hilt_EditShareUserActivity casts to it to inject the fields.
 */
package com.elneren.shomecam.feature.setting.share.editshare;

public interface EditShareUserActivity_GeneratedInjector {
  void injectEditShareUserActivity(EditShareUserActivity editShareUserActivity);
}
