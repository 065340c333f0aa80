/*
 * Builds and holds the app's dependency graph for Hilt. A root component creates each shared
 * client, DAO, player and helper at most once, on first request, and keeps it in its provider
 * fields. Child components for retained activity state, activities, fragments, views, view models
 * and services each keep a reference to that root and read shared instances from it. Construction
 * runs in a fixed order: the builder checks its module, the root's constructor runs initialize()
 * to install lazy providers, and later each provider's get() dispatches by an integer id into a
 * SwitchingProvider that builds the object from other providers. Members-injection methods then
 * push these instances into the application, receivers, activities and services, while view models
 * are reached through a map keyed by class name.
 */
package com.zenmevo.zene.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDao;
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsDao;
import com.zenmevo.zene.data.db.impl.RoomDBImpl;
import com.zenmevo.zene.data.db.impl.RoomDBInterface;
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDao;
import com.zenmevo.zene.data.db.recentplay.RecentPlayedDao;
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDao;
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDao;
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl;
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl;
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImplInterface;
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface;
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager;
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl;
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface;
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl;
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImplInterface;
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl;
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImplInterface;
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl;
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImplInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapImplInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapInterface;
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl;
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface;
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl;
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsInterface;
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl;
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl;
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface;
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl;
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImplInterface;
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl;
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl;
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl;
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImplInterface;
import com.zenmevo.zene.data.utils.calender.CalenderEvents;
import com.zenmevo.zene.data.utils.calender.CalenderEventsInterface;
import com.zenmevo.zene.presenter.MainActivity;
import com.zenmevo.zene.presenter.MainActivity_MembersInjector;
import com.zenmevo.zene.presenter.ui.extra.LockScreenActivity;
import com.zenmevo.zene.presenter.ui.extra.LockScreenActivity_MembersInjector;
import com.zenmevo.zene.presenter.ui.extra.standby.StandByModeActivity;
import com.zenmevo.zene.presenter.ui.extra.standby.StandByModeActivity_MembersInjector;
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportActivity;
import com.zenmevo.zene.presenter.ui.ringtone.SetRingtoneActivity;
import com.zenmevo.zene.presenter.ui.ringtone.SetRingtoneActivity_MembersInjector;
import com.zenmevo.zene.receivers.AlarmReceiverSong;
import com.zenmevo.zene.receivers.AlarmReceiverSong_MembersInjector;
import com.zenmevo.zene.receivers.RebootDeviceReceiver;
import com.zenmevo.zene.receivers.RebootDeviceReceiver_MembersInjector;
import com.zenmevo.zene.service.PlayerService;
import com.zenmevo.zene.service.PlayerService_MembersInjector;
import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong;
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl;
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongInterface;
import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer;
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification;
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotificationInterface;
import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction;
import com.zenmevo.zene.service.player.playeractions.PlayerServiceActionInterface;
import com.zenmevo.zene.service.songparty.SongPartyService;
import com.zenmevo.zene.service.songparty.SongPartyService_MembersInjector;
import com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager;
import com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager_AssistedFactory;
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager;
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager_AssistedFactory;
import com.zenmevo.zene.viewmodel.ArtistsViewModel;
import com.zenmevo.zene.viewmodel.ArtistsViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.HomeApiViewModel;
import com.zenmevo.zene.viewmodel.HomeApiViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.HomeNavViewModel;
import com.zenmevo.zene.viewmodel.HomeNavViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.JsoupScrapViewModel;
import com.zenmevo.zene.viewmodel.JsoupScrapViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.MoodViewModel;
import com.zenmevo.zene.viewmodel.MoodViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.MyMusicViewModel;
import com.zenmevo.zene.viewmodel.MyMusicViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlayerViewModel;
import com.zenmevo.zene.viewmodel.PlayerViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel;
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel;
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel_HiltModules;
import com.zenmevo.zene.viewmodel.RoomDbViewModel;
import com.zenmevo.zene.viewmodel.RoomDbViewModel_HiltModules;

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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

/**
 * Outer holder whose only public entry is builder(); the private constructor keeps it from being
 * instantiated, so every component instance starts from Builder.build().
 */
public final class DaggerApplicationModule_HiltComponents_SingletonC {
    private DaggerApplicationModule_HiltComponents_SingletonC() {}

    /**
     * Hands out a fresh, empty Builder on each call; callers must set the application context
     * module before calling build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required module for the root component; it holds mutable state, so one
     * builder is meant to be filled once and then built.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException right here when given null, so
         * a missing context fails at the call site instead of later inside a provider.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if applicationContextModule was
         * never set; otherwise the module is handed to the root component, whose constructor
         * installs all providers before this method returns.
         */
        public ApplicationModule_HiltComponents.SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Root component: owns every shared instance of the app, and every child component in this
     * class receives this object and reads its provider fields. Its providers are lazy, so nothing
     * beyond provider wrappers exists until something asks for an object.
     */
    private static final class SingletonCImpl extends ApplicationModule_HiltComponents.SingletonC {
        /**
         * Source of the application Context for every provider case that needs one; each such case
         * reads it through ApplicationContextModule_ProvideContextFactory at get() time.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference handed to each SwitchingProvider so that the provider can reach sibling
         * provider fields when get() runs, well after initialize() has assigned them all.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Despite the name, this holds the ArtistsThumbnailVideoPlayer built by case 19, a
         * separate object from the ExoPlayer in exoPlayerProvider; both are wrapped in
         * DoubleCheck, so each is built once.
         */
        private Provider<ArtistsThumbnailVideoPlayer> androidExoPlayerProvider;

        /**
         * Fields come in pairs: the field typed as the concrete class is a plain SwitchingProvider
         * that builds a new object on every get(), and the field typed as the interface wraps it
         * in DoubleCheck and is the one other code reads, so callers share a single instance.
         */
        private Provider<AppleMusicAPIImpl> appleMusicAPIImplProvider;

        private Provider<AppleMusicAPIImplInterface> appleMusicAPIImplProvider2;

        private Provider<ArtistsFeedDao> artistsFeedDaoProvider;

        private Provider<ArtistsInfoWorkManager_AssistedFactory> artistsInfoWorkManager_AssistedFactoryProvider;

        private Provider<AudioAttributes> audioAttributesProvider;

        /**
         * Despite its name, this field holds the BillboardImplInterface singleton produced from
         * billboardImplProvider, case 29.
         */
        private Provider<BillboardImplInterface> billboardAPIImplProvider;

        private Provider<BillboardImpl> billboardImplProvider;

        private Provider<BingScrapsInterface> bingScrapImplProvider;

        private Provider<BingScrapsImpl> bingScrapsImplProvider;

        private Provider<CalenderEvents> calenderEventsProvider;

        private Provider<CalenderEventsInterface> calenderEventsProvider2;

        private Provider<ExoPlayer> exoPlayerProvider;

        private Provider<FileUploaderImpl> fileUploaderImplProvider;

        private Provider<FileUploaderImplInterface> fileUploaderImplProvider2;

        private Provider<GiphyImpl> giphyImplProvider;

        private Provider<GiphyImplInterface> giphyImplProvider2;

        private Provider<GoogleNewsImpl> googleNewsImplProvider;

        private Provider<GoogleNewsInterface> googleNewsImplProvider2;

        private Provider<IpJsonImpl> ipJsonImplProvider;

        private Provider<IpJsonImplInterface> ipJsonImplProvider2;

        /**
         * Despite its name, this holds the TopArtistsPlaylistsScrapsInterface singleton, wrapping
         * topArtistsPlaylistsScrapsImplProvider (case 31); JsoupScrapViewModel is its only reader
         * in this file.
         */
        private Provider<TopArtistsPlaylistsScrapsInterface> jsoupScrapImplProvider;

        private Provider<LastFMImpl> lastFMImplProvider;

        private Provider<LastFMImplInterface> lastFMImplProvider2;

        private Provider<MediaSession> mediaSessionProvider;

        private Provider<OfflineDownloadManager_AssistedFactory> offlineDownloadManager_AssistedFactoryProvider;

        private Provider<OfflineDownloadedDao> offlineDownloadedDaoProvider;

        private Provider<OnlineRadioImpl> onlineRadioImplProvider;

        /**
         * Despite its name, this holds the OnlineRadioImplInterface singleton wrapping
         * onlineRadioImplProvider (case 25); HomeApiViewModel and SongPartyService read it.
         */
        private Provider<OnlineRadioImplInterface> onlineSongImplProvider;

        private Provider<PinnedArtistsDao> pinnedArtistsDaoProvider;

        private Provider<PinterestAPIImpl> pinterestAPIImplProvider;

        private Provider<PinterestAPIImplInterface> pinterestImplProvider;

        /**
         * Holds the shared PlayerServiceNotificationInterface wrapping case 38; PlayerService
         * receives it through injectPlayerNotification.
         */
        private Provider<PlayerServiceNotificationInterface> playServiceNotificationProvider;

        /**
         * Despite its name, this holds the shared PlayerServiceActionInterface wrapping case 39,
         * injected into PlayerService as its player action handler.
         */
        private Provider<PlayerServiceActionInterface> playServiceProvider;

        private Provider<PlayerServiceAction> playerServiceActionProvider;

        private Provider<PlayerServiceNotification> playerServiceNotificationProvider;

        private Provider<PlaylistSongsDao> playlistSongsDaoProvider;

        private Provider<RecentPlayedDao> recentPlayedDaoProvider;

        private Provider<RecentPlayingSongImpl> recentPlayingSongImplProvider;

        private Provider<RecentPlayingSongInterface> recentPlayingSongImplProvider2;

        private Provider<RemoteConfigManager> remoteConfigManagerProvider;

        private Provider<RemoteConfigInterface> remoteConfigManagerProvider2;

        private Provider<RoomDBImpl> roomDBImplProvider;

        private Provider<RoomDBInterface> roomImplProvider;

        private Provider<SavedPlaylistDao> savedPlaylistDaoProvider;

        private Provider<SocialMediaScrapsImplInterface> socialMediaScrapImplProvider;

        private Provider<SocialMediaScrapsImpl> socialMediaScrapsImplProvider;

        private Provider<SongDownloaderInterface> songDownloadImplProvider;

        private Provider<SongDownloaderImpl> songDownloaderImplProvider;

        private Provider<SongKickScrapsImplInterface> songKickScrapImplProvider;

        private Provider<SongKickScrapsImpl> songKickScrapsImplProvider;

        private Provider<SoundCloudImplInterface> soundCloudAPIImplProvider;

        private Provider<SoundCloudImpl> soundCloudImplProvider;

        private Provider<SoundcloudScrapImplInterface> soundcloudScrapImplProvider;

        private Provider<SoundcloudScrapsImpl> soundcloudScrapsImplProvider;

        private Provider<SpotifyAPIImpl> spotifyAPIImplProvider;

        private Provider<SpotifyAPIImplInterface> spotifyAPIImplProvider2;

        private Provider<SpotifyUsersAPIImplInterface> spotifyUserAPIImplProvider;

        private Provider<SpotifyUsersAPIImpl> spotifyUsersAPIImplProvider;

        private Provider<SubtitlesScrapsImplInterface> subtitleScrapImplProvider;

        private Provider<SubtitlesScrapsImpl> subtitlesScrapsImplProvider;

        private Provider<TopArtistsPlaylistsScrapsImpl> topArtistsPlaylistsScrapsImplProvider;

        private Provider<YoutubeAPIImpl> youtubeAPIImplProvider;

        private Provider<YoutubeAPIImplInterface> youtubeAPIImplProvider2;

        private Provider<YoutubeMusicPlaylistImpl> youtubeMusicPlaylistImplProvider;

        private Provider<YoutubeMusicPlaylistImplInterface> youtubeMusicPlaylistImplProvider2;

        private Provider<YoutubeScrapInterface> youtubeScrapImplProvider;

        private Provider<YoutubeScrapsImpl> youtubeScrapsImplProvider;

        /**
         * Assigns the module first, because provider cases read applicationContextModule, then
         * installs all providers; once the constructor returns, every field a SwitchingProvider
         * might read is set.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);

        }

        /**
         * Maps each worker's fully qualified class name to the provider of its assisted factory.
         * For example, a request for the worker named
         * com.zenmevo.zene.service.workmanager.OfflineDownloadManager finds the second entry. The
         * strings must match the worker classes' real names, and Guava's ImmutableMap.of throws on
         * a duplicate key. The raw Provider casts let the two differently typed factory providers
         * share one map value type.
         */
        private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
            ) {
          return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager", ((Provider) (artistsInfoWorkManager_AssistedFactoryProvider)), "com.zenmevo.zene.service.workmanager.OfflineDownloadManager", ((Provider) (offlineDownloadManager_AssistedFactoryProvider)));
        }

        /**
         * Builds a new worker map and HiltWorkerFactory on each call; the factory picks the
         * assisted factory by worker class name and calls create() on it. Its caller in this file
         * is injectApplicationModule2.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
          return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
        }

        /**
         * Installs every root provider without building anything. The order only has to finish
         * before the first get(), since SwitchingProviders read sibling fields lazily. For
         * example, exoPlayerProvider is set before audioAttributesProvider even though case 17
         * needs case 18, and that works because the lookup happens later. The ids are only switch
         * labels, and each must match its case in SwitchingProvider.get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
          // Case 1 builds a new BingScrapsImpl on each raw call; DoubleCheck on the next line
          // stores the first result and returns it on every later call, which makes the interface
          // provider the shared one.
          this.bingScrapsImplProvider = new SwitchingProvider<BingScrapsImpl>(singletonCImpl, 1);
          this.bingScrapImplProvider = DoubleCheck.provider((Provider) bingScrapsImplProvider);
          // The DAO providers have no separate concrete-class field, so each SwitchingProvider
          // (ids 3 to 8) is wrapped in DoubleCheck directly, and each DAO is fetched from the
          // context once.
          this.recentPlayedDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentPlayedDao>(singletonCImpl, 3));
          this.offlineDownloadedDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfflineDownloadedDao>(singletonCImpl, 4));
          this.savedPlaylistDaoProvider = DoubleCheck.provider(new SwitchingProvider<SavedPlaylistDao>(singletonCImpl, 5));
          this.playlistSongsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistSongsDao>(singletonCImpl, 6));
          this.pinnedArtistsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PinnedArtistsDao>(singletonCImpl, 7));
          this.artistsFeedDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArtistsFeedDao>(singletonCImpl, 8));
          // RoomDBImpl (id 2) needs all six DAOs; because they are scoped, case 36 later reads the
          // same RecentPlayedDao instance that RoomDBImpl received.
          this.roomDBImplProvider = new SwitchingProvider<RoomDBImpl>(singletonCImpl, 2);
          this.roomImplProvider = DoubleCheck.provider((Provider) roomDBImplProvider);
          // RemoteConfigManager, id 11, is read by many other cases (9, 10, 13, 28, 32, 34) and
          // several view models; the DoubleCheck wrapper means they all share one manager.
          this.remoteConfigManagerProvider = new SwitchingProvider<RemoteConfigManager>(singletonCImpl, 11);
          this.remoteConfigManagerProvider2 = DoubleCheck.provider((Provider) remoteConfigManagerProvider);
          // Shared YoutubeScrapsImpl, id 12, is consumed by YoutubeAPIImpl in case 10; case 9
          // instead constructs its own YoutubeScrapsImpl and does not use this provider.
          this.youtubeScrapsImplProvider = new SwitchingProvider<YoutubeScrapsImpl>(singletonCImpl, 12);
          this.youtubeScrapImplProvider = DoubleCheck.provider((Provider) youtubeScrapsImplProvider);
          // YoutubeAPIImpl, id 10, depends on remote config and the YouTube scraper, and is itself
          // a dependency of many later cases and view models, so its single instance is shared
          // widely.
          this.youtubeAPIImplProvider = new SwitchingProvider<YoutubeAPIImpl>(singletonCImpl, 10);
          this.youtubeAPIImplProvider2 = DoubleCheck.provider((Provider) youtubeAPIImplProvider);
          // SocialMediaScrapsImpl, id 9, pulls in the Room, Bing, YouTube API and remote-config
          // singletons when first requested; a request here resolves those chains lazily.
          this.socialMediaScrapsImplProvider = new SwitchingProvider<SocialMediaScrapsImpl>(singletonCImpl, 9);
          this.socialMediaScrapImplProvider = DoubleCheck.provider((Provider) socialMediaScrapsImplProvider);
          this.lastFMImplProvider = new SwitchingProvider<LastFMImpl>(singletonCImpl, 13);
          this.lastFMImplProvider2 = DoubleCheck.provider((Provider) lastFMImplProvider);
          // SingleCheck stores the factory without locking, so under a race the anonymous factory
          // in case 0 may be built more than once; it holds no state of its own, and every copy
          // reads the same singletons from the root.
          this.artistsInfoWorkManager_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ArtistsInfoWorkManager_AssistedFactory>(singletonCImpl, 0));
          this.songDownloaderImplProvider = new SwitchingProvider<SongDownloaderImpl>(singletonCImpl, 15);
          this.songDownloadImplProvider = DoubleCheck.provider((Provider) songDownloaderImplProvider);
          this.subtitlesScrapsImplProvider = new SwitchingProvider<SubtitlesScrapsImpl>(singletonCImpl, 16);
          this.subtitleScrapImplProvider = DoubleCheck.provider((Provider) subtitlesScrapsImplProvider);
          // Factory for OfflineDownloadManager workers, id 14, also stored with SingleCheck; each
          // create() call builds a new worker, and the downloader, subtitle, YouTube and Room
          // dependencies it passes are shared singletons.
          this.offlineDownloadManager_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OfflineDownloadManager_AssistedFactory>(singletonCImpl, 14));
          // One ExoPlayer for the whole app: PlayerService, MainActivity, LockScreenActivity,
          // StandByModeActivity, SetRingtoneActivity, the application and several player helpers
          // all receive this same instance.
          this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<ExoPlayer>(singletonCImpl, 17));
          this.audioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<AudioAttributes>(singletonCImpl, 18));
          // Separate scoped player for artist thumbnails (id 19), built from the context alone,
          // without the audio attributes the main ExoPlayer gets.
          this.androidExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<ArtistsThumbnailVideoPlayer>(singletonCImpl, 19));
          this.soundcloudScrapsImplProvider = new SwitchingProvider<SoundcloudScrapsImpl>(singletonCImpl, 21);
          this.soundcloudScrapImplProvider = DoubleCheck.provider((Provider) soundcloudScrapsImplProvider);
          this.soundCloudImplProvider = new SwitchingProvider<SoundCloudImpl>(singletonCImpl, 20);
          this.soundCloudAPIImplProvider = DoubleCheck.provider((Provider) soundCloudImplProvider);
          this.songKickScrapsImplProvider = new SwitchingProvider<SongKickScrapsImpl>(singletonCImpl, 22);
          this.songKickScrapImplProvider = DoubleCheck.provider((Provider) songKickScrapsImplProvider);
          this.googleNewsImplProvider = new SwitchingProvider<GoogleNewsImpl>(singletonCImpl, 23);
          this.googleNewsImplProvider2 = DoubleCheck.provider((Provider) googleNewsImplProvider);
          this.pinterestAPIImplProvider = new SwitchingProvider<PinterestAPIImpl>(singletonCImpl, 24);
          this.pinterestImplProvider = DoubleCheck.provider((Provider) pinterestAPIImplProvider);
          this.onlineRadioImplProvider = new SwitchingProvider<OnlineRadioImpl>(singletonCImpl, 25);
          this.onlineSongImplProvider = DoubleCheck.provider((Provider) onlineRadioImplProvider);
          this.fileUploaderImplProvider = new SwitchingProvider<FileUploaderImpl>(singletonCImpl, 26);
          this.fileUploaderImplProvider2 = DoubleCheck.provider((Provider) fileUploaderImplProvider);
          this.ipJsonImplProvider = new SwitchingProvider<IpJsonImpl>(singletonCImpl, 27);
          this.ipJsonImplProvider2 = DoubleCheck.provider((Provider) ipJsonImplProvider);
          this.spotifyAPIImplProvider = new SwitchingProvider<SpotifyAPIImpl>(singletonCImpl, 28);
          this.spotifyAPIImplProvider2 = DoubleCheck.provider((Provider) spotifyAPIImplProvider);
          this.billboardImplProvider = new SwitchingProvider<BillboardImpl>(singletonCImpl, 29);
          this.billboardAPIImplProvider = DoubleCheck.provider((Provider) billboardImplProvider);
          this.calenderEventsProvider = new SwitchingProvider<CalenderEvents>(singletonCImpl, 30);
          this.calenderEventsProvider2 = DoubleCheck.provider((Provider) calenderEventsProvider);
          this.topArtistsPlaylistsScrapsImplProvider = new SwitchingProvider<TopArtistsPlaylistsScrapsImpl>(singletonCImpl, 31);
          this.jsoupScrapImplProvider = DoubleCheck.provider((Provider) topArtistsPlaylistsScrapsImplProvider);
          this.giphyImplProvider = new SwitchingProvider<GiphyImpl>(singletonCImpl, 32);
          this.giphyImplProvider2 = DoubleCheck.provider((Provider) giphyImplProvider);
          this.spotifyUsersAPIImplProvider = new SwitchingProvider<SpotifyUsersAPIImpl>(singletonCImpl, 33);
          this.spotifyUserAPIImplProvider = DoubleCheck.provider((Provider) spotifyUsersAPIImplProvider);
          this.youtubeMusicPlaylistImplProvider = new SwitchingProvider<YoutubeMusicPlaylistImpl>(singletonCImpl, 34);
          this.youtubeMusicPlaylistImplProvider2 = DoubleCheck.provider((Provider) youtubeMusicPlaylistImplProvider);
          this.appleMusicAPIImplProvider = new SwitchingProvider<AppleMusicAPIImpl>(singletonCImpl, 35);
          this.appleMusicAPIImplProvider2 = DoubleCheck.provider((Provider) appleMusicAPIImplProvider);
          this.recentPlayingSongImplProvider = new SwitchingProvider<RecentPlayingSongImpl>(singletonCImpl, 36);
          this.recentPlayingSongImplProvider2 = DoubleCheck.provider((Provider) recentPlayingSongImplProvider);
          // MediaSession (id 37) is built around the shared ExoPlayer, so PlayerService and
          // PlayerServiceNotification act on the same player and session.
          this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider<MediaSession>(singletonCImpl, 37));
          // The notification object (id 38) takes the context, the shared MediaSession and the
          // shared ExoPlayer; the interface field below is the scoped one PlayerService receives.
          this.playerServiceNotificationProvider = new SwitchingProvider<PlayerServiceNotification>(singletonCImpl, 38);
          this.playServiceNotificationProvider = DoubleCheck.provider((Provider) playerServiceNotificationProvider);
          // PlayerServiceAction (id 39) combines the shared player, song downloader and Last.fm
          // client; the DoubleCheck wrapper below makes it a single instance.
          this.playerServiceActionProvider = new SwitchingProvider<PlayerServiceAction>(singletonCImpl, 39);
          this.playServiceProvider = DoubleCheck.provider((Provider) playerServiceActionProvider);
        }

        /**
         * Called for the application object; it sets the worker factory and the shared player on
         * it.
         */
        @Override
        public void injectApplicationModule(ApplicationModule applicationModule) {
          injectApplicationModule2(applicationModule);
        }

        /**
         * Receivers are injected by the root component itself; this sets the receiver's YouTube
         * API field from the shared provider.
         */
        @Override
        public void injectAlarmReceiverSong(AlarmReceiverSong alarmReceiverSong) {
          injectAlarmReceiverSong2(alarmReceiverSong);
        }

        @Override
        public void injectRebootDeviceReceiver(RebootDeviceReceiver rebootDeviceReceiver) {
          injectRebootDeviceReceiver2(rebootDeviceReceiver);
        }

        /**
         * Returns an empty set, so this component adds no value for that library flag and the
         * library's own default applies.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
          return ImmutableSet.<Boolean>of();
        }

        /**
         * Returns a new builder on each call; each build() from it creates a separate retained
         * component with its own lifecycle provider, while all of them share this root.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
          return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Each service gets its own ServiceCImpl from this builder, but the objects it injects
         * come from the root's scoped providers.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
          return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Builds a new HiltWorkerFactory from the worker map for this injection, then sets the
         * shared ExoPlayer; the player is created here if no one has requested it yet.
         */
        private ApplicationModule injectApplicationModule2(ApplicationModule instance) {
          ApplicationModule_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
          ApplicationModule_MembersInjector.injectPlayer(instance, exoPlayerProvider.get());
          return instance;
        }

        /**
         * Requesting the YouTube API here builds, on first use, its remote-config and
         * YouTube-scraper dependencies too.
         */
        private AlarmReceiverSong injectAlarmReceiverSong2(AlarmReceiverSong instance) {
          AlarmReceiverSong_MembersInjector.injectYoutubeAPIImplInterface(instance, youtubeAPIImplProvider2.get());
          return instance;
        }

        /**
         * A new AlarmManagerToPlaySong is constructed for each injection, because it has no
         * provider field in this component and is not cached.
         */
        private RebootDeviceReceiver injectRebootDeviceReceiver2(RebootDeviceReceiver instance) {
          RebootDeviceReceiver_MembersInjector.injectAlarmManagerToPlaySong(instance, new AlarmManagerToPlaySong());
          return instance;
        }

        /**
         * Single Provider class standing in for a separate class per binding: the id picks which
         * object get() builds. It never caches; scoping comes from the DoubleCheck or SingleCheck
         * wrappers in initialize().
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
            // Each case reads its dependencies through the root's scoped providers, so calling
            // get() may build a chain of objects. For example, the first ArtistsInfoWorkManager
            // creation pulls Bing (1), Room (2, and through it 3 to 8), social media (9, with 10,
            // 11, 12) and Last.fm (13).
            switch (id) {
              // Returns a factory, not a worker: each create() call makes a new
              // ArtistsInfoWorkManager with the given context and WorkerParameters plus four
              // shared singletons, read when create() runs, not when the factory is built.
              case 0: // com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager_AssistedFactory 
              return (T) new ArtistsInfoWorkManager_AssistedFactory() {
                  @Override
                  public ArtistsInfoWorkManager create(Context appContext, WorkerParameters workerParams) {
                    return new ArtistsInfoWorkManager(appContext, workerParams, singletonCImpl.bingScrapImplProvider.get(), singletonCImpl.roomImplProvider.get(), singletonCImpl.socialMediaScrapImplProvider.get(), singletonCImpl.lastFMImplProvider2.get());
                  }
                };

              case 1: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl 
              return (T) new BingScrapsImpl();

              case 2: // com.zenmevo.zene.data.db.impl.RoomDBImpl 
              // Reads the six DAO providers in a fixed order that must match RoomDBImpl's
              // constructor parameters; they are all DAO types, so the compiler cannot catch two
              // of them swapped.
              return (T) new RoomDBImpl(singletonCImpl.recentPlayedDaoProvider.get(), singletonCImpl.offlineDownloadedDaoProvider.get(), singletonCImpl.savedPlaylistDaoProvider.get(), singletonCImpl.playlistSongsDaoProvider.get(), singletonCImpl.pinnedArtistsDaoProvider.get(), singletonCImpl.artistsFeedDaoProvider.get());

              case 3: // com.zenmevo.zene.data.db.recentplay.RecentPlayedDao 
              // Cases 3 to 8 follow one pattern: the application Context is passed to a RoomModule
              // factory method that returns the DAO, and the DoubleCheck wrappers in initialize()
              // ensure each runs once.
              return (T) RoomModule_RecentPlayedDaoFactory.recentPlayedDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 4: // com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedDao 
              return (T) RoomModule_OfflineDownloadedDaoFactory.offlineDownloadedDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 5: // com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistDao 
              return (T) RoomModule_SavedPlaylistDaoFactory.savedPlaylistDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 6: // com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsDao 
              return (T) RoomModule_PlaylistSongsDaoFactory.playlistSongsDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 7: // com.zenmevo.zene.data.db.artistspin.PinnedArtistsDao 
              return (T) RoomModule_PinnedArtistsDaoFactory.pinnedArtistsDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 8: // com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedDao 
              return (T) RoomModule_ArtistsFeedDaoFactory.artistsFeedDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 9: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImpl 
              // Passes a YoutubeScrapsImpl made right here instead of the shared one from
              // youtubeScrapImplProvider, so this client and YoutubeAPIImpl hold different scraper
              // instances; its Instagram service comes straight from a RetrofitAPIModule factory
              // call.
              return (T) new SocialMediaScrapsImpl(singletonCImpl.roomImplProvider.get(), RetrofitAPIModule_RetrofitInstagramServiceFactory.retrofitInstagramService(), singletonCImpl.bingScrapImplProvider.get(), new YoutubeScrapsImpl(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 10: // com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl 
              // Retrofit services come from static RetrofitAPIModule factory calls with no
              // provider field of their own here; YoutubeAPIImpl is scoped, so these calls run
              // once for it.
              return (T) new YoutubeAPIImpl(RetrofitAPIModule_RetrofitYoutubeMusicApiServiceFactory.retrofitYoutubeMusicApiService(), RetrofitAPIModule_RetrofitYoutubeApiServiceFactory.retrofitYoutubeApiService(), singletonCImpl.remoteConfigManagerProvider2.get(), singletonCImpl.youtubeScrapImplProvider.get());

              case 11: // com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager 
              return (T) new RemoteConfigManager(RetrofitAPIModule_RetrofitZeneAdsServiceFactory.retrofitZeneAdsService());

              case 12: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl 
              return (T) new YoutubeScrapsImpl();

              case 13: // com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl 
              // Last.fm client needs the shared YouTube API and remote config; it in turn feeds
              // cases 0, 31 and 39 and three view models.
              return (T) new LastFMImpl(RetrofitAPIModule_RetrofitLastFMApiServiceFactory.retrofitLastFMApiService(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 14: // com.zenmevo.zene.service.workmanager.OfflineDownloadManager_AssistedFactory 
              // Same pattern as case 0: a stateless factory whose create() makes a new
              // OfflineDownloadManager for each call, with the shared downloader, subtitle
              // scraper, YouTube API and Room access.
              return (T) new OfflineDownloadManager_AssistedFactory() {
                  @Override
                  public OfflineDownloadManager create(Context appContext2, WorkerParameters workerParams2) {
                    return new OfflineDownloadManager(appContext2, workerParams2, singletonCImpl.songDownloadImplProvider.get(), singletonCImpl.subtitleScrapImplProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.roomImplProvider.get());
                  }
                };

              case 15: // com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl 
              return (T) new SongDownloaderImpl(RetrofitAPIModule_RetrofitSaveFromDownloaderServiceFactory.retrofitSaveFromDownloaderService());

              case 16: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl 
              return (T) new SubtitlesScrapsImpl();

              case 17: // androidx.media3.exoplayer.ExoPlayer 
              // Builds the main player from the context and the scoped AudioAttributes (id 18), so
              // the attributes object is created at most once.
              return (T) ExoPlayerModule_ExoPlayerFactory.exoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.audioAttributesProvider.get());

              case 18: // androidx.media3.common.AudioAttributes 
              return (T) ExoPlayerModule_AudioAttributesFactory.audioAttributes();

              case 19: // com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer 
              // The thumbnail player takes only the context; it stays independent of the main
              // player and of its audio attributes.
              return (T) ExoPlayerModule_AndroidExoPlayerFactory.androidExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 20: // com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl 
              return (T) new SoundCloudImpl(RetrofitAPIModule_RetrofitSoundCloudServiceFactory.retrofitSoundCloudService(), singletonCImpl.soundcloudScrapImplProvider.get());

              case 21: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl 
              return (T) new SoundcloudScrapsImpl();

              case 22: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl 
              return (T) new SongKickScrapsImpl();

              case 23: // com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl 
              return (T) new GoogleNewsImpl(RetrofitAPIModule_RetrofitGoogleNewsServiceFactory.retrofitGoogleNewsService());

              case 24: // com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl 
              return (T) new PinterestAPIImpl(RetrofitAPIModule_RetrofitPinterestServiceFactory.retrofitPinterestService());

              case 25: // com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl 
              return (T) new OnlineRadioImpl(RetrofitAPIModule_RetrofitOnlineRadioServiceFactory.retrofitOnlineRadioService());

              case 26: // com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl 
              return (T) new FileUploaderImpl();

              case 27: // com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl 
              return (T) new IpJsonImpl(RetrofitAPIModule_RetrofitIpJsonServiceFactory.retrofitIpJsonService(), RetrofitAPIModule_RetrofitAwsIpJsonServiceFactory.retrofitAwsIpJsonService());

              case 28: // com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl 
              return (T) new SpotifyAPIImpl(RetrofitAPIModule_RetrofitSpotifyApiServiceFactory.retrofitSpotifyApiService(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 29: // com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl 
              return (T) new BillboardImpl(singletonCImpl.youtubeAPIImplProvider2.get());

              case 30: // com.zenmevo.zene.data.utils.calender.CalenderEvents 
              return (T) new CalenderEvents(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

              case 31: // com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl 
              return (T) new TopArtistsPlaylistsScrapsImpl(singletonCImpl.lastFMImplProvider2.get());

              case 32: // com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl 
              return (T) new GiphyImpl(RetrofitAPIModule_RetrofitGiphyServiceFactory.retrofitGiphyService(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 33: // com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl 
              return (T) new SpotifyUsersAPIImpl(RetrofitAPIModule_RetrofitSpotifyUsersApiServiceFactory.retrofitSpotifyUsersApiService());

              case 34: // com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl 
              return (T) new YoutubeMusicPlaylistImpl(RetrofitAPIModule_RetrofitUserYoutubeMusicPlaylistApiServiceFactory.retrofitUserYoutubeMusicPlaylistApiService(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 35: // com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl 
              return (T) new AppleMusicAPIImpl(RetrofitAPIModule_RetrofitAppleMusicApiServiceFactory.retrofitAppleMusicApiService());

              case 36: // com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl 
              // Recent-play tracking is given the same ExoPlayer and RecentPlayedDao as the rest
              // of the app, so it observes the player that PlayerService drives and writes through
              // the DAO that RoomDBImpl also uses.
              return (T) new RecentPlayingSongImpl(singletonCImpl.exoPlayerProvider.get(), singletonCImpl.recentPlayedDaoProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get());

              case 37: // androidx.media3.session.MediaSession 
              // The session wraps the scoped ExoPlayer; asking for it first also creates the
              // player and its audio attributes if they do not exist yet.
              return (T) ExoPlayerModule_MediaSessionFactory.mediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.exoPlayerProvider.get());

              case 38: // com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification 
              // The notification needs the session and the player; since both are scoped, it
              // refers to the same objects PlayerService receives directly.
              return (T) new PlayerServiceNotification(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mediaSessionProvider.get(), singletonCImpl.exoPlayerProvider.get());

              case 39: // com.zenmevo.zene.service.player.playeractions.PlayerServiceAction 
              // Action handler built from three shared singletons: the player, the song downloader
              // and the Last.fm client.
              return (T) new PlayerServiceAction(singletonCImpl.exoPlayerProvider.get(), singletonCImpl.songDownloadImplProvider.get(), singletonCImpl.lastFMImplProvider2.get());

              // Any id without a case throws AssertionError carrying that id; adding a binding
              // needs both a new case here and a provider built with that id in initialize().
              default: throw new AssertionError(id);
            }
          }
        }
    }

    /**
     * Builder for the retained component; a SavedStateHandleHolder is required before build().
     */
    private static final class ActivityRetainedCBuilder implements ApplicationModule_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
          this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
            SavedStateHandleHolder savedStateHandleHolder) {
          // A null holder fails here with NullPointerException; leaving it unset makes build()
          // throw IllegalStateException instead.
          this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
          return this;
        }

        @Override
        public ApplicationModule_HiltComponents.ActivityRetainedC build() {
          Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
          return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Component meant to outlive an activity instance; it is the parent that activity and
     * view-model builders receive, and holds one scoped lifecycle object.
     */
    private static final class ActivityRetainedCImpl extends ApplicationModule_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
            SavedStateHandleHolder savedStateHandleHolderParam) {
          this.singletonCImpl = singletonCImpl;

          initialize(savedStateHandleHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
          // Wrapped in DoubleCheck so that getActivityRetainedLifecycle() returns the same
          // lifecycle object for the whole life of this retained component.
          this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
          // Each activity component built from here shares this retained component and the root.
          return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
          // The first call creates the lifecycle object through the SwitchingProvider; later calls
          // return the stored one.
          return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Per-component provider switch with a single binding; it exists so more retained-scope
         * bindings could get ids without new classes.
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
              // Delegates to the library factory that creates the lifecycle object; scoping comes
              // from the DoubleCheck wrapper, not from this call.
              return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

              default: throw new AssertionError(id);
            }
          }
        }
    }

    /**
     * Builder for an activity component; it needs the Activity to be set before build() and
     * carries the root and retained components down.
     */
    private static final class ActivityCBuilder implements ApplicationModule_HiltComponents.ActivityC.Builder {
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
        public ApplicationModule_HiltComponents.ActivityC build() {
          // Throws IllegalStateException if activity() was never called.
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-activity component: it injects activity fields from the root's singletons and exposes
     * the view-model key set and factory that the activity uses to create view models.
     */
    private static final class ActivityCImpl extends ApplicationModule_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Empty body: this component sets no fields on PlaylistImportActivity, so any dependency
         * that activity needs must come through its view models.
         */
        @Override
        public void injectPlaylistImportActivity(PlaylistImportActivity playlistImportActivity) {
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
          injectMainActivity2(mainActivity);
        }

        @Override
        public void injectLockScreenActivity(LockScreenActivity lockScreenActivity) {
          injectLockScreenActivity2(lockScreenActivity);
        }

        @Override
        public void injectStandByModeActivity(StandByModeActivity standByModeActivity) {
          injectStandByModeActivity2(standByModeActivity);
        }

        @Override
        public void injectSetRingtoneActivity(SetRingtoneActivity setRingtoneActivity) {
          injectSetRingtoneActivity2(setRingtoneActivity);
        }

        /**
         * Builds a fresh factory on each call, combining the key set from getViewModelKeys() with
         * a new view-model component builder bound to this activity's retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Marks which view-model classes this component can build: ten keys, each a class-name
         * string mapped to the Boolean from that view model's KeyModule. LazyClassKeyMap matches a
         * Class lookup against these names, so a lookup for MoodViewModel.class finds the entry
         * keyed by its fully qualified name.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
          return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(10).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_ArtistsViewModel, ArtistsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_HomeApiViewModel, HomeApiViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_HomeNavViewModel, HomeNavViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_JsoupScrapViewModel, JsoupScrapViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_MoodViewModel, MoodViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_MyMusicViewModel, MyMusicViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel, PlaylistAlbumViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlaylistImportViewModel, PlaylistImportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_RoomDbViewModel, RoomDbViewModel_HiltModules.KeyModule.provide()).build());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
          return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Fragment components created here receive this activity component, so they can delegate
         * view-model creation back to it.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
          return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Views attached directly to this activity get a ViewCImpl bound to the same three
         * ancestors.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
          return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Gives MainActivity both players (the thumbnail player and the shared main player) and a
         * new AlarmManagerToPlaySong made for this injection.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
          MainActivity_MembersInjector.injectArtistsThumbnailPlayer(instance, singletonCImpl.androidExoPlayerProvider.get());
          MainActivity_MembersInjector.injectPlayer(instance, singletonCImpl.exoPlayerProvider.get());
          MainActivity_MembersInjector.injectAlarmManagerToPlaySong(instance, new AlarmManagerToPlaySong());
          return instance;
        }

        /**
         * Lock screen only gets the shared main player, the same instance the service and other
         * activities use.
         */
        private LockScreenActivity injectLockScreenActivity2(LockScreenActivity instance) {
          LockScreenActivity_MembersInjector.injectPlayer(instance, singletonCImpl.exoPlayerProvider.get());
          return instance;
        }

        private StandByModeActivity injectStandByModeActivity2(StandByModeActivity instance) {
          StandByModeActivity_MembersInjector.injectPlayer(instance, singletonCImpl.exoPlayerProvider.get());
          return instance;
        }

        /**
         * Ringtone screen receives the shared song downloader and main player; the downloader is
         * the same instance view models and the action handler use.
         */
        private SetRingtoneActivity injectSetRingtoneActivity2(SetRingtoneActivity instance) {
          SetRingtoneActivity_MembersInjector.injectSongDownload(instance, singletonCImpl.songDownloadImplProvider.get());
          SetRingtoneActivity_MembersInjector.injectPlayer(instance, singletonCImpl.exoPlayerProvider.get());
          return instance;
        }

        /**
         * Holds the class names used as map keys; each string must equal the fully qualified name
         * of its view model, or the key lookup will not find that view model, so renaming or
         * moving a view model class means updating these strings.
         */
        private static final class LazyClassKeyProvider {
          static String com_zenmevo_zene_viewmodel_MyMusicViewModel = "com.zenmevo.zene.viewmodel.MyMusicViewModel";

          static String com_zenmevo_zene_viewmodel_PlaylistImportViewModel = "com.zenmevo.zene.viewmodel.PlaylistImportViewModel";

          static String com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel = "com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel";

          static String com_zenmevo_zene_viewmodel_RoomDbViewModel = "com.zenmevo.zene.viewmodel.RoomDbViewModel";

          static String com_zenmevo_zene_viewmodel_JsoupScrapViewModel = "com.zenmevo.zene.viewmodel.JsoupScrapViewModel";

          static String com_zenmevo_zene_viewmodel_HomeApiViewModel = "com.zenmevo.zene.viewmodel.HomeApiViewModel";

          static String com_zenmevo_zene_viewmodel_MoodViewModel = "com.zenmevo.zene.viewmodel.MoodViewModel";

          static String com_zenmevo_zene_viewmodel_ArtistsViewModel = "com.zenmevo.zene.viewmodel.ArtistsViewModel";

          static String com_zenmevo_zene_viewmodel_HomeNavViewModel = "com.zenmevo.zene.viewmodel.HomeNavViewModel";

          static String com_zenmevo_zene_viewmodel_PlayerViewModel = "com.zenmevo.zene.viewmodel.PlayerViewModel";

          @SuppressWarnings("unchecked")
          ArtistsViewModel com_zenmevo_zene_viewmodel_ArtistsViewModel2;

          @SuppressWarnings("unchecked")
          HomeApiViewModel com_zenmevo_zene_viewmodel_HomeApiViewModel2;

          @SuppressWarnings("unchecked")
          HomeNavViewModel com_zenmevo_zene_viewmodel_HomeNavViewModel2;

          @SuppressWarnings("unchecked")
          JsoupScrapViewModel com_zenmevo_zene_viewmodel_JsoupScrapViewModel2;

          @SuppressWarnings("unchecked")
          MoodViewModel com_zenmevo_zene_viewmodel_MoodViewModel2;

          @SuppressWarnings("unchecked")
          MyMusicViewModel com_zenmevo_zene_viewmodel_MyMusicViewModel2;

          @SuppressWarnings("unchecked")
          PlayerViewModel com_zenmevo_zene_viewmodel_PlayerViewModel2;

          @SuppressWarnings("unchecked")
          PlaylistAlbumViewModel com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel2;

          @SuppressWarnings("unchecked")
          PlaylistImportViewModel com_zenmevo_zene_viewmodel_PlaylistImportViewModel2;

          @SuppressWarnings("unchecked")
          RoomDbViewModel com_zenmevo_zene_viewmodel_RoomDbViewModel2;
        }
    }

    /**
     * Builder for fragment components; it needs the Fragment before build() and keeps the ancestor
     * components to pass along.
     */
    private static final class FragmentCBuilder implements ApplicationModule_HiltComponents.FragmentC.Builder {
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
        public ApplicationModule_HiltComponents.FragmentC build() {
          // Throws IllegalStateException if fragment() was never called; a null fragment fails
          // earlier, inside fragment().
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Per-fragment component; it holds the ancestor components and adds no bindings of its own.
     */
    private static final class FragmentCImpl extends ApplicationModule_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }

        /**
         * Delegates to the host activity's component, so a fragment's view models come from the
         * same key set and the same kind of factory as the activity's.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Views created inside this fragment get a component bound to the fragment as well as to
         * the activity and retained components.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Builder for a view that lives in a fragment; a View is required before build().
     */
    private static final class ViewWithFragmentCBuilder implements ApplicationModule_HiltComponents.ViewWithFragmentC.Builder {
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
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ApplicationModule_HiltComponents.ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Component for a fragment-hosted view; it only keeps references to its ancestors and has no
     * injection methods.
     */
    private static final class ViewWithFragmentCImpl extends ApplicationModule_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl, View viewParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Builder for a view attached directly to an activity, with no fragment in between; a View
     * must be set first.
     */
    private static final class ViewCBuilder implements ApplicationModule_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ApplicationModule_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Component for an activity-hosted view; like the fragment-view variant, it exposes no
     * bindings of its own.
     */
    private static final class ViewCImpl extends ApplicationModule_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            View viewParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Collects the two inputs every view-model component needs, a SavedStateHandle and a
     * ViewModelLifecycle, and both are checked in build().
     */
    private static final class ViewModelCBuilder implements ApplicationModule_HiltComponents.ViewModelC.Builder {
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

        /**
         * Both checks must pass: a missing handle or lifecycle throws IllegalStateException before
         * any ViewModelCImpl exists.
         */
        @Override
        public ApplicationModule_HiltComponents.ViewModelC build() {
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
          return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * One component per view-model creation request; its providers build view models from the
     * root's shared clients and DAOs.
     */
    private static final class ViewModelCImpl extends ApplicationModule_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private Provider<ArtistsViewModel> artistsViewModelProvider;

        private Provider<HomeApiViewModel> homeApiViewModelProvider;

        private Provider<HomeNavViewModel> homeNavViewModelProvider;

        private Provider<JsoupScrapViewModel> jsoupScrapViewModelProvider;

        private Provider<MoodViewModel> moodViewModelProvider;

        private Provider<MyMusicViewModel> myMusicViewModelProvider;

        private Provider<PlayerViewModel> playerViewModelProvider;

        private Provider<PlaylistAlbumViewModel> playlistAlbumViewModelProvider;

        private Provider<PlaylistImportViewModel> playlistImportViewModelProvider;

        private Provider<RoomDbViewModel> roomDbViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
            ViewModelLifecycle viewModelLifecycleParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;

          initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * The ten providers are not wrapped in DoubleCheck, so each get() builds a new view model;
         * keeping one instance per screen is left to whatever calls the map. The handle and
         * lifecycle arguments are not passed to any view model here.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
            final ViewModelLifecycle viewModelLifecycleParam) {
          this.artistsViewModelProvider = new SwitchingProvider<ArtistsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          this.homeApiViewModelProvider = new SwitchingProvider<HomeApiViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
          this.homeNavViewModelProvider = new SwitchingProvider<HomeNavViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
          this.jsoupScrapViewModelProvider = new SwitchingProvider<JsoupScrapViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
          this.moodViewModelProvider = new SwitchingProvider<MoodViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
          this.myMusicViewModelProvider = new SwitchingProvider<MyMusicViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
          this.playerViewModelProvider = new SwitchingProvider<PlayerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
          this.playlistAlbumViewModelProvider = new SwitchingProvider<PlaylistAlbumViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
          this.playlistImportViewModelProvider = new SwitchingProvider<PlaylistImportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
          this.roomDbViewModelProvider = new SwitchingProvider<RoomDbViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        }

        /**
         * Maps each view model's class-name key to its provider; these ten keys match the ten in
         * ActivityCImpl.getViewModelKeys(), and the raw Provider casts let different view-model
         * types share one value type.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
          return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(10).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_ArtistsViewModel, ((Provider) artistsViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_HomeApiViewModel, ((Provider) homeApiViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_HomeNavViewModel, ((Provider) homeNavViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_JsoupScrapViewModel, ((Provider) jsoupScrapViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_MoodViewModel, ((Provider) moodViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_MyMusicViewModel, ((Provider) myMusicViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlayerViewModel, ((Provider) playerViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel, ((Provider) playlistAlbumViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_PlaylistImportViewModel, ((Provider) playlistImportViewModelProvider)).put(LazyClassKeyProvider.com_zenmevo_zene_viewmodel_RoomDbViewModel, ((Provider) roomDbViewModelProvider)).build());
        }

        /**
         * Empty: none of these view models use assisted injection, so every one comes from the
         * plain provider map.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
          return ImmutableMap.<Class<?>, Object>of();
        }

        /**
         * Same dispatch-by-id idea as the root's SwitchingProvider, with ids 0 to 9 matching the
         * order providers are created in initialize().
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
              case 0: // com.zenmevo.zene.viewmodel.ArtistsViewModel 
              // Reads eight root singletons; on first use this may build Last.fm, YouTube,
              // SoundCloud (with its scraper) and the other clients, so the first ArtistsViewModel
              // creation can cost more than later ones.
              return (T) new ArtistsViewModel(singletonCImpl.lastFMImplProvider2.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.bingScrapImplProvider.get(), singletonCImpl.soundCloudAPIImplProvider.get(), singletonCImpl.songKickScrapImplProvider.get(), singletonCImpl.songDownloadImplProvider.get(), singletonCImpl.googleNewsImplProvider2.get(), singletonCImpl.pinterestImplProvider.get());

              case 1: // com.zenmevo.zene.viewmodel.HomeApiViewModel 
              // The nine dependencies must match the HomeApiViewModel constructor in order; all
              // come from scoped root providers.
              return (T) new HomeApiViewModel(singletonCImpl.onlineSongImplProvider.get(), singletonCImpl.fileUploaderImplProvider2.get(), singletonCImpl.remoteConfigManagerProvider2.get(), singletonCImpl.ipJsonImplProvider2.get(), singletonCImpl.spotifyAPIImplProvider2.get(), singletonCImpl.billboardAPIImplProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.lastFMImplProvider2.get(), singletonCImpl.calenderEventsProvider2.get());

              case 2: // com.zenmevo.zene.viewmodel.HomeNavViewModel 
              return (T) new HomeNavViewModel(singletonCImpl.remoteConfigManagerProvider2.get());

              case 3: // com.zenmevo.zene.viewmodel.JsoupScrapViewModel 
              return (T) new JsoupScrapViewModel(singletonCImpl.jsoupScrapImplProvider.get());

              case 4: // com.zenmevo.zene.viewmodel.MoodViewModel 
              return (T) new MoodViewModel(singletonCImpl.giphyImplProvider2.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.spotifyAPIImplProvider2.get());

              case 5: // com.zenmevo.zene.viewmodel.MyMusicViewModel 
              // Gets only the Room access object, which brings in the six DAOs the first time it
              // is resolved.
              return (T) new MyMusicViewModel(singletonCImpl.roomImplProvider.get());

              case 6: // com.zenmevo.zene.viewmodel.PlayerViewModel 
              // Player screen state draws on the subtitle scraper, YouTube API, Room, Last.fm and
              // Pinterest singletons.
              return (T) new PlayerViewModel(singletonCImpl.subtitleScrapImplProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.roomImplProvider.get(), singletonCImpl.lastFMImplProvider2.get(), singletonCImpl.pinterestImplProvider.get());

              case 7: // com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel 
              return (T) new PlaylistAlbumViewModel(singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.roomImplProvider.get(), singletonCImpl.remoteConfigManagerProvider2.get());

              case 8: // com.zenmevo.zene.viewmodel.PlaylistImportViewModel 
              // Import screen combines the Spotify users, YouTube, YouTube Music playlist and
              // Apple Music clients with Room.
              return (T) new PlaylistImportViewModel(singletonCImpl.spotifyUserAPIImplProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get(), singletonCImpl.youtubeMusicPlaylistImplProvider2.get(), singletonCImpl.appleMusicAPIImplProvider2.get(), singletonCImpl.roomImplProvider.get());

              case 9: // com.zenmevo.zene.viewmodel.RoomDbViewModel 
              return (T) new RoomDbViewModel(singletonCImpl.roomImplProvider.get(), singletonCImpl.youtubeAPIImplProvider2.get());

              // Any id outside 0 to 9 throws AssertionError with that id.
              default: throw new AssertionError(id);
            }
          }
        }

        /**
         * Class-name keys for the view-model provider map, kept separately from the activity
         * component's copy; both copies must hold the same names for the key set and the provider
         * map to line up.
         */
        private static final class LazyClassKeyProvider {
          static String com_zenmevo_zene_viewmodel_ArtistsViewModel = "com.zenmevo.zene.viewmodel.ArtistsViewModel";

          static String com_zenmevo_zene_viewmodel_HomeApiViewModel = "com.zenmevo.zene.viewmodel.HomeApiViewModel";

          static String com_zenmevo_zene_viewmodel_HomeNavViewModel = "com.zenmevo.zene.viewmodel.HomeNavViewModel";

          static String com_zenmevo_zene_viewmodel_JsoupScrapViewModel = "com.zenmevo.zene.viewmodel.JsoupScrapViewModel";

          static String com_zenmevo_zene_viewmodel_MoodViewModel = "com.zenmevo.zene.viewmodel.MoodViewModel";

          static String com_zenmevo_zene_viewmodel_MyMusicViewModel = "com.zenmevo.zene.viewmodel.MyMusicViewModel";

          static String com_zenmevo_zene_viewmodel_PlayerViewModel = "com.zenmevo.zene.viewmodel.PlayerViewModel";

          static String com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel = "com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel";

          static String com_zenmevo_zene_viewmodel_PlaylistImportViewModel = "com.zenmevo.zene.viewmodel.PlaylistImportViewModel";

          static String com_zenmevo_zene_viewmodel_RoomDbViewModel = "com.zenmevo.zene.viewmodel.RoomDbViewModel";

          @SuppressWarnings("unchecked")
          ArtistsViewModel com_zenmevo_zene_viewmodel_ArtistsViewModel2;

          @SuppressWarnings("unchecked")
          HomeApiViewModel com_zenmevo_zene_viewmodel_HomeApiViewModel2;

          @SuppressWarnings("unchecked")
          HomeNavViewModel com_zenmevo_zene_viewmodel_HomeNavViewModel2;

          @SuppressWarnings("unchecked")
          JsoupScrapViewModel com_zenmevo_zene_viewmodel_JsoupScrapViewModel2;

          @SuppressWarnings("unchecked")
          MoodViewModel com_zenmevo_zene_viewmodel_MoodViewModel2;

          @SuppressWarnings("unchecked")
          MyMusicViewModel com_zenmevo_zene_viewmodel_MyMusicViewModel2;

          @SuppressWarnings("unchecked")
          PlayerViewModel com_zenmevo_zene_viewmodel_PlayerViewModel2;

          @SuppressWarnings("unchecked")
          PlaylistAlbumViewModel com_zenmevo_zene_viewmodel_PlaylistAlbumViewModel2;

          @SuppressWarnings("unchecked")
          PlaylistImportViewModel com_zenmevo_zene_viewmodel_PlaylistImportViewModel2;

          @SuppressWarnings("unchecked")
          RoomDbViewModel com_zenmevo_zene_viewmodel_RoomDbViewModel2;
        }
    }

    /**
     * Builder for a service component; the Service must be set before build().
     */
    private static final class ServiceCBuilder implements ApplicationModule_HiltComponents.ServiceC.Builder {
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
        public ApplicationModule_HiltComponents.ServiceC build() {
          // Throws IllegalStateException if service() was never called; a null service fails
          // earlier, inside service().
          Preconditions.checkBuilderRequirement(service, Service.class);
          return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Per-service component: it injects service fields from the root's scoped providers and has no
     * providers of its own.
     */
    private static final class ServiceCImpl extends ApplicationModule_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
          this.singletonCImpl = singletonCImpl;


        }

        @Override
        public void injectPlayerService(PlayerService playerService) {
          injectPlayerService2(playerService);
        }

        @Override
        public void injectSongPartyService(SongPartyService songPartyService) {
          injectSongPartyService2(songPartyService);
        }

        /**
         * The order of these calls matters only for creation: asking for the player first builds
         * it and its audio attributes, and the later session, notification and action providers
         * reuse that instance instead of making another.
         */
        private PlayerService injectPlayerService2(PlayerService instance) {
          PlayerService_MembersInjector.injectPlayer(instance, singletonCImpl.exoPlayerProvider.get());
          PlayerService_MembersInjector.injectRecentPlaying(instance, singletonCImpl.recentPlayingSongImplProvider2.get());
          PlayerService_MembersInjector.injectMediaSession(instance, singletonCImpl.mediaSessionProvider.get());
          PlayerService_MembersInjector.injectPlayerNotification(instance, singletonCImpl.playServiceNotificationProvider.get());
          PlayerService_MembersInjector.injectPlayerServiceAction(instance, singletonCImpl.playServiceProvider.get());
          return instance;
        }

        /**
         * Gives the party service the shared YouTube API client and the shared online radio
         * client.
         */
        private SongPartyService injectSongPartyService2(SongPartyService instance) {
          SongPartyService_MembersInjector.injectYoutubeAPIImpl(instance, singletonCImpl.youtubeAPIImplProvider2.get());
          SongPartyService_MembersInjector.injectOnlineRadioImpl(instance, singletonCImpl.onlineSongImplProvider.get());
          return instance;
        }
    }
}
