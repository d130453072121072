/*
 * Holds ContactCompanyViewModel's class name as the BindsModule lazy key string, and the typed
 * field keeps that class referenced.
 */
package com.elneren.shomecam.feature.setting.contact;

public final class ContactCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel";

  static ContactCompanyViewModel keepFieldType;
}
