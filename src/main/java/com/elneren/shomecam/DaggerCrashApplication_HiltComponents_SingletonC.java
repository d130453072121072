/*
 * Wires the app's object graph with Dagger and Hilt. A root singleton component is built once from
 * the application context. It holds memoized providers for shared services such as logging, paths,
 * preferences, the device repository, HTTP clients, push and cloud storage. Child components for
 * retained activities, activities, fragments, views, services and view models hang off it; each
 * child keeps references to its ancestors and reads shared objects from the root's provider fields
 * instead of holding copies. Object creation goes through SwitchingProvider classes whose integer
 * id selects a switch case, so each provider field and its id must stay paired. View models are
 * constructed anew on every provider call, while most activities get their fields through
 * member-injection helpers that set the base permission and preference helpers before any
 * screen-specific ones.
 */
package com.elneren.shomecam;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.activity.CaptureActivity_MembersInjector;
import com.google.zxing.activity.CaptureViewModel;
import com.google.zxing.activity.CaptureViewModel_HiltModules;
import com.google.zxing.activity.CaptureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.zxing.activity.CaptureViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.remotedevice.DeviceRepository;
import com.elneren.remotedevice.cache.DeviceCache;
import com.elneren.remotedevice.di.RemoteDeviceModule;
import com.elneren.remotedevice.di.RemoteDeviceModule_ProvideDeviceRepositoryFactory;
import com.elneren.shomecam.core.decoder.DecoderThreadFactory;
import com.elneren.shomecam.core.di.AppModule_ProvideContextFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvideBluetoothRxManagerFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvideLogManagerFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvideP2PManagerFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvidePathUtilsFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvidePermissionUtilFactory;
import com.elneren.shomecam.core.di.UtilsModule_ProvidePreferencesFactory;
import com.elneren.shomecam.core.di.VideoCoderModule_ProvideCustomVideoRecordFactory;
import com.elneren.shomecam.core.di.VideoCoderModule_ProvideDecoderThreadFactoryFactory;
import com.elneren.shomecam.core.http.RetrofitClient;
import com.elneren.shomecam.core.recorder.CustomVideoRecord;
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.core.utils.log.LogManager;
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager;
import com.elneren.shomecam.core.utils.p2p.P2PManager;
import com.elneren.shomecam.core.utils.path.PathUtils;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils;
import com.elneren.shomecam.core.utils.wifi.WifiRxManager;
import com.elneren.shomecam.data.repository.MediaRepository;
import com.elneren.shomecam.di.DispatcherModule_ProvideIoDispatcherFactory;
import com.elneren.shomecam.di.RepositoryModule_ProvideMediaRepositoryFactory;
import com.elneren.shomecam.feature.ad.AdManager;
import com.elneren.shomecam.feature.addDevice.AddDeviceActivity;
import com.elneren.shomecam.feature.addDevice.AddDeviceViewModel;
import com.elneren.shomecam.feature.addDevice.AddDeviceViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.AddDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.AddDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.ConnectWifiActivity;
import com.elneren.shomecam.feature.addDevice.ConnectWifiActivity_MembersInjector;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.album.AlbumActivity;
import com.elneren.shomecam.feature.album.AlbumActivity_MembersInjector;
import com.elneren.shomecam.feature.album.AlbumViewModel;
import com.elneren.shomecam.feature.album.AlbumViewModel_HiltModules;
import com.elneren.shomecam.feature.album.AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.album.AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel_HiltModules;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel_HiltModules;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.album.screenshot.ImagePagerActivity;
import com.elneren.shomecam.feature.album.screenshot.ImagePagerActivity_MembersInjector;
import com.elneren.shomecam.feature.album.shared.SharedMediaViewModel;
import com.elneren.shomecam.feature.blecheck.BleCheckActivity;
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel;
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel_HiltModules;
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.feed.AddFeedPlanActivity;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.feed.EditFeedPlanActivity;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.feed.FeedPlanListActivity;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.guide.GuideActivity;
import com.elneren.shomecam.feature.live.CameraLiveActivity;
import com.elneren.shomecam.feature.live.CameraLiveViewModel;
import com.elneren.shomecam.feature.live.CameraLiveViewModel_HiltModules;
import com.elneren.shomecam.feature.live.CameraLiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.live.CameraLiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.main.NUIMainActivity;
import com.elneren.shomecam.feature.main.NUIMainViewModel;
import com.elneren.shomecam.feature.main.NUIMainViewModel_HiltModules;
import com.elneren.shomecam.feature.main.NUIMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.main.NUIMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.main.list.SettingP2PServerActivity;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel_HiltModules;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.main.userinfo.BusinessActivity;
import com.elneren.shomecam.feature.main.userinfo.ContactUsActivity;
import com.elneren.shomecam.feature.pay.PayCloudActivity;
import com.elneren.shomecam.feature.pay.PayCloudViewModel;
import com.elneren.shomecam.feature.pay.PayCloudViewModel_HiltModules;
import com.elneren.shomecam.feature.pay.PayCloudViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.pay.PayCloudViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.pay.wxapi.WXPayEntryActivity;
import com.elneren.shomecam.feature.playback.PlayBackActivity;
import com.elneren.shomecam.feature.playback.PlayBackViewModel;
import com.elneren.shomecam.feature.playback.PlayBackViewModel_HiltModules;
import com.elneren.shomecam.feature.playback.PlayBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.playback.PlayBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel_HiltModules;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity;
import com.elneren.shomecam.feature.privacyFiles.ServiceTermsActivity;
import com.elneren.shomecam.feature.setting.SettingActivity;
import com.elneren.shomecam.feature.setting.SettingActivity_MembersInjector;
import com.elneren.shomecam.feature.setting.SettingViewModel;
import com.elneren.shomecam.feature.setting.SettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingActivity;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.GeneralSettingActivity;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.SettingSDCardActivity;
import com.elneren.shomecam.feature.setting.general.SettingSDCardActivity_MembersInjector;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.ShareUserManageActivity;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerActivity;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserActivity;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.test.TestP2PPageActivity;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.setting.timing.TimingManageActivity;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elneren.shomecam.feature.splash.SplashActivity;
import com.elneren.shomecam.feature.splash.SplashViewModel;
import com.elneren.shomecam.feature.splash.SplashViewModel_HiltModules;
import com.elneren.shomecam.feature.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elneren.shomecam.feature.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.zw.bluenexus.BluetoothNexusStrategy;
import com.zw.cloudstorage.CloudRepository;
import com.zw.cloudstorage.palyer.CloudStoragePlayer;
import com.zw.pairingnetwork.ApPairingStrategy;
import com.zw.pairingnetwork.BluetoothPairingStrategy;
import com.zw.pushcore.IPushService;
import com.zw.pushcore.PushConfig;
import com.zw.pushcore.PushManager;
import com.zw.pushcore.di.PushModule_ProvidePushConfigFactory;
import com.zw.pushcore.di.PushModule_ProvidePushManagerFactory;
import com.zw.pushcore.http.HttpRepository;
import com.zw.pushmainland.HWPushService;
import com.zw.pushmainland.HonorPushService;
import com.zw.pushmainland.MiPushService;
import com.zw.pushmainland.OPPOPushService;
import com.zw.pushmainland.VIVOPushService;
import com.zw.pushmainland.di.MainlandPushModule_ProvideHonorPushServiceFactory;
import com.zw.pushmainland.di.MainlandPushModule_ProvideHuaweiPushServiceFactory;
import com.zw.pushmainland.di.MainlandPushModule_ProvideOppoPushServiceFactory;
import com.zw.pushmainland.di.MainlandPushModule_ProvideVivoPushServiceFactory;
import com.zw.pushmainland.di.MainlandPushModule_ProvideXiaomiPushServiceFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Only the static builder() is reachable from outside. Every component implementation is a private
 * nested class, so callers only see the CrashApplication_HiltComponents types that the builders
 * return. The suppressed warnings cover the raw Provider casts in the view model map and the
 * unchecked (T) casts in each switching provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCrashApplication_HiltComponents_SingletonC {
  // Private and empty, so the class cannot be instantiated. It serves only as a namespace for
  // builder() and the nested component classes.
  private DaggerCrashApplication_HiltComponents_SingletonC() {
  }

  // Hands out a new Builder on every call. Nothing is cached here, so two builders that each call
  // build() produce two independent graphs with separate instances of every scoped object.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the root component needs. Each setter rejects null at once with a
  // NullPointerException from checkNotNull and returns the builder for chaining.
  public static final class Builder {
    /**
     * Required. It is the source of the application Context that most singleton cases below read
     * directly.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. build() falls back to a default instance, and the module is handed to the
     * DeviceRepository factory method under id 10.
     */
    private RemoteDeviceModule remoteDeviceModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder remoteDeviceModule(RemoteDeviceModule remoteDeviceModule) {
      this.remoteDeviceModule = Preconditions.checkNotNull(remoteDeviceModule);
      return this;
    }

    /**
     * Validates, then assembles the root. Example: builder().build() with no
     * applicationContextModule fails in checkBuilderRequirement with an IllegalStateException,
     * while leaving out remoteDeviceModule is allowed and takes the default.
     */
    public CrashApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default uses the module's no-argument constructor; a module supplied through the
      // setter replaces it.
      if (remoteDeviceModule == null) {
        this.remoteDeviceModule = new RemoteDeviceModule();
      }
      // The SingletonCImpl constructor creates provider wrappers only. No service exists until
      // something calls get() on its provider.
      return new SingletonCImpl(applicationContextModule, remoteDeviceModule);
    }
  }

  // Builds the component for a view attached inside a fragment. It carries all four ancestors so
  // the new component can reach any of them, and it has a single required input, the view.
  private static final class ViewWithFragmentCBuilder implements CrashApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ViewWithFragmentC build() {
      // view() must have been called first; otherwise build() throws IllegalStateException. The
      // view is passed on but not kept by the component it creates.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as the fragment-view builder, but for views owned directly by an activity, so no
  // fragment component travels with it.
  private static final class ViewCBuilder implements CrashApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected immediately through checkNotNull.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one view-model component. Both savedStateHandle() and viewModelLifecycle() must be set
  // before build(), and each setter rejects null on its own.
  private static final class ViewModelCBuilder implements CrashApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so a builder missing both inputs reports the
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new ViewModelCImpl, which in turn creates its own set of 36
      // switching providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components need only the root as their parent; the service instance itself is the one
  // required input.
  private static final class ServiceCBuilder implements CrashApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ServiceC build() {
      // Fails with IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builds the per-activity component from the root and the retained component. The activity is
  // required but is not kept by the component it creates.
  private static final class ActivityCBuilder implements CrashApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds the per-fragment component. It carries the activity component so the fragment can
  // delegate view-model factory creation to it.
  private static final class FragmentCBuilder implements CrashApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds ancestor references only. It has no bindings of its own, and its constructor neither
  // stores nor reads the view beyond receiving it.
  private static final class ViewWithFragmentCImpl extends CrashApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference named in the same way as the ancestor fields, so component references can be
     * passed around uniformly.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Per-view component for activity-owned views. Like its fragment variant, it holds references to
  // its ancestors and defines nothing further.
  private static final class ViewCImpl extends CrashApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-view-model component. Its 36 provider fields are plain SwitchingProviders with no
  // DoubleCheck wrapper, so each get() constructs a new view model. All constructor arguments come
  // from the root's memoized providers, so every view model instance shares the same repositories,
  // loggers and utilities.
  private static final class ViewModelCImpl extends CrashApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Paired with id 0. The id given in initialize is the only link between this field and the
     * switch case that constructs AddDeviceViewModel.
     */
    Provider<AddDeviceViewModel> addDeviceViewModelProvider;

    Provider<AddFeedPlanViewModel> addFeedPlanViewModelProvider;

    Provider<AddShareUserViewModel> addShareUserViewModelProvider;

    Provider<AlbumViewModel> albumViewModelProvider;

    Provider<ApPairingViewModel> apPairingViewModelProvider;

    /**
     * Paired with id 5, whose case calls the no-argument constructor.
     */
    Provider<AppViewModel> appViewModelProvider;

    Provider<BleCheckViewModel> bleCheckViewModelProvider;

    Provider<BluetoothPairingViewModel> bluetoothPairingViewModelProvider;

    Provider<CameraLiveViewModel> cameraLiveViewModelProvider;

    Provider<CaptureViewModel> captureViewModelProvider;

    Provider<CloudAllOssViewModel> cloudAllOssViewModelProvider;

    Provider<CloudStorageSettingViewModel> cloudStorageSettingViewModelProvider;

    Provider<ConnectWifiViewModel> connectWifiViewModelProvider;

    Provider<ContactCompanyViewModel> contactCompanyViewModelProvider;

    Provider<EditFeedPlanViewModel> editFeedPlanViewModelProvider;

    Provider<EditOwnerViewModel> editOwnerViewModelProvider;

    Provider<EditShareUserViewModel> editShareUserViewModelProvider;

    Provider<FeedPlanListViewModel> feedPlanListViewModelProvider;

    Provider<FilesPlayViewModel> filesPlayViewModelProvider;

    Provider<GeneralSettingViewModel> generalSettingViewModelProvider;

    /**
     * Paired with id 20, the case with the most constructor arguments in this component.
     */
    Provider<NUIMainViewModel> nUIMainViewModelProvider;

    Provider<PayCloudViewModel> payCloudViewModelProvider;

    Provider<PlayBackViewModel> playBackViewModelProvider;

    Provider<SDCardStorageSettingViewModel> sDCardStorageSettingViewModelProvider;

    Provider<SDTimelinePlaybackViewModel> sDTimelinePlaybackViewModelProvider;

    Provider<SearchApPairingDeviceViewModel> searchApPairingDeviceViewModelProvider;

    Provider<SettingAlarmViewModel> settingAlarmViewModelProvider;

    Provider<SettingDeviceWifiViewModel> settingDeviceWifiViewModelProvider;

    Provider<SettingP2PServerViewModel> settingP2PServerViewModelProvider;

    Provider<SettingSDCardViewModel> settingSDCardViewModelProvider;

    Provider<SettingViewModel> settingViewModelProvider;

    Provider<ShareUserManageViewModel> shareUserManageViewModelProvider;

    Provider<ShowLocalVideoViewModel> showLocalVideoViewModelProvider;

    Provider<SplashViewModel> splashViewModelProvider;

    Provider<TestP2PPageViewModel> testP2PPageViewModelProvider;

    Provider<TimingManageViewModel> timingManageViewModelProvider;

    /**
     * Both initialize halves run inside the constructor, so every provider field is set before
     * getHiltViewModelMap can read them; a field left null would put a null provider into the map.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The split into 25 and 11 assignments changes nothing at runtime. The order is also free,
      // because each provider fetches its dependencies only when get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 through 24, following the alphabetical order of the view model names. A field
     * given the wrong id still compiles.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: calling get() on this provider reaches case 0 and returns a new
      // AddDeviceViewModel built from the shared Bluetooth manager and log manager.
      this.addDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addFeedPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addShareUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.albumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.apPairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.bleCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bluetoothPairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cameraLiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.captureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cloudAllOssViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cloudStorageSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.connectWifiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.contactCompanyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.editFeedPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.editOwnerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.editShareUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.feedPlanListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.filesPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.generalSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.nUIMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.payCloudViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.playBackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.sDCardStorageSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.sDTimelinePlaybackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Continues with ids 25 through 35. Adding a view model means a new field, a new id here, a
     * switch case in SwitchingProvider, and entries in both this map and the key map in
     * ActivityCImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.searchApPairingDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.settingAlarmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.settingDeviceWifiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.settingP2PServerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.settingSDCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.shareUserManageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.showLocalVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.testP2PPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.timingManageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    }

    /**
     * Builds a new 36-entry map on every call. Keys are each view model's class name string and
     * LazyClassKeyMap lets callers look them up by Class. The raw Provider casts let typed
     * providers sit in a map of Provider<ViewModel>. Example: a lookup for
     * CameraLiveViewModel.class returns cameraLiveViewModelProvider, and its get() runs id 8 to
     * build the view model from five singletons.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(36).put(AddDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addDeviceViewModelProvider)).put(AddFeedPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addFeedPlanViewModelProvider)).put(AddShareUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addShareUserViewModelProvider)).put(AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) albumViewModelProvider)).put(ApPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) apPairingViewModelProvider)).put(AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appViewModelProvider)).put(BleCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bleCheckViewModelProvider)).put(BluetoothPairingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bluetoothPairingViewModelProvider)).put(CameraLiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cameraLiveViewModelProvider)).put(CaptureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) captureViewModelProvider)).put(CloudAllOssViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cloudAllOssViewModelProvider)).put(CloudStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cloudStorageSettingViewModelProvider)).put(ConnectWifiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) connectWifiViewModelProvider)).put(ContactCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) contactCompanyViewModelProvider)).put(EditFeedPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editFeedPlanViewModelProvider)).put(EditOwnerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editOwnerViewModelProvider)).put(EditShareUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editShareUserViewModelProvider)).put(FeedPlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) feedPlanListViewModelProvider)).put(FilesPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) filesPlayViewModelProvider)).put(GeneralSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) generalSettingViewModelProvider)).put(NUIMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nUIMainViewModelProvider)).put(PayCloudViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) payCloudViewModelProvider)).put(PlayBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playBackViewModelProvider)).put(SDCardStorageSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sDCardStorageSettingViewModelProvider)).put(SDTimelinePlaybackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sDTimelinePlaybackViewModelProvider)).put(SearchApPairingDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchApPairingDeviceViewModelProvider)).put(SettingAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingAlarmViewModelProvider)).put(SettingDeviceWifiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingDeviceWifiViewModelProvider)).put(SettingP2PServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingP2PServerViewModelProvider)).put(SettingSDCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingSDCardViewModelProvider)).put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingViewModelProvider)).put(ShareUserManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shareUserManageViewModelProvider)).put(ShowLocalVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) showLocalVideoViewModelProvider)).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashViewModelProvider)).put(TestP2PPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) testP2PPageViewModelProvider)).put(TimingManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) timingManageViewModelProvider)).build());
    }

    /**
     * Always an empty map, so no view model here is registered through an assisted-injection
     * factory; all of them come from the provider map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One provider class serves every view model type. The int id selects the constructor in
     * get(), so there is no separate provider class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Both arguments are singletons, so any two AddDeviceViewModel instances share the same
          // Bluetooth manager and log manager.
          return (T) new AddDeviceViewModel(singletonCImpl.provideBluetoothRxManagerProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 1:
          // Feed plan creation works through the shared DeviceRepository; the edit and list view
          // models under ids 14 and 17 receive the same instance.
          return (T) new AddFeedPlanViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 2:
          // The argument order is preferences, log manager, device repository, whereas most cases
          // here pass the repository first.
          return (T) new AddShareUserViewModel(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.provideDeviceRepositoryProvider.get());

          case 3:
          // The only view model here that takes MediaRepository. The root builds that repository
          // once, from PathUtils and the IO dispatcher.
          return (T) new AlbumViewModel(singletonCImpl.provideMediaRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 4:
          // apPairingStrategy() is not memoized, so every ApPairingViewModel gets its own new
          // ApPairingStrategy, while the Wi-Fi and LAN managers inside it are shared singletons.
          // It also takes the core.http HttpRepository.
          return (T) new ApPairingViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.apPairingStrategy(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.httpRepositoryProvider2.get(), singletonCImpl.providePreferencesProvider.get());

          case 5:
          // Needs no dependencies, so the provider simply constructs it.
          return (T) new AppViewModel();

          case 6:
          // bluetoothNexusStrategyProvider is memoized and wraps the same Bluetooth manager that
          // AddDeviceViewModel and the Bluetooth pairing strategy use.
          return (T) new BleCheckViewModel(singletonCImpl.bluetoothNexusStrategyProvider.get(), singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 7:
          // Unlike AP pairing, the Bluetooth pairing strategy is singleton-scoped, so every
          // BluetoothPairingViewModel shares one strategy object.
          return (T) new BluetoothPairingViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.bluetoothPairingStrategyProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.httpRepositoryProvider2.get(), singletonCImpl.providePreferencesProvider.get());

          case 8:
          // The first get() on cloudRepositoryProvider also creates the cloud HTTP repository, its
          // Retrofit client and the cloud player, if nothing has built them yet.
          return (T) new CameraLiveViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.cloudRepositoryProvider.get());

          case 9:
          // Takes the device repository and log manager only; the class comes from the scanner
          // package imported above.
          return (T) new CaptureViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 10:
          // Five dependencies in this order: device repository, cloud repository, log manager,
          // path utils, preferences. Swapping two of the same type would not compile, but the
          // order must match the constructor.
          return (T) new CloudAllOssViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.cloudRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 11:
          // Receives the cloud-storage HttpRepository directly. It is the same instance that
          // CloudRepository holds, because both read httpRepositoryProvider3.
          return (T) new CloudStorageSettingViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.cloudRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.httpRepositoryProvider3.get());

          case 12:
          // Takes no device repository, only preferences and logging.
          return (T) new ConnectWifiViewModel(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 13:
          // Uses the com.elneren.shomecam.http HttpRepository. Its first get() creates
          // retrofitClientProvider3 as well.
          return (T) new ContactCompanyViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.httpRepositoryProvider4.get(), singletonCImpl.provideLogManagerProvider.get());

          case 14:
          // Same two singletons as the add and list feed plan view models.
          return (T) new EditFeedPlanViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 15:
          // Owner editing reads and writes through the shared DeviceRepository.
          return (T) new EditOwnerViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 16:
          // Same dependency pair as the owner and share-manage view models.
          return (T) new EditShareUserViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 17:
          // Same dependency pair as the add and edit feed plan view models.
          return (T) new FeedPlanListViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 18:
          // Only the log manager; there is no repository.
          return (T) new FilesPlayViewModel(singletonCImpl.provideLogManagerProvider.get());

          case 19:
          // Adds PathUtils to the common repository and logger pair.
          return (T) new GeneralSettingViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get());

          // Ten singletons, including the push manager and the LAN manager. If PushManager does
          // not exist yet, building this view model also creates the five push services.
          case 20:
          // Ten dependencies, including two different HttpRepository classes. The second argument
          // is core.http (httpRepositoryProvider2) and the ninth is com.elneren.shomecam.http
          // (httpRepositoryProvider4). The classes differ, so swapping them would not compile.
          return (T) new NUIMainViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.httpRepositoryProvider2.get(), singletonCImpl.cloudRepositoryProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePermissionUtilProvider.get(), singletonCImpl.providePushManagerProvider.get(), singletonCImpl.httpRepositoryProvider4.get(), singletonCImpl.onLanLineDeviceRxManagerProvider.get());

          // The only case here that takes all three HttpRepository providers together with the
          // cloud repository.
          case 21:
          // Three distinct HttpRepository classes, in this order: com.elneren.shomecam.http,
          // core.http, then cloud storage.
          return (T) new PayCloudViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.httpRepositoryProvider4.get(), singletonCImpl.httpRepositoryProvider2.get(), singletonCImpl.httpRepositoryProvider3.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.cloudRepositoryProvider.get());

          case 22:
          // Takes the repository and logger only; SD and cloud timeline work goes through ids 24
          // and 10.
          return (T) new PlayBackViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 23:
          // The log manager comes before the device repository, the reverse of most cases. The two
          // types differ, so a swap would not compile.
          return (T) new SDCardStorageSettingViewModel(singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.provideDeviceRepositoryProvider.get());

          case 24:
          // Same four dependencies as the general playback set: repository, logger, paths and
          // preferences.
          return (T) new SDTimelinePlaybackViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 25:
          // Built like ApPairingViewModel minus the HTTP repository and preferences; it receives
          // its own new ApPairingStrategy.
          return (T) new SearchApPairingDeviceViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.apPairingStrategy(), singletonCImpl.provideLogManagerProvider.get());

          case 26:
          // The app-level http package's HttpRepository sits second, between the device repository
          // and preferences.
          return (T) new SettingAlarmViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.httpRepositoryProvider4.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 27:
          // Repository and logger only.
          return (T) new SettingDeviceWifiViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 28:
          // One of three view models with no log manager; the others are ids 5 and 29.
          return (T) new SettingP2PServerViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.httpRepositoryProvider2.get());

          case 29:
          // A single dependency, the shared device repository.
          return (T) new SettingSDCardViewModel(singletonCImpl.provideDeviceRepositoryProvider.get());

          case 30:
          // Combines device and cloud repositories with the core.http HttpRepository, which is the
          // last argument.
          return (T) new SettingViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.cloudRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.httpRepositoryProvider2.get());

          case 31:
          // Repository and logger only, like the edit owner and edit share view models.
          return (T) new ShareUserManageViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 32:
          // Log manager only, like FilesPlayViewModel and TestP2PPageViewModel.
          return (T) new ShowLocalVideoViewModel(singletonCImpl.provideLogManagerProvider.get());

          case 33:
          // Preferences and logger, with no repository.
          return (T) new SplashViewModel(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 34:
          // Log manager only.
          return (T) new TestP2PPageViewModel(singletonCImpl.provideLogManagerProvider.get());

          case 35:
          // The last id. Any new case must also get a field and an assignment in initialize2.
          return (T) new TimingManageViewModel(singletonCImpl.provideDeviceRepositoryProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          // Reached only for an id outside 0 to 35, and initialize and initialize2 never assign
          // such an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component. Each public inject method hands the activity to a private helper,
  // which sets fields through the class's MembersInjector and returns the instance. Every injected
  // value comes from a root provider, so all activities see the same PermissionUtil,
  // PreferencesUtils and other shared objects.
  private static final class ActivityCImpl extends CrashApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity argument is received but not stored; only the ancestor references are kept.
     */
    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to the helper, which adds the scanner's LogManager after the base fields.
     */
    @Override
    public void injectCaptureActivity(CaptureActivity arg0) {
      injectCaptureActivity2(arg0);
    }

    @Override
    public void injectAddDeviceActivity(AddDeviceActivity arg0) {
      injectAddDeviceActivity2(arg0);
    }

    /**
     * Delegates to the helper, which adds the Wi-Fi utilities after the base fields.
     */
    @Override
    public void injectConnectWifiActivity(ConnectWifiActivity arg0) {
      injectConnectWifiActivity2(arg0);
    }

    @Override
    public void injectApPairingActivity(ApPairingActivity arg0) {
      injectApPairingActivity2(arg0);
    }

    @Override
    public void injectSearchApPairingDeviceActivity(SearchApPairingDeviceActivity arg0) {
      injectSearchApPairingDeviceActivity2(arg0);
    }

    @Override
    public void injectBluetoothPairingActivity(BluetoothPairingActivity arg0) {
      injectBluetoothPairingActivity2(arg0);
    }

    /**
     * Delegates to the helper that also sets the logger, path utils and shared media object.
     */
    @Override
    public void injectAlbumActivity(AlbumActivity arg0) {
      injectAlbumActivity2(arg0);
    }

    @Override
    public void injectFilesPlayActivity(FilesPlayActivity arg0) {
      injectFilesPlayActivity2(arg0);
    }

    @Override
    public void injectShowLocalVideoActivity(ShowLocalVideoActivity arg0) {
      injectShowLocalVideoActivity2(arg0);
    }

    /**
     * Delegates to the helper that adds PathUtils and the shared media object.
     */
    @Override
    public void injectImagePagerActivity(ImagePagerActivity arg0) {
      injectImagePagerActivity2(arg0);
    }

    @Override
    public void injectBleCheckActivity(BleCheckActivity arg0) {
      injectBleCheckActivity2(arg0);
    }

    @Override
    public void injectAddFeedPlanActivity(AddFeedPlanActivity arg0) {
      injectAddFeedPlanActivity2(arg0);
    }

    @Override
    public void injectEditFeedPlanActivity(EditFeedPlanActivity arg0) {
      injectEditFeedPlanActivity2(arg0);
    }

    @Override
    public void injectFeedPlanListActivity(FeedPlanListActivity arg0) {
      injectFeedPlanListActivity2(arg0);
    }

    @Override
    public void injectGuideActivity(GuideActivity arg0) {
      injectGuideActivity2(arg0);
    }

    @Override
    public void injectCameraLiveActivity(CameraLiveActivity arg0) {
      injectCameraLiveActivity2(arg0);
    }

    @Override
    public void injectNUIMainActivity(NUIMainActivity arg0) {
      injectNUIMainActivity2(arg0);
    }

    @Override
    public void injectSettingP2PServerActivity(SettingP2PServerActivity arg0) {
      injectSettingP2PServerActivity2(arg0);
    }

    @Override
    public void injectBusinessActivity(BusinessActivity arg0) {
      injectBusinessActivity2(arg0);
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity arg0) {
      injectContactUsActivity2(arg0);
    }

    /**
     * Sets nothing. There is no helper for this activity, so it receives neither the permission
     * nor the preference helper from this component.
     */
    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity arg0) {
    }

    @Override
    public void injectPayCloudActivity(PayCloudActivity arg0) {
      injectPayCloudActivity2(arg0);
    }

    @Override
    public void injectPlayBackActivity(PlayBackActivity arg0) {
      injectPlayBackActivity2(arg0);
    }

    @Override
    public void injectPrivacyPolicyActivity(PrivacyPolicyActivity arg0) {
      injectPrivacyPolicyActivity2(arg0);
    }

    @Override
    public void injectServiceTermsActivity(ServiceTermsActivity arg0) {
      injectServiceTermsActivity2(arg0);
    }

    /**
     * Delegates to the helper that adds PathUtils after the base fields.
     */
    @Override
    public void injectSettingActivity(SettingActivity arg0) {
      injectSettingActivity2(arg0);
    }

    @Override
    public void injectSettingAlarmActivity(SettingAlarmActivity arg0) {
      injectSettingAlarmActivity2(arg0);
    }

    @Override
    public void injectSDCardStorageSettingActivity(SDCardStorageSettingActivity arg0) {
      injectSDCardStorageSettingActivity2(arg0);
    }

    @Override
    public void injectCloudStorageSettingActivity(CloudStorageSettingActivity arg0) {
      injectCloudStorageSettingActivity2(arg0);
    }

    @Override
    public void injectContactCompanyActivity(ContactCompanyActivity arg0) {
      injectContactCompanyActivity2(arg0);
    }

    @Override
    public void injectGeneralSettingActivity(GeneralSettingActivity arg0) {
      injectGeneralSettingActivity2(arg0);
    }

    @Override
    public void injectSettingDeviceWifiActivity(SettingDeviceWifiActivity arg0) {
      injectSettingDeviceWifiActivity2(arg0);
    }

    /**
     * Delegates to the helper that also gives the activity the device repository directly.
     */
    @Override
    public void injectSettingSDCardActivity(SettingSDCardActivity arg0) {
      injectSettingSDCardActivity2(arg0);
    }

    @Override
    public void injectShareUserManageActivity(ShareUserManageActivity arg0) {
      injectShareUserManageActivity2(arg0);
    }

    @Override
    public void injectAddShareUserActivity(AddShareUserActivity arg0) {
      injectAddShareUserActivity2(arg0);
    }

    @Override
    public void injectEditOwnerActivity(EditOwnerActivity arg0) {
      injectEditOwnerActivity2(arg0);
    }

    @Override
    public void injectEditShareUserActivity(EditShareUserActivity arg0) {
      injectEditShareUserActivity2(arg0);
    }

    @Override
    public void injectTestP2PPageActivity(TestP2PPageActivity arg0) {
      injectTestP2PPageActivity2(arg0);
    }

    @Override
    public void injectTimingManageActivity(TimingManageActivity arg0) {
      injectTimingManageActivity2(arg0);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
      injectSplashActivity2(arg0);
    }

    /**
     * Each call pairs the view model key map with a new ViewModelCBuilder, so view model
     * components requested through this factory come from that builder with this activity's
     * retained parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key map is rebuilt here on every call because getViewModelKeys builds a new map each
      // time.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Holds the same 36 class names as getHiltViewModelMap, keyed by class name string. Each
      // Boolean value comes from that view model's KeyModule.provide().
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(36).put(AddDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddDeviceViewModel_HiltModules.KeyModule.provide()).put(AddFeedPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddFeedPlanViewModel_HiltModules.KeyModule.provide()).put(AddShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddShareUserViewModel_HiltModules.KeyModule.provide()).put(AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlbumViewModel_HiltModules.KeyModule.provide()).put(ApPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApPairingViewModel_HiltModules.KeyModule.provide()).put(AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppViewModel_HiltModules.KeyModule.provide()).put(BleCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BleCheckViewModel_HiltModules.KeyModule.provide()).put(BluetoothPairingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BluetoothPairingViewModel_HiltModules.KeyModule.provide()).put(CameraLiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CameraLiveViewModel_HiltModules.KeyModule.provide()).put(CaptureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CaptureViewModel_HiltModules.KeyModule.provide()).put(CloudAllOssViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CloudAllOssViewModel_HiltModules.KeyModule.provide()).put(CloudStorageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CloudStorageSettingViewModel_HiltModules.KeyModule.provide()).put(ConnectWifiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConnectWifiViewModel_HiltModules.KeyModule.provide()).put(ContactCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContactCompanyViewModel_HiltModules.KeyModule.provide()).put(EditFeedPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditFeedPlanViewModel_HiltModules.KeyModule.provide()).put(EditOwnerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditOwnerViewModel_HiltModules.KeyModule.provide()).put(EditShareUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditShareUserViewModel_HiltModules.KeyModule.provide()).put(FeedPlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedPlanListViewModel_HiltModules.KeyModule.provide()).put(FilesPlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilesPlayViewModel_HiltModules.KeyModule.provide()).put(GeneralSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GeneralSettingViewModel_HiltModules.KeyModule.provide()).put(NUIMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NUIMainViewModel_HiltModules.KeyModule.provide()).put(PayCloudViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PayCloudViewModel_HiltModules.KeyModule.provide()).put(PlayBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayBackViewModel_HiltModules.KeyModule.provide()).put(SDCardStorageSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SDCardStorageSettingViewModel_HiltModules.KeyModule.provide()).put(SDTimelinePlaybackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SDTimelinePlaybackViewModel_HiltModules.KeyModule.provide()).put(SearchApPairingDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchApPairingDeviceViewModel_HiltModules.KeyModule.provide()).put(SettingAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingAlarmViewModel_HiltModules.KeyModule.provide()).put(SettingDeviceWifiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingDeviceWifiViewModel_HiltModules.KeyModule.provide()).put(SettingP2PServerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingP2PServerViewModel_HiltModules.KeyModule.provide()).put(SettingSDCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingSDCardViewModel_HiltModules.KeyModule.provide()).put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide()).put(ShareUserManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareUserManageViewModel_HiltModules.KeyModule.provide()).put(ShowLocalVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShowLocalVideoViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(TestP2PPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestP2PPageViewModel_HiltModules.KeyModule.provide()).put(TimingManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimingManageViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * A new builder each call; it links any view model component it builds to this activity's
     * retained component, not to the activity itself.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built here get this activity component as their parent, which is how they reach
      // its view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // For views owned directly by the activity; fragment-hosted views use the fragment's builder
      // instead.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Base class fields first, then the scanner-specific LogManager; all three values are
     * singletons, so the order only affects which setter runs first.
     */
    private CaptureActivity injectCaptureActivity2(CaptureActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      CaptureActivity_MembersInjector.injectLogManager(instance, singletonCImpl.provideLogManagerProvider.get());
      return instance;
    }

    /**
     * Only the two BaseActivity fields are set for this screen.
     */
    private AddDeviceActivity injectAddDeviceActivity2(AddDeviceActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ConnectWifiActivity injectConnectWifiActivity2(ConnectWifiActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      // CyCzWifiUtils is singleton-scoped, so this activity and CrashApplication receive the same
      // instance.
      ConnectWifiActivity_MembersInjector.injectWifiUtils(instance, singletonCImpl.cyCzWifiUtilsProvider.get());
      return instance;
    }

    private ApPairingActivity injectApPairingActivity2(ApPairingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SearchApPairingDeviceActivity injectSearchApPairingDeviceActivity2(
        SearchApPairingDeviceActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BluetoothPairingActivity injectBluetoothPairingActivity2(
        BluetoothPairingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private AlbumActivity injectAlbumActivity2(AlbumActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      AlbumActivity_MembersInjector.injectLogManager(instance, singletonCImpl.provideLogManagerProvider.get());
      AlbumActivity_MembersInjector.injectPathUtils(instance, singletonCImpl.providePathUtilsProvider.get());
      // SharedMediaViewModel comes from the root's memoized provider, not from a view-model
      // component, so AlbumActivity and ImagePagerActivity receive the same instance.
      AlbumActivity_MembersInjector.injectSharedMediaViewModel(instance, singletonCImpl.sharedMediaViewModelProvider.get());
      return instance;
    }

    private FilesPlayActivity injectFilesPlayActivity2(FilesPlayActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ShowLocalVideoActivity injectShowLocalVideoActivity2(ShowLocalVideoActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ImagePagerActivity injectImagePagerActivity2(ImagePagerActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      // PathUtils here is the same instance the album activity and LogManager use.
      ImagePagerActivity_MembersInjector.injectPathUtils(instance, singletonCImpl.providePathUtilsProvider.get());
      // The same shared media object the album activity receives, so both screens work on one
      // instance.
      ImagePagerActivity_MembersInjector.injectSharedMediaViewModel(instance, singletonCImpl.sharedMediaViewModelProvider.get());
      return instance;
    }

    private BleCheckActivity injectBleCheckActivity2(BleCheckActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private AddFeedPlanActivity injectAddFeedPlanActivity2(AddFeedPlanActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private EditFeedPlanActivity injectEditFeedPlanActivity2(EditFeedPlanActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private FeedPlanListActivity injectFeedPlanListActivity2(FeedPlanListActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private GuideActivity injectGuideActivity2(GuideActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CameraLiveActivity injectCameraLiveActivity2(CameraLiveActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Only the base fields; the main screen's larger dependency set belongs to NUIMainViewModel
     * under id 20.
     */
    private NUIMainActivity injectNUIMainActivity2(NUIMainActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SettingP2PServerActivity injectSettingP2PServerActivity2(
        SettingP2PServerActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private BusinessActivity injectBusinessActivity2(BusinessActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ContactUsActivity injectContactUsActivity2(ContactUsActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PayCloudActivity injectPayCloudActivity2(PayCloudActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PlayBackActivity injectPlayBackActivity2(PlayBackActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private PrivacyPolicyActivity injectPrivacyPolicyActivity2(PrivacyPolicyActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ServiceTermsActivity injectServiceTermsActivity2(ServiceTermsActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      // The only extra field for this screen, PathUtils, is the same singleton CrashApplication
      // receives.
      SettingActivity_MembersInjector.injectPathUtils(instance, singletonCImpl.providePathUtilsProvider.get());
      return instance;
    }

    private SettingAlarmActivity injectSettingAlarmActivity2(SettingAlarmActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SDCardStorageSettingActivity injectSDCardStorageSettingActivity2(
        SDCardStorageSettingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private CloudStorageSettingActivity injectCloudStorageSettingActivity2(
        CloudStorageSettingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private ContactCompanyActivity injectContactCompanyActivity2(ContactCompanyActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private GeneralSettingActivity injectGeneralSettingActivity2(GeneralSettingActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SettingDeviceWifiActivity injectSettingDeviceWifiActivity2(
        SettingDeviceWifiActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private SettingSDCardActivity injectSettingSDCardActivity2(SettingSDCardActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      // The repository set here is the same singleton that SettingSDCardViewModel receives under
      // id 29.
      SettingSDCardActivity_MembersInjector.injectDeviceRepository(instance, singletonCImpl.provideDeviceRepositoryProvider.get());
      return instance;
    }

    private ShareUserManageActivity injectShareUserManageActivity2(
        ShareUserManageActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private AddShareUserActivity injectAddShareUserActivity2(AddShareUserActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private EditOwnerActivity injectEditOwnerActivity2(EditOwnerActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private EditShareUserActivity injectEditShareUserActivity2(EditShareUserActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private TestP2PPageActivity injectTestP2PPageActivity2(TestP2PPageActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private TimingManageActivity injectTimingManageActivity2(TimingManageActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Only the two base fields, like most screens here.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivity_MembersInjector.injectPermissionUtil(instance, singletonCImpl.providePermissionUtilProvider.get());
      BaseActivity_MembersInjector.injectPreferencesUtils(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }
  }

  // Per-fragment component. It delegates view-model factory creation to its activity and builds
  // view-with-fragment children.
  private static final class FragmentCImpl extends CrashApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference, passed to ViewWithFragmentCBuilder as the fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so view models requested from a fragment resolve
      // through the same key map and builder type.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Children built here get all four ancestors, including this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets no fields on the fragment.
     */
    @Override
    public void injectCloudAllOssFragment(CloudAllOssFragment cloudAllOssFragment) {
    }

    /**
     * Likewise sets nothing on the SD timeline fragment.
     */
    @Override
    public void injectSDTimelinePlaybackFragment(
        SDTimelinePlaybackFragment sDTimelinePlaybackFragment) {
    }
  }

  // Component that sits between the root and activity components. It owns one
  // ActivityRetainedLifecycle and creates activity components.
  private static final class ActivityRetainedCImpl extends CrashApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on one retained
     * component returns the same lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The SavedStateHandleHolder passes through initialize but is not kept as a field.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder each call; every activity component built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the Hilt factory, and later calls return the
      // cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists, and it builds the retained lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component with no bindings or inject methods of its own; it holds only the root
  // reference.
  private static final class ServiceCImpl extends CrashApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The service argument is received but not stored.
     */
    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component, created once per Builder.build(). Each provider field wraps a
  // SwitchingProvider in DoubleCheck, so each type gets at most one instance per component, built
  // on first get() and reused after that. Dependencies are fetched through other fields at that
  // moment, so one request can build a chain: DeviceRepository first builds P2PManager,
  // LogManager, PathUtils and more.
  private static final class SingletonCImpl extends CrashApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final RemoteDeviceModule remoteDeviceModule;

    /**
     * Handed to every SwitchingProvider so cases can read sibling provider fields when get() runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * PushManager is built with the five-entry push service map. The map is built only when this
     * provider first runs, and this provider's case is the only caller of
     * mapOfStringAndIPushService.
     */
    Provider<PushManager> providePushManagerProvider;

    /**
     * Read only by the DeviceRepository case.
     */
    Provider<P2PManager> provideP2PManagerProvider;

    /**
     * Read by apPairingStrategy(), so every new strategy receives this one instance.
     */
    Provider<WifiRxManager> wifiRxManagerProvider;

    /**
     * Shared by NUIMainViewModel, every ApPairingStrategy and CrashApplication.
     */
    Provider<OnLanLineDeviceRxManager> onLanLineDeviceRxManagerProvider;

    /**
     * Read by ConnectWifiActivity and CrashApplication, which therefore share one instance.
     */
    Provider<CyCzWifiUtils> cyCzWifiUtilsProvider;

    /**
     * Read only when CrashApplication is injected.
     */
    Provider<AdManager> adManagerProvider;

    /**
     * Memoized in the root even though it is a view model class. It is not entered in either view
     * model map, so one instance lasts as long as this component.
     */
    Provider<SharedMediaViewModel> sharedMediaViewModelProvider;

    /**
     * One Bluetooth manager shared by AddDeviceViewModel and both Bluetooth strategies.
     */
    Provider<BluetoothManagerKT> provideBluetoothRxManagerProvider;

    /**
     * Read only by BleCheckViewModel.
     */
    Provider<BluetoothNexusStrategy> bluetoothNexusStrategyProvider;

    /**
     * Shared by all BluetoothPairingViewModel instances.
     */
    Provider<BluetoothPairingStrategy> bluetoothPairingStrategyProvider;

    /**
     * Read only when CloudRepository is built.
     */
    Provider<CloudStoragePlayer> cloudStoragePlayerProvider;

    /**
     * Read by the live, cloud playback, cloud settings, main, pay and settings view models.
     */
    Provider<CloudRepository> cloudRepositoryProvider;

    /**
     * The Context passed through AppModule's provider. OnLanLineDeviceRxManager and the five push
     * services read it, while other cases take the module's context directly.
     */
    Provider<Context> provideContextProvider;

    /**
     * Built from the application context. DeviceCache, PermissionUtil, the cloud HttpRepository
     * and many view models read it.
     */
    Provider<PreferencesUtils> providePreferencesProvider;

    /**
     * Read only by the five push services.
     */
    Provider<PushConfig> providePushConfigProvider;

    /**
     * The push library's HttpRepository (com.zw.pushcore.http), read only by the five push
     * services.
     */
    Provider<HttpRepository> httpRepositoryProvider;

    /**
     * The core.http RetrofitClient, read only when httpRepositoryProvider2 is built.
     */
    Provider<RetrofitClient> retrofitClientProvider;

    /**
     * The numeric suffixes on the HttpRepository and RetrofitClient providers only tell same-named
     * classes from different packages apart. They imply no order or relation between them. This
     * one is com.elneren.shomecam.core.http.HttpRepository.
     */
    Provider<com.elneren.shomecam.core.http.HttpRepository> httpRepositoryProvider2;

    /**
     * The cloud-storage HttpRepository, read by CloudRepository, CloudStorageSettingViewModel and
     * PayCloudViewModel.
     */
    Provider<com.zw.cloudstorage.http.HttpRepository> httpRepositoryProvider3;

    /**
     * Built from the application context and preferences; every activity helper and
     * CrashApplication receive it.
     */
    Provider<PermissionUtil> providePermissionUtilProvider;

    /**
     * The com.elneren.shomecam.http HttpRepository, built from retrofitClientProvider3 and
     * PreferencesUtils.
     */
    Provider<com.elneren.shomecam.http.HttpRepository> httpRepositoryProvider4;

    /**
     * Read only by the DeviceRepository case.
     */
    Provider<CustomVideoRecord> provideCustomVideoRecordProvider;

    /**
     * Read only by the DeviceRepository case.
     */
    Provider<DecoderThreadFactory> provideDecoderThreadFactoryProvider;

    /**
     * Built on PreferencesUtils; only DeviceRepository reads it.
     */
    Provider<DeviceCache> deviceCacheProvider;

    /**
     * Read by 28 of the 36 view models, by CrashApplication and by SettingSDCardActivity, all
     * sharing one instance.
     */
    Provider<DeviceRepository> provideDeviceRepositoryProvider;

    /**
     * Read only by AlbumViewModel.
     */
    Provider<MediaRepository> provideMediaRepositoryProvider;

    /**
     * The cloud-storage RetrofitClient, read only when httpRepositoryProvider3 is built.
     */
    Provider<com.zw.cloudstorage.http.RetrofitClient> retrofitClientProvider2;

    /**
     * The com.elneren.shomecam.http RetrofitClient. Only httpRepositoryProvider4 reads it.
     */
    Provider<com.elneren.shomecam.http.RetrofitClient> retrofitClientProvider3;

    /**
     * Built from the application context. LogManager depends on it, so the first log manager
     * request creates PathUtils first.
     */
    Provider<PathUtils> providePathUtilsProvider;

    /**
     * Almost every case in the graph reads it, so the first object built usually creates it along
     * with PathUtils.
     */
    Provider<LogManager> provideLogManagerProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        RemoteDeviceModule remoteDeviceModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.remoteDeviceModule = remoteDeviceModuleParam;
      // Providers capture only singletonCImpl and read other fields lazily, so the assignment
      // order across the two methods is free. What matters is that both finish before any get(),
      // and the constructor ensures this.
      initialize(applicationContextModuleParam, remoteDeviceModuleParam);
      initialize2(applicationContextModuleParam, remoteDeviceModuleParam);

    }

    /**
     * Not memoized: each call builds a new service. It takes both the push library's
     * HttpRepository and the core.http one.
     */
    HWPushService hWPushService() {
      return new HWPushService(provideContextProvider.get(), providePreferencesProvider.get(), provideLogManagerProvider.get(), providePushConfigProvider.get(), httpRepositoryProvider.get(), httpRepositoryProvider2.get());
    }

    IPushService provideHuaweiPushService() {
      // Passes the concrete service through the module method, which returns it typed as
      // IPushService.
      return MainlandPushModule_ProvideHuaweiPushServiceFactory.provideHuaweiPushService(hWPushService());
    }

    /**
     * Same six dependencies and the same lack of caching as the Huawei service.
     */
    HonorPushService honorPushService() {
      return new HonorPushService(provideContextProvider.get(), providePreferencesProvider.get(), provideLogManagerProvider.get(), providePushConfigProvider.get(), httpRepositoryProvider.get(), httpRepositoryProvider2.get());
    }

    IPushService provideHonorPushService() {
      return MainlandPushModule_ProvideHonorPushServiceFactory.provideHonorPushService(honorPushService());
    }

    /**
     * Same construction as the other four push services, with the same shared arguments.
     */
    MiPushService miPushService() {
      return new MiPushService(provideContextProvider.get(), providePreferencesProvider.get(), provideLogManagerProvider.get(), providePushConfigProvider.get(), httpRepositoryProvider.get(), httpRepositoryProvider2.get());
    }

    IPushService provideXiaomiPushService() {
      return MainlandPushModule_ProvideXiaomiPushServiceFactory.provideXiaomiPushService(miPushService());
    }

    /**
     * A new instance per call, like its siblings.
     */
    OPPOPushService oPPOPushService() {
      return new OPPOPushService(provideContextProvider.get(), providePreferencesProvider.get(), provideLogManagerProvider.get(), providePushConfigProvider.get(), httpRepositoryProvider.get(), httpRepositoryProvider2.get());
    }

    IPushService provideOppoPushService() {
      return MainlandPushModule_ProvideOppoPushServiceFactory.provideOppoPushService(oPPOPushService());
    }

    VIVOPushService vIVOPushService() {
      // A new instance per call, like its siblings.
      return new VIVOPushService(provideContextProvider.get(), providePreferencesProvider.get(), provideLogManagerProvider.get(), providePushConfigProvider.get(), httpRepositoryProvider.get(), httpRepositoryProvider2.get());
    }

    IPushService provideVivoPushService() {
      return MainlandPushModule_ProvideVivoPushServiceFactory.provideVivoPushService(vIVOPushService());
    }

    Map<String, IPushService> mapOfStringAndIPushService() {
      // Returns a new map with five new service instances on each call. Keys are fixed lowercase
      // strings, so a lookup with any other key or different case returns null. Example:
      // get("xiaomi") yields the MiPushService built by provideXiaomiPushService().
      return MapBuilder.<String, IPushService>newMapBuilder(5).put("huawei", provideHuaweiPushService()).put("honor", provideHonorPushService()).put("xiaomi", provideXiaomiPushService()).put("oppo", provideOppoPushService()).put("vivo", provideVivoPushService()).build();
    }

    /**
     * Not memoized: a new strategy per call, used by two view models and CrashApplication, so the
     * application holds a different instance from either view model. Its context comes straight
     * from the module, not from provideContextProvider.
     */
    ApPairingStrategy apPairingStrategy() {
      return new ApPairingStrategy(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), wifiRxManagerProvider.get(), provideLogManagerProvider.get(), onLanLineDeviceRxManagerProvider.get());
    }

    /**
     * Ids are not assigned in numeric order; this method starts 2, 1, 3. Each field's id must
     * match the switch case that builds its type, and the assignment order has no effect on when
     * objects are created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final RemoteDeviceModule remoteDeviceModuleParam) {
      // Example: providePathUtilsProvider.get() runs case 2 once and caches the PathUtils, and a
      // later get() returns the same object.
      this.providePathUtilsProvider = DoubleCheck.provider(new SwitchingProvider<PathUtils>(singletonCImpl, 2));
      this.provideLogManagerProvider = DoubleCheck.provider(new SwitchingProvider<LogManager>(singletonCImpl, 1));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 3));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesUtils>(singletonCImpl, 4));
      this.providePushConfigProvider = DoubleCheck.provider(new SwitchingProvider<PushConfig>(singletonCImpl, 5));
      this.httpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HttpRepository>(singletonCImpl, 6));
      this.retrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitClient>(singletonCImpl, 8));
      // Id 7 is assigned after id 8, the Retrofit client it needs; either order would work, since
      // neither runs until get().
      this.httpRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<com.elneren.shomecam.core.http.HttpRepository>(singletonCImpl, 7));
      // Id 0 comes after the fields it reads at creation time, but correctness does not depend on
      // that order.
      this.providePushManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushManager>(singletonCImpl, 0));
      this.providePermissionUtilProvider = DoubleCheck.provider(new SwitchingProvider<PermissionUtil>(singletonCImpl, 9));
      this.provideP2PManagerProvider = DoubleCheck.provider(new SwitchingProvider<P2PManager>(singletonCImpl, 11));
      this.provideCustomVideoRecordProvider = DoubleCheck.provider(new SwitchingProvider<CustomVideoRecord>(singletonCImpl, 12));
      this.provideDecoderThreadFactoryProvider = DoubleCheck.provider(new SwitchingProvider<DecoderThreadFactory>(singletonCImpl, 13));
      this.deviceCacheProvider = DoubleCheck.provider(new SwitchingProvider<DeviceCache>(singletonCImpl, 14));
      // Id 10 follows ids 11 to 14, which it depends on; nothing is fetched until get(), so the
      // order is only cosmetic.
      this.provideDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRepository>(singletonCImpl, 10));
      this.wifiRxManagerProvider = DoubleCheck.provider(new SwitchingProvider<WifiRxManager>(singletonCImpl, 15));
      this.onLanLineDeviceRxManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnLanLineDeviceRxManager>(singletonCImpl, 16));
      this.cyCzWifiUtilsProvider = DoubleCheck.provider(new SwitchingProvider<CyCzWifiUtils>(singletonCImpl, 17));
      this.adManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdManager>(singletonCImpl, 18));
      this.sharedMediaViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SharedMediaViewModel>(singletonCImpl, 19));
      this.provideBluetoothRxManagerProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothManagerKT>(singletonCImpl, 20));
      this.provideMediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MediaRepository>(singletonCImpl, 21));
      this.bluetoothNexusStrategyProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothNexusStrategy>(singletonCImpl, 22));
      this.bluetoothPairingStrategyProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothPairingStrategy>(singletonCImpl, 23));
      // The cloud-storage Retrofit client (id 26) is set here, before the HttpRepository (id 25)
      // that reads it in initialize2.
      this.retrofitClientProvider2 = DoubleCheck.provider(new SwitchingProvider<com.zw.cloudstorage.http.RetrofitClient>(singletonCImpl, 26));
    }

    /**
     * The remaining five providers, covering cloud storage and the app-level http package.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final RemoteDeviceModule remoteDeviceModuleParam) {
      this.httpRepositoryProvider3 = DoubleCheck.provider(new SwitchingProvider<com.zw.cloudstorage.http.HttpRepository>(singletonCImpl, 25));
      this.cloudStoragePlayerProvider = DoubleCheck.provider(new SwitchingProvider<CloudStoragePlayer>(singletonCImpl, 27));
      // Id 24 reads ids 25 and 27, both assigned just above.
      this.cloudRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CloudRepository>(singletonCImpl, 24));
      this.retrofitClientProvider3 = DoubleCheck.provider(new SwitchingProvider<com.elneren.shomecam.http.RetrofitClient>(singletonCImpl, 29));
      // Id 28 reads retrofitClientProvider3, assigned on the previous line.
      this.httpRepositoryProvider4 = DoubleCheck.provider(new SwitchingProvider<com.elneren.shomecam.http.HttpRepository>(singletonCImpl, 28));
    }

    @Override
    public void injectCrashApplication(CrashApplication crashApplication) {
      // All injection work happens in the private helper.
      injectCrashApplication2(crashApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set: no module contributes a value for this flag, so Hilt keeps its default
      // behaviour.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder each call; every retained component built from it shares this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call; each service component built from it shares this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets ten fields on the application. The first call creates PushManager and its push
     * services, the device repository chain and a fresh ApPairingStrategy, so this one call builds
     * much of the graph.
     */
    private CrashApplication injectCrashApplication2(CrashApplication instance) {
      // PushManager goes first. Building it also creates LogManager and PathUtils, which the later
      // lines then reuse.
      CrashApplication_MembersInjector.injectPushManager(instance, providePushManagerProvider.get());
      CrashApplication_MembersInjector.injectPreferencesUtils(instance, providePreferencesProvider.get());
      CrashApplication_MembersInjector.injectPermissionUtil(instance, providePermissionUtilProvider.get());
      CrashApplication_MembersInjector.injectPathUtils(instance, providePathUtilsProvider.get());
      // Creating DeviceRepository here pulls in P2PManager, CustomVideoRecord,
      // DecoderThreadFactory, DeviceCache and the core.http HttpRepository with its Retrofit
      // client.
      CrashApplication_MembersInjector.injectDeviceRepository(instance, provideDeviceRepositoryProvider.get());
      CrashApplication_MembersInjector.injectLogManager(instance, provideLogManagerProvider.get());
      // apPairingStrategy() builds a new instance here, separate from those given to view models.
      CrashApplication_MembersInjector.injectApPairingStrategy(instance, apPairingStrategy());
      CrashApplication_MembersInjector.injectOnLanLineRxManager(instance, onLanLineDeviceRxManagerProvider.get());
      CrashApplication_MembersInjector.injectWifiUtils(instance, cyCzWifiUtilsProvider.get());
      // AdManager has no other reader in this component, so this line is what creates it.
      CrashApplication_MembersInjector.injectAdManager(instance, adManagerProvider.get());
      return instance;
    }

    /**
     * Root-level switching provider. Each instance is wrapped in DoubleCheck by initialize, so its
     * get() runs at most once per id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks the factory call or constructor; dependencies come through singletonCImpl's
        // fields and are built on demand.
        switch (id) {
          case 0: // com.zw.pushcore.PushManager 
          // The log manager and push service map are resolved now. This builds the five push
          // services and, through them, the push config, the context provider and both HTTP
          // repositories they need.
          return (T) PushModule_ProvidePushManagerFactory.providePushManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.mapOfStringAndIPushService());

          case 1: // com.elneren.shomecam.core.utils.log.LogManager 
          // LogManager needs PathUtils, so the first log request also creates PathUtils.
          return (T) UtilsModule_ProvideLogManagerFactory.provideLogManager(singletonCImpl.providePathUtilsProvider.get());

          case 2: // com.elneren.shomecam.core.utils.path.PathUtils 
          // Reads the context straight from the module, so it has no dependency on other
          // providers.
          return (T) UtilsModule_ProvidePathUtilsFactory.providePathUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // android.content.Context 
          // Runs the module context through AppModule's provider; the result is cached like every
          // case here.
          return (T) AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.elneren.shomecam.core.utils.localsave.PreferencesUtils 
          // Built from the module context alone.
          return (T) UtilsModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.zw.pushcore.PushConfig 
          // Takes no arguments.
          return (T) PushModule_ProvidePushConfigFactory.providePushConfig();

          case 6: // com.zw.pushcore.http.HttpRepository 
          // The push-side HttpRepository needs only logging.
          return (T) new HttpRepository(singletonCImpl.provideLogManagerProvider.get());

          case 7: // com.elneren.shomecam.core.http.HttpRepository 
          // The core.http repository needs the logger and its own Retrofit client from id 8.
          return (T) new com.elneren.shomecam.core.http.HttpRepository(singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.retrofitClientProvider.get());

          case 8: // com.elneren.shomecam.core.http.RetrofitClient 
          // Needs only logging.
          return (T) new RetrofitClient(singletonCImpl.provideLogManagerProvider.get());

          case 9: // com.elneren.shomecam.core.utils.permission.PermissionUtil 
          // Needs preferences, so the first PermissionUtil request also builds PreferencesUtils.
          return (T) UtilsModule_ProvidePermissionUtilFactory.providePermissionUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 10: // com.elneren.remotedevice.DeviceRepository 
          // The largest root binding, with eight dependencies plus the module instance. Its first
          // get() creates each of them that does not exist yet.
          return (T) RemoteDeviceModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(singletonCImpl.remoteDeviceModule, singletonCImpl.provideP2PManagerProvider.get(), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideCustomVideoRecordProvider.get(), singletonCImpl.provideDecoderThreadFactoryProvider.get(), singletonCImpl.httpRepositoryProvider2.get(), singletonCImpl.deviceCacheProvider.get());

          case 11: // com.elneren.shomecam.core.utils.p2p.P2PManager 
          // Built from the module context and the logger.
          return (T) UtilsModule_ProvideP2PManagerFactory.provideP2PManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get());

          case 12: // com.elneren.shomecam.core.recorder.CustomVideoRecord 
          // Needs PathUtils and LogManager.
          return (T) VideoCoderModule_ProvideCustomVideoRecordFactory.provideCustomVideoRecord(singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 13: // com.elneren.shomecam.core.decoder.DecoderThreadFactory 
          // Takes no arguments.
          return (T) VideoCoderModule_ProvideDecoderThreadFactoryFactory.provideDecoderThreadFactory();

          case 14: // com.elneren.remotedevice.cache.DeviceCache 
          // Built on the shared PreferencesUtils.
          return (T) new DeviceCache(singletonCImpl.providePreferencesProvider.get());

          case 15: // com.elneren.shomecam.core.utils.wifi.WifiRxManager 
          // Takes the module context, not AppModule's context.
          return (T) new WifiRxManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get());

          case 16: // com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager 
          // Uses provideContextProvider, AppModule's context, whereas the Wi-Fi cases use the
          // module context directly.
          return (T) new OnLanLineDeviceRxManager(singletonCImpl.provideContextProvider.get());

          case 17: // com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils 
          // Module context plus logger, like WifiRxManager.
          return (T) new CyCzWifiUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get());

          case 18: // com.elneren.shomecam.feature.ad.AdManager 
          // Module context plus logger.
          return (T) new AdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get());

          case 19: // com.elneren.shomecam.feature.album.shared.SharedMediaViewModel 
          // Takes no arguments, and one instance then serves both media activities.
          return (T) new SharedMediaViewModel();

          case 20: // com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT 
          // Module context plus logger; both Bluetooth strategies wrap the result.
          return (T) UtilsModule_ProvideBluetoothRxManagerFactory.provideBluetoothRxManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get());

          case 21: // com.elneren.shomecam.data.repository.MediaRepository 
          // The IO dispatcher comes from DispatcherModule when this case runs, which happens once
          // because of DoubleCheck.
          return (T) RepositoryModule_ProvideMediaRepositoryFactory.provideMediaRepository(singletonCImpl.providePathUtilsProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 22: // com.zw.bluenexus.BluetoothNexusStrategy 
          // Wraps the shared Bluetooth manager from id 20.
          return (T) new BluetoothNexusStrategy(singletonCImpl.provideBluetoothRxManagerProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 23: // com.zw.pairingnetwork.BluetoothPairingStrategy 
          // Wraps the same Bluetooth manager as the nexus strategy.
          return (T) new BluetoothPairingStrategy(singletonCImpl.provideBluetoothRxManagerProvider.get(), singletonCImpl.provideLogManagerProvider.get());

          case 24: // com.zw.cloudstorage.CloudRepository 
          // The first get() builds the cloud HTTP repository, its Retrofit client and the player.
          return (T) new CloudRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get(), singletonCImpl.httpRepositoryProvider3.get(), singletonCImpl.cloudStoragePlayerProvider.get());

          case 25: // com.zw.cloudstorage.http.HttpRepository 
          // Needs the logger, preferences and the cloud-storage Retrofit client from id 26.
          return (T) new com.zw.cloudstorage.http.HttpRepository(singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.retrofitClientProvider2.get());

          case 26: // com.zw.cloudstorage.http.RetrofitClient 
          // Needs only logging.
          return (T) new com.zw.cloudstorage.http.RetrofitClient(singletonCImpl.provideLogManagerProvider.get());

          case 27: // com.zw.cloudstorage.palyer.CloudStoragePlayer 
          // Needs the logger and PathUtils; only CloudRepository reads it.
          return (T) new CloudStoragePlayer(singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.providePathUtilsProvider.get());

          case 28: // com.elneren.shomecam.http.HttpRepository 
          // Needs the logger, its Retrofit client from id 29 and preferences.
          return (T) new com.elneren.shomecam.http.HttpRepository(singletonCImpl.provideLogManagerProvider.get(), singletonCImpl.retrofitClientProvider3.get(), singletonCImpl.providePreferencesProvider.get());

          case 29: // com.elneren.shomecam.http.RetrofitClient 
          // Needs only logging.
          return (T) new com.elneren.shomecam.http.RetrofitClient(singletonCImpl.provideLogManagerProvider.get());

          // Reached only for an id outside 0 to 29, which initialize and initialize2 never assign.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds a retained component. The SavedStateHandleHolder is required and is checked again at
  // build().
  private static final class ActivityRetainedCBuilder implements CrashApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with a NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CrashApplication_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException when savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
