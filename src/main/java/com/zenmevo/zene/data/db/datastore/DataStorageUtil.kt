/*
 * Names the typed keys of one Preferences DataStore: string keys hold JSON or text, boolean keys
 * hold flags, int keys hold the v code of a settings enum, and long keys hold Long numbers. A
 * stored value is found by its key's name and type. Readers and writers must therefore use these
 * same objects. Changing a key's string leaves the value saved under the old name out of reach.
 */
package com.zenmevo.zene.data.db.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of the app's one preferences store. JSON values are written with the shared moshi.
 */
object DataStorageUtil {
    val MUSIC_PLAYER_DATA = stringPreferencesKey("music_player_data")
    val LOGIN_USER_DATA = stringPreferencesKey("login_user_data")
    val IP_JSON = stringPreferencesKey("ip_json")
    val FAVOURITE_RADIO_LIST = stringPreferencesKey("favourite_radio_list")
    val SELECTED_FAVOURITE_ARTISTS_SONGS = stringPreferencesKey("selected_favourite_artists_songs")
    val SEARCH_HISTORY_LIST = stringPreferencesKey("search_history_list")
    val DO_SHOW_SPLASH_SCREEN = booleanPreferencesKey("do_show_splash_screen")
    val IS_USER_EVER_RATED_APP = booleanPreferencesKey("is_user_ever_rated_app")
    val SPOTIFY_TOKEN_DATA = stringPreferencesKey("spotify_token_data")
    val YT_MUSIC_TOKEN_DATA = stringPreferencesKey("yt_music_token_data")
    /**
     * saveAppleMusicToken writes this key with the JSON of a WebMusicLoginTokens, replacing any
     * earlier value.
     */
    val APPLE_MUSIC_TOKEN_DATA = stringPreferencesKey("apple_music_token_data")
    val LAST_SYNC_TIME = longPreferencesKey("last_sync_time")
    val DOWNLOAD_APP_LIST_CACHE_TIMESTAMP = longPreferencesKey("download_app_list_cache_timestamp")
    val API_KEY_CACHE_TIMESTAMP = longPreferencesKey("api_key_cache_timestamp")
    val ADMOB_CACHE_TIMESTAMP = longPreferencesKey("admob_cache_timestamp")
    val ZENE_ADS_LISTS_CACHE_TIMESTAMP = longPreferencesKey("zene_ads_lists_cache_timestamp")

    /**
     * These keys live in the same store as the ones above, so a name used in both groups would
     * address one shared entry.
     */
    object DataStorageSettings {
        // Holds a WallpaperViews v; 0 is WHEN_EXPANDED_ONLY.
        val SHOW_SONG_WALLPAPER_SETTINGS = intPreferencesKey("show_song_wallpaper_settings")
        val SET_WALLPAPER_SETTINGS = intPreferencesKey("set_wallpaper_settings")
        val SHOW_PLAYING_SONG_ON_LOCK_SCREEN_SETTINGS =
            booleanPreferencesKey("show_playing_song_on_lock_screen_settings")
        // Holds a SongsQualityInfo v: 0 high, 1 low, 2 high only on Wi-Fi.
        val SONGS_QUALITY_SETTINGS = intPreferencesKey("songs_quality_settings")
        // Holds a SongSpeed percent, so 0.75x is stored as 75 and normal speed as 100.
        val SONG_SPEED_SETTINGS = intPreferencesKey("song_speed_settings")
        val ALLOW_FULL_SONG_SETTINGS = booleanPreferencesKey("allow_full_song_settings")
        val OFFLINE_SONGS_SETTINGS = intPreferencesKey("offline_songs_settings")
        val DO_OFFLINE_DOWNLOAD_WIFI_SETTINGS = booleanPreferencesKey("do_offline_download_wifi_settings")
        val AUTOPLAY_SETTINGS = booleanPreferencesKey("autoplay_settings")
        val LOOP_SETTINGS = booleanPreferencesKey("loop_settings")
        val STAND_BY_MODE_SETTINGS = booleanPreferencesKey("stand_by_mode_settings")
        /** "H : m", as AlarmReceiverSong compares it with the clock; "00:00" when unset. */
        val ALARM_TIME_SETTINGS = stringPreferencesKey("alarm_time_settings")
        /** JSON of the MusicData to play as the alarm. */
        val ALARM_SONG_SETTINGS = stringPreferencesKey("alarm_song_settings")
        val USER_AUTH_DATA = stringPreferencesKey("user_auth_data")
    }
}
