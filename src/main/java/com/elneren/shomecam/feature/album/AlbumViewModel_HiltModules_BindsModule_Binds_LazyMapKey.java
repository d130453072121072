package com.elneren.shomecam.feature.album;

public final class AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to AlbumViewModel's fully qualified name if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.elneren.shomecam.feature.album.AlbumViewModel";

  static AlbumViewModel keepFieldType;
}
