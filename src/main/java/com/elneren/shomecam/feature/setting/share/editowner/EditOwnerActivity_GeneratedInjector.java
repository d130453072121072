/*
 * The activity component is cast to this to inject EditOwnerActivity's fields.
 */
package com.elneren.shomecam.feature.setting.share.editowner;

public interface EditOwnerActivity_GeneratedInjector {
  void injectEditOwnerActivity(EditOwnerActivity editOwnerActivity);
}
