/*
 * Holds FilesPlayViewModel's fully qualified name as the bind entry's map key, plus a typed field.
 */
package com.elneren.shomecam.feature.album.downloadvideo;

public final class FilesPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel";

  static FilesPlayViewModel keepFieldType;
}
