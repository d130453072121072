/*
 * Declares the application's Dagger graph as a tree of components. SingletonC is the root, with
 * ActivityRetainedC and ServiceC beneath it; ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. The tree comes from
 * the builder modules at the end, not from nesting: a parent installs one module per child it can
 * create. Hilt's component managers fetch a child builder from its parent through an entry point,
 * then build the child with the Android object. Screens are injected through the injector
 * interfaces their level implements.
 */
package com.elneren.shomecam;

import com.google.zxing.activity.CaptureActivity_GeneratedInjector;
import com.google.zxing.activity.CaptureViewModel_HiltModules;
import com.elneren.remotedevice.di.RemoteDeviceModule;
import com.elneren.shomecam.core.di.AppModule;
import com.elneren.shomecam.core.di.UtilsModule;
import com.elneren.shomecam.core.di.VideoCoderModule;
import com.elneren.shomecam.di.DispatcherModule;
import com.elneren.shomecam.di.RepositoryModule;
import com.elneren.shomecam.feature.addDevice.AddDeviceActivity_GeneratedInjector;
import com.elneren.shomecam.feature.addDevice.AddDeviceViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.ConnectWifiActivity_GeneratedInjector;
import com.elneren.shomecam.feature.addDevice.ConnectWifiViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceActivity_GeneratedInjector;
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel_HiltModules;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel_HiltModules;
import com.elneren.shomecam.feature.album.AlbumActivity_GeneratedInjector;
import com.elneren.shomecam.feature.album.AlbumViewModel_HiltModules;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity_GeneratedInjector;
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayViewModel_HiltModules;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity_GeneratedInjector;
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoViewModel_HiltModules;
import com.elneren.shomecam.feature.album.screenshot.ImagePagerActivity_GeneratedInjector;
import com.elneren.shomecam.feature.blecheck.BleCheckActivity_GeneratedInjector;
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.AddFeedPlanActivity_GeneratedInjector;
import com.elneren.shomecam.feature.feed.AddFeedPlanViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.EditFeedPlanActivity_GeneratedInjector;
import com.elneren.shomecam.feature.feed.EditFeedPlanViewModel_HiltModules;
import com.elneren.shomecam.feature.feed.FeedPlanListActivity_GeneratedInjector;
import com.elneren.shomecam.feature.feed.FeedPlanListViewModel_HiltModules;
import com.elneren.shomecam.feature.guide.GuideActivity_GeneratedInjector;
import com.elneren.shomecam.feature.live.CameraLiveActivity_GeneratedInjector;
import com.elneren.shomecam.feature.live.CameraLiveViewModel_HiltModules;
import com.elneren.shomecam.feature.main.NUIMainActivity_GeneratedInjector;
import com.elneren.shomecam.feature.main.NUIMainViewModel_HiltModules;
import com.elneren.shomecam.feature.main.list.SettingP2PServerActivity_GeneratedInjector;
import com.elneren.shomecam.feature.main.list.SettingP2PServerViewModel_HiltModules;
import com.elneren.shomecam.feature.main.userinfo.BusinessActivity_GeneratedInjector;
import com.elneren.shomecam.feature.main.userinfo.ContactUsActivity_GeneratedInjector;
import com.elneren.shomecam.feature.pay.PayCloudActivity_GeneratedInjector;
import com.elneren.shomecam.feature.pay.PayCloudViewModel_HiltModules;
import com.elneren.shomecam.feature.pay.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.elneren.shomecam.feature.playback.PlayBackActivity_GeneratedInjector;
import com.elneren.shomecam.feature.playback.PlayBackViewModel_HiltModules;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment_GeneratedInjector;
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel_HiltModules;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment_GeneratedInjector;
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel_HiltModules;
import com.elneren.shomecam.feature.privacyFiles.PrivacyPolicyActivity_GeneratedInjector;
import com.elneren.shomecam.feature.privacyFiles.ServiceTermsActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.SettingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.SettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.contact.ContactCompanyViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.GeneralSettingActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.general.SettingSDCardActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.ShareUserManageActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.share.ShareUserManageViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.share.add.AddShareUserViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.share.editowner.EditOwnerViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.share.editshare.EditShareUserViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.test.TestP2PPageActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.test.TestP2PPageViewModel_HiltModules;
import com.elneren.shomecam.feature.setting.timing.TimingManageActivity_GeneratedInjector;
import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel_HiltModules;
import com.elneren.shomecam.feature.splash.SplashActivity_GeneratedInjector;
import com.elneren.shomecam.feature.splash.SplashViewModel_HiltModules;
import com.zw.pushcore.di.PushModule;
import com.zw.pushmainland.di.MainlandPushModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Acts only as a namespace for the components and builder modules below; the component classes are
 * static, so none depends on an instance of this holder.
 */
public final class CrashApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only the nested types are used.
   */
  private CrashApplication_HiltComponents() {
  }

  /**
   * Deepest level of the tree, created from FragmentC through ViewWithFragmentCBuilderModule for
   * views tied to a fragment. It installs no modules and implements no injector, so it sees only
   * what its ancestors bind plus what Hilt's view-with-fragment component itself supplies.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC
      implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends Hilt's builder type so ViewWithFragmentCBuilderModule can bind this nested builder
     * to that type; Hilt's view component manager then asks FragmentC for the general builder
     * without naming this class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Created per fragment from ActivityC, so fragment bindings can also use activity, retained and
   * singleton bindings. It injects CloudAllOssFragment and SDTimelinePlaybackFragment, gives each
   * fragment its default ViewModel factory through the fragment entry point, and, by installing
   * ViewWithFragmentCBuilderModule and implementing the matching entry point, hands out builders
   * for ViewWithFragmentC. A new Hilt fragment needs its injector interface added to this
   * implements list, or its fields are never filled.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC
      implements CloudAllOssFragment_GeneratedInjector,
      SDTimelinePlaybackFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs; that
     * is the only route by which a fragment's component is created.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Created from ActivityC for views that are tied to an activity only. Like ViewWithFragmentC it
   * adds no modules and injects no class of its own.
   */
  @Subcomponent
  public static abstract class ViewC
      implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule; ActivityC exposes that builder through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Created by ActivityRetainedC for each ViewModel. Every BindsModule listed here has a KeyModule
   * for the same ViewModel in ActivityRetainedC, and both lists name the same 36 ViewModels. A
   * ViewModel added to one list but not the other stays out of the map the Hilt factory reads, so
   * its creation through Hilt fails. HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the
   * factory's own bindings.
   */
  @Subcomponent(
      modules = {
          AddDeviceViewModel_HiltModules.BindsModule.class,
          AddFeedPlanViewModel_HiltModules.BindsModule.class,
          AddShareUserViewModel_HiltModules.BindsModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          ApPairingViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class,
          BleCheckViewModel_HiltModules.BindsModule.class,
          BluetoothPairingViewModel_HiltModules.BindsModule.class,
          CameraLiveViewModel_HiltModules.BindsModule.class,
          CaptureViewModel_HiltModules.BindsModule.class,
          CloudAllOssViewModel_HiltModules.BindsModule.class,
          CloudStorageSettingViewModel_HiltModules.BindsModule.class,
          ConnectWifiViewModel_HiltModules.BindsModule.class,
          ContactCompanyViewModel_HiltModules.BindsModule.class,
          EditFeedPlanViewModel_HiltModules.BindsModule.class,
          EditOwnerViewModel_HiltModules.BindsModule.class,
          EditShareUserViewModel_HiltModules.BindsModule.class,
          FeedPlanListViewModel_HiltModules.BindsModule.class,
          FilesPlayViewModel_HiltModules.BindsModule.class,
          GeneralSettingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          NUIMainViewModel_HiltModules.BindsModule.class,
          PayCloudViewModel_HiltModules.BindsModule.class,
          PlayBackViewModel_HiltModules.BindsModule.class,
          SDCardStorageSettingViewModel_HiltModules.BindsModule.class,
          SDTimelinePlaybackViewModel_HiltModules.BindsModule.class,
          SearchApPairingDeviceViewModel_HiltModules.BindsModule.class,
          SettingAlarmViewModel_HiltModules.BindsModule.class,
          SettingDeviceWifiViewModel_HiltModules.BindsModule.class,
          SettingP2PServerViewModel_HiltModules.BindsModule.class,
          SettingSDCardViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShareUserManageViewModel_HiltModules.BindsModule.class,
          ShowLocalVideoViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TestP2PPageViewModel_HiltModules.BindsModule.class,
          TimingManageViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC
      implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs; ActivityC reaches that binding through
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Created per activity from ActivityRetainedC. It implements one injector interface per activity
   * class listed, so each of those activities is field-injected from here, and exposes the default
   * ViewModel factory plus the builders for FragmentC and ViewC. A new Hilt activity must be added
   * to this implements list. The two builder modules are what make FragmentC and ViewC its
   * children; without them the matching entry points would have no binding and the component would
   * not build.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC
      implements CaptureActivity_GeneratedInjector,
      AddDeviceActivity_GeneratedInjector,
      ConnectWifiActivity_GeneratedInjector,
      ApPairingActivity_GeneratedInjector,
      SearchApPairingDeviceActivity_GeneratedInjector,
      BluetoothPairingActivity_GeneratedInjector,
      AlbumActivity_GeneratedInjector,
      FilesPlayActivity_GeneratedInjector,
      ShowLocalVideoActivity_GeneratedInjector,
      ImagePagerActivity_GeneratedInjector,
      BleCheckActivity_GeneratedInjector,
      AddFeedPlanActivity_GeneratedInjector,
      EditFeedPlanActivity_GeneratedInjector,
      FeedPlanListActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      CameraLiveActivity_GeneratedInjector,
      NUIMainActivity_GeneratedInjector,
      SettingP2PServerActivity_GeneratedInjector,
      BusinessActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      PayCloudActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector,
      PlayBackActivity_GeneratedInjector,
      PrivacyPolicyActivity_GeneratedInjector,
      ServiceTermsActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SettingAlarmActivity_GeneratedInjector,
      SDCardStorageSettingActivity_GeneratedInjector,
      CloudStorageSettingActivity_GeneratedInjector,
      ContactCompanyActivity_GeneratedInjector,
      GeneralSettingActivity_GeneratedInjector,
      SettingDeviceWifiActivity_GeneratedInjector,
      SettingSDCardActivity_GeneratedInjector,
      ShareUserManageActivity_GeneratedInjector,
      AddShareUserActivity_GeneratedInjector,
      EditOwnerActivity_GeneratedInjector,
      EditShareUserActivity_GeneratedInjector,
      TestP2PPageActivity_GeneratedInjector,
      TimingManageActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityRetainedC returns it
    // through ActivityComponentBuilderEntryPoint when an activity asks for its component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and each activity, so its bindings can be shared by ActivityC and
   * ViewModelC, which it creates through the two builder modules in this list. It holds the
   * KeyModule of every ViewModel, matching the BindsModule list in ViewModelC. It also carries the
   * lifecycle and SavedStateHandle modules that ViewModelC bindings draw on, exposing the
   * lifecycle through its entry point.
   */
  @Subcomponent(
      modules = {
          AddDeviceViewModel_HiltModules.KeyModule.class,
          AddFeedPlanViewModel_HiltModules.KeyModule.class,
          AddShareUserViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          ApPairingViewModel_HiltModules.KeyModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          BleCheckViewModel_HiltModules.KeyModule.class,
          BluetoothPairingViewModel_HiltModules.KeyModule.class,
          CameraLiveViewModel_HiltModules.KeyModule.class,
          CaptureViewModel_HiltModules.KeyModule.class,
          CloudAllOssViewModel_HiltModules.KeyModule.class,
          CloudStorageSettingViewModel_HiltModules.KeyModule.class,
          ConnectWifiViewModel_HiltModules.KeyModule.class,
          ContactCompanyViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EditFeedPlanViewModel_HiltModules.KeyModule.class,
          EditOwnerViewModel_HiltModules.KeyModule.class,
          EditShareUserViewModel_HiltModules.KeyModule.class,
          FeedPlanListViewModel_HiltModules.KeyModule.class,
          FilesPlayViewModel_HiltModules.KeyModule.class,
          GeneralSettingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          NUIMainViewModel_HiltModules.KeyModule.class,
          PayCloudViewModel_HiltModules.KeyModule.class,
          PlayBackViewModel_HiltModules.KeyModule.class,
          SDCardStorageSettingViewModel_HiltModules.KeyModule.class,
          SDTimelinePlaybackViewModel_HiltModules.KeyModule.class,
          SearchApPairingDeviceViewModel_HiltModules.KeyModule.class,
          SettingAlarmViewModel_HiltModules.KeyModule.class,
          SettingDeviceWifiViewModel_HiltModules.KeyModule.class,
          SettingP2PServerViewModel_HiltModules.KeyModule.class,
          SettingSDCardViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShareUserManageViewModel_HiltModules.KeyModule.class,
          ShowLocalVideoViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TestP2PPageViewModel_HiltModules.KeyModule.class,
          TimingManageViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC
      implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule; SingletonC
    // hands it out through its builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Created from SingletonC for services. It implements no injector interface and installs no
   * modules, so no service class is injected through it, and it sees only singleton bindings.
   */
  @Subcomponent
  public static abstract class ServiceC
      implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and returned through
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MainlandPushModule.class,
          PushModule.class,
          RemoteDeviceModule.class,
          RepositoryModule.class,
          UtilsModule.class,
          VideoCoderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC
      implements CrashApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Links FragmentC to ViewWithFragmentC; because FragmentC installs this module,
   * ViewWithFragmentC is its child and can see fragment bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * An alias binding: a request for the Hilt builder type is answered with this component's
     * nested Builder, so callers never name the concrete class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of the component installing it, which is ActivityC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Answers FragmentComponentBuilderEntryPoint on ActivityC with FragmentC's Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC one of its children alongside FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child; a
   * ViewModel's bindings therefore cannot depend on anything bound only in ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making each ActivityC a child of that retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Answers ActivityRetainedComponentBuilderEntryPoint on SingletonC with ActivityRetainedC's
     * Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC the root's second direct child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Answers ServiceComponentBuilderEntryPoint on SingletonC with ServiceC's Builder, as the
     * other builder modules do for their own levels.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
