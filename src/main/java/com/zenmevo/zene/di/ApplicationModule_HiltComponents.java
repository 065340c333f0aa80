/*
 * Declares the app's Hilt component tree as one root Dagger component and seven subcomponents.
 * SingletonC is the root, with ServiceC and ActivityRetainedC under it. ActivityC and ViewModelC
 * sit under ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under
 * FragmentC. A parent links a child by installing that child's builder module, which binds the
 * child's Builder to a Hilt builder interface that Hilt's managers reach through the parent's
 * entry points. The injector interfaces a component implements fix which activities, services,
 * receivers and application class it can inject.
 */
package com.zenmevo.zene.di;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.zenmevo.zene.di.jsoupscrap.BingScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.FacebookScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.JsoupScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.SocialMediaScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.SongKickScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.SoundcloudScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.SubtitleScrapImplModule;
import com.zenmevo.zene.di.jsoupscrap.YoutubeScrapImplModule;
import com.zenmevo.zene.di.offlinesongmodule.OfflineSongsRead;
import com.zenmevo.zene.di.onlinemodule.AppleMusicImplementation;
import com.zenmevo.zene.di.onlinemodule.BillboardImplementation;
import com.zenmevo.zene.di.onlinemodule.FileUploaderImplementation;
import com.zenmevo.zene.di.onlinemodule.GiphyImplementation;
import com.zenmevo.zene.di.onlinemodule.GoogleNewsImplementation;
import com.zenmevo.zene.di.onlinemodule.IpJsonImplementation;
import com.zenmevo.zene.di.onlinemodule.LastFMImplementation;
import com.zenmevo.zene.di.onlinemodule.OnlineRadioImplementation;
import com.zenmevo.zene.di.onlinemodule.PinterestImplementation;
import com.zenmevo.zene.di.onlinemodule.SaveFromStoriesImplementation;
import com.zenmevo.zene.di.onlinemodule.SongDownloadImplementation;
import com.zenmevo.zene.di.onlinemodule.SoundCloudAPIImplementation;
import com.zenmevo.zene.di.onlinemodule.SpotifyAPIImplementation;
import com.zenmevo.zene.di.onlinemodule.YoutubeAPIImplementation;
import com.zenmevo.zene.di.remotemodule.RemoteConfigModule;
import com.zenmevo.zene.di.remotemodule.RoomDBImplementation;
import com.zenmevo.zene.di.service.CalenderEventsModule;
import com.zenmevo.zene.di.service.PlayServiceActionModule;
import com.zenmevo.zene.di.service.PlayServiceNotificationModule;
import com.zenmevo.zene.di.service.RecentPlayingSongImplementation;
import com.zenmevo.zene.presenter.MainActivity_GeneratedInjector;
import com.zenmevo.zene.presenter.ui.extra.LockScreenActivity_GeneratedInjector;
import com.zenmevo.zene.presenter.ui.extra.standby.StandByModeActivity_GeneratedInjector;
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportActivity_GeneratedInjector;
import com.zenmevo.zene.presenter.ui.ringtone.SetRingtoneActivity_GeneratedInjector;
import com.zenmevo.zene.receivers.AlarmReceiverSong_GeneratedInjector;
import com.zenmevo.zene.receivers.RebootDeviceReceiver_GeneratedInjector;
import com.zenmevo.zene.service.PlayerService_GeneratedInjector;
import com.zenmevo.zene.service.songparty.SongPartyService_GeneratedInjector;
import com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager_HiltModule;
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager_HiltModule;
import com.zenmevo.zene.viewmodel.ArtistsViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.HomeApiViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.HomeNavViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.JsoupScrapViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.MoodViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.MyMusicViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlayerViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.RoomDbViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ApplicationModule_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; it only groups the nested components
   * and modules.
   */
  private ApplicationModule_HiltComponents() {
  }

  /**
   * Innermost component, for views that live inside a fragment. It installs no modules and
   * implements no injectors, so every binding it resolves comes from FragmentC or its ancestors.
   * It can only be reached through the Builder that ViewWithFragmentCBuilderModule exposes.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Declares nothing beyond ViewWithFragmentComponentBuilder, and Dagger implements it. Each
     * Builder in this holder follows the same pattern of extending the matching Hilt builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC. Installing ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child, and the ViewWithFragmentComponentBuilderEntryPoint is how Hilt's
   * view manager fetches that builder. FragmentEntryPoint supplies the default ViewModel factory
   * for fragments. It implements no *_GeneratedInjector interface, so it injects no fragment class
   * itself.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views hosted directly by an activity. With no modules, injectors or
   * entry points of its own, it only resolves bindings inherited from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built once per ViewModel from ActivityRetainedC through ViewModelCBuilderModule. Each
   * *_HiltModules.BindsModule here contributes the binding that builds one ViewModel class, and
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read those bindings. Each of the ten
   * ViewModels with a BindsModule here also has a KeyModule in ActivityRetainedC, so the two lists
   * must be kept in step when a ViewModel is added or removed.
   */
  @Subcomponent(
      modules = {
          ArtistsViewModel_HiltModules.BindsModule.class, 
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, 
          HomeApiViewModel_HiltModules.BindsModule.class, 
          HomeNavViewModel_HiltModules.BindsModule.class, 
          JsoupScrapViewModel_HiltModules.BindsModule.class, 
          MoodViewModel_HiltModules.BindsModule.class, 
          MyMusicViewModel_HiltModules.BindsModule.class, 
          PlayerViewModel_HiltModules.BindsModule.class, 
          PlaylistAlbumViewModel_HiltModules.BindsModule.class, 
          PlaylistImportViewModel_HiltModules.BindsModule.class, 
          RoomDbViewModel_HiltModules.BindsModule.class, 
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC. Through its five *_GeneratedInjector interfaces it
   * injects MainActivity, LockScreenActivity, StandByModeActivity, PlaylistImportActivity and
   * SetRingtoneActivity; an activity not in that list has no injection method here.
   * FragmentCBuilderModule and ViewCBuilderModule attach FragmentC and ViewC, whose builders the
   * two builder entry points expose. The ViewModel-related entry points let activities obtain
   * Hilt's ViewModel factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class, 
          ViewCBuilderModule.class, 
          HiltWrapper_ActivityModule.class, 
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class, 
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, LockScreenActivity_GeneratedInjector, StandByModeActivity_GeneratedInjector, PlaylistImportActivity_GeneratedInjector, SetRingtoneActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that, as an ActivityRetainedComponent, outlives single activity instances
   * across configuration changes. It installs the builder modules for ActivityC and ViewModelC,
   * plus the ten KeyModules that register which ViewModel classes Hilt may create.
   * ActivityComponentBuilderEntryPoint lets Hilt's activity manager build ActivityC from it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class, 
          ViewModelCBuilderModule.class, 
          ArtistsViewModel_HiltModules.KeyModule.class, 
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, 
          HiltWrapper_SavedStateHandleModule.class, 
          HomeApiViewModel_HiltModules.KeyModule.class, 
          HomeNavViewModel_HiltModules.KeyModule.class, 
          JsoupScrapViewModel_HiltModules.KeyModule.class, 
          MoodViewModel_HiltModules.KeyModule.class, 
          MyMusicViewModel_HiltModules.KeyModule.class, 
          PlayerViewModel_HiltModules.KeyModule.class, 
          PlaylistAlbumViewModel_HiltModules.KeyModule.class, 
          PlaylistImportViewModel_HiltModules.KeyModule.class, 
          RoomDbViewModel_HiltModules.KeyModule.class, 
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service child of SingletonC. Its two injector interfaces make it the component that
   * injects PlayerService and SongPartyService, and since it has no modules of its own, those
   * services see only bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements PlayerService_GeneratedInjector, SongPartyService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppleMusicImplementation.class, 
          ApplicationContextModule.class, 
          ActivityRetainedCBuilderModule.class, 
          ServiceCBuilderModule.class, 
          ArtistsInfoWorkManager_HiltModule.class, 
          BillboardImplementation.class, 
          BingScrapImplModule.class, 
          CalenderEventsModule.class, 
          ExoPlayerModule.class, 
          FacebookScrapImplModule.class, 
          FileUploaderImplementation.class, 
          GiphyImplementation.class, 
          GoogleNewsImplementation.class, 
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, 
          HiltWrapper_WorkerFactoryModule.class, 
          IpJsonImplementation.class, 
          JsoupScrapImplModule.class, 
          LastFMImplementation.class, 
          OfflineDownloadManager_HiltModule.class, 
          OfflineSongsRead.class, 
          OnlineRadioImplementation.class, 
          PinterestImplementation.class, 
          PlayServiceActionModule.class, 
          PlayServiceNotificationModule.class, 
          RecentPlayingSongImplementation.class, 
          RemoteConfigModule.class, 
          RetrofitAPIModule.class, 
          RoomDBImplementation.class, 
          RoomModule.class, 
          SaveFromStoriesImplementation.class, 
          SocialMediaScrapImplModule.class, 
          SongDownloadImplementation.class, 
          SongKickScrapImplModule.class, 
          SoundCloudAPIImplementation.class, 
          SoundcloudScrapImplModule.class, 
          SpotifyAPIImplementation.class, 
          SubtitleScrapImplModule.class, 
          YoutubeAPIImplementation.class, 
          YoutubeScrapImplModule.class, 
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationModule_GeneratedInjector, AlarmReceiverSong_GeneratedInjector, RebootDeviceReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * A bodiless alias: a request for ViewWithFragmentComponentBuilder is served by the
     * Dagger-built ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same pattern, installed by ActivityC, so FragmentC becomes a child of each activity's
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC; binds ViewC's Builder so views hosted by an activity can get a ViewC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC sees retained-level and
   * singleton bindings but none from ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, whose ActivityComponentBuilderEntryPoint hands this builder to
   * Hilt's activity manager.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC; this is the builder that SingletonC's
   * ActivityRetainedComponentBuilderEntryPoint gives out.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC; ServiceComponentBuilderEntryPoint on SingletonC gives Hilt's service
   * manager this ServiceC builder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
