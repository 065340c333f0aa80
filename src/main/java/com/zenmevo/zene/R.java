package com.zenmevo.zene;

public final class R {

    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131099681;

        public static int dark_grey = 2131099707;

        public static int main_color = 2131099726;

        public static int purple_200 = 2131099750;

        public static int purple_500 = 2131099751;

        public static int purple_700 = 2131099752;

        public static int teal_200 = 2131099765;

        public static int teal_700 = 2131099766;

        public static int white = 2131099771;
    }

    public static final class drawable {
        private drawable() {}

        public static int download = 2131230919;

        public static int ic_airdrop = 2131230911;

        public static int ic_apple_music = 2131230912;

        public static int ic_arrow_down_sharp = 2131230913;

        public static int ic_arrow_left = 2131230914;

        public static int ic_arrow_right = 2131230915;

        public static int ic_arrow_up_right = 2131230916;

        public static int ic_atomic = 2131230917;

        public static int ic_autoplay = 2131230918;

        public static int ic_closed_caption = 2131230925;

        public static int ic_crown_on = 2131230926;

        public static int ic_cube_flow = 2131230927;

        public static int ic_donate_heart = 2131230928;

        public static int ic_download = 2131230929;

        public static int ic_facebook = 2131230930;

        public static int ic_favourite = 2131230931;

        public static int ic_favourite_circle = 2131230932;

        public static int ic_flim_video = 2131230933;

        public static int ic_go_backward_5sec = 2131230934;

        public static int ic_go_forward_5sec = 2131230935;

        public static int ic_headphones = 2131230936;

        public static int ic_history = 2131230937;

        public static int ic_home_nav = 2131230938;

        public static int ic_information_circle = 2131230939;

        public static int ic_instagram = 2131230940;

        public static int ic_internet = 2131230941;

        public static int ic_keyframe = 2131230942;

        public static int ic_layer_add = 2131230943;

        public static int ic_location = 2131230944;

        public static int ic_maximize_screen = 2131230945;

        public static int ic_menu = 2131230946;

        public static int ic_mic = 2131230947;

        public static int ic_more_menu = 2131230948;

        public static int ic_notification = 2131230949;

        public static int ic_pause = 2131230953;

        public static int ic_pin = 2131230954;

        public static int ic_pin_off = 2131230955;

        public static int ic_play = 2131230956;

        public static int ic_play_in_queue = 2131230957;

        public static int ic_play_next = 2131230958;

        public static int ic_playlist = 2131230959;

        public static int ic_playlist_nav = 2131230960;

        public static int ic_plus_sign_square = 2131230961;

        public static int ic_repeat = 2131230962;

        public static int ic_replay = 2131230963;

        public static int ic_screen_lock = 2131230964;

        public static int ic_search = 2131230965;

        public static int ic_setting = 2131230966;

        public static int ic_share = 2131230967;

        public static int ic_snapchat = 2131230968;

        public static int ic_song_next = 2131230969;

        public static int ic_song_previous = 2131230970;

        public static int ic_song_search = 2131230971;

        public static int ic_spotify = 2131230972;

        public static int ic_tick = 2131230973;

        public static int ic_tiktok = 2131230974;

        public static int ic_twitter = 2131230975;

        public static int ic_vanillamusic = 2131230976;

        public static int ic_volume_high = 2131230977;

        public static int ic_volume_off = 2131230978;

        public static int ic_vynil = 2131230979;

        public static int ic_wallpaper_1 = 2131230980;

        public static int ic_youtube = 2131230981;

        public static int ic_youtube_music = 2131230982;

        public static int logo_color = 2131230983;

        public static int more = 2131230920;

        public static int music_pc = 2131230993;

        public static int music_person = 2131230994;

        public static int singer_icon = 2131231010;

        public static int store_with_bag = 2131231011;
    }

    public static final class font {
        private font() {}

        public static int antro_vectra_bold = 2131296256;

        public static int porkys_regular = 2131296257;

        public static int urbanist_bold = 2131296259;

        public static int urbanist_light = 2131296260;

        public static int urbanist_medium = 2131296261;

        public static int urbanist_regular = 2131296262;

        public static int urbanist_semibold = 2131296263;

        public static int urbanist_thin = 2131296264;
    }

    public static final class id {
        private id() {}

        public static int ad_media = 2131361851;

        public static int compose_view = 2131361881;

        public static int media_view = 2131361981;

        public static int web_view = 2131362074;
    }

    public static final class layout {
        private layout() {}

        public static int native_ads_ui = 2131558444;

        public static int native_hidden_ads_ui = 2131558445;

        public static int web_view_ui = 2131558466;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int logo = 2131623936;

        public static int r_logo = 2131623937;
    }

    public static final class raw {
        private raw() {}

        public static int bg_musics = 2131755008;

        public static int notification_sound = 2131755048;

        public static int temp_img = 2131755050;

        public static int youtube_iframe_player_mini = 2131755051;
    }

    public static final class string {
        private string() {}

        public static int _n_changed_the_radio_channel = 2131820544;

        public static int _n_changed_the_radio_channel_to = 2131820545;

        public static int _n_changed_the_song = 2131820546;

        public static int _n_changed_the_song_to = 2131820547;

        public static int _n_has_left_the_song_party = 2131820548;

        public static int _n_have_also_joined_the_song_party = 2131820549;

        public static int _n_joined = 2131820550;

        public static int _n_left = 2131820551;

        public static int _n_paused_the_song = 2131820552;

        public static int _n_start_playing_the_song = 2131820553;

        public static int add_in_queue = 2131820581;

        public static int add_more_images = 2131820582;

        public static int add_to_playlist = 2131820583;

        public static int advertise_with_us = 2131820584;

        public static int alarm_song = 2131820585;

        public static int albums = 2131820586;

        public static int albums_for_you = 2131820587;

        public static int all_songs_album_download_desc = 2131820588;

        public static int already_in_a_party = 2131820589;

        public static int angry = 2131820593;

        public static int app_crashed = 2131820594;

        public static int app_name = 2131820595;

        public static int are_you_sure_rm_radio_from_fav = 2131820596;

        public static int are_you_sure_want_to_download_from_mobile_data = 2131820597;

        public static int are_you_sure_want_to_rm_downloaded_song = 2131820598;

        public static int are_you_sure_want_to_save_it_as_a_playlist = 2131820599;

        public static int artist_image = 2131820600;

        public static int artist_info = 2131820601;

        public static int artist_merchandise = 2131820602;

        public static int artist_news = 2131820603;

        public static int artist_photos = 2131820604;

        public static int artist_top_songs__ = 2131820605;

        public static int artists = 2131820606;

        public static int artists_lists_try_again_later = 2131820607;

        public static int autoplay_is_on = 2131820609;

        public static int autoplay_next_song = 2131820610;

        public static int autoplay_off = 2131820611;

        public static int become_a_member = 2131820612;

        public static int book = 2131820613;

        public static int brand_page = 2131820614;

        public static int built_in_equalizer_not_found = 2131820615;

        public static int by = 2131820616;

        public static int by_rs = 2131820617;

        public static int cancel = 2131820625;

        public static int clear = 2131820626;

        public static int clear_cache = 2131820627;

        public static int clear_cache_sure = 2131820628;

        public static int close = 2131820629;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820632;

        public static int confirm = 2131820651;

        public static int continue_with_google = 2131820652;

        public static int create_new_playlist = 2131820654;

        public static int default_web_client_id = 2131820658;

        public static int disable = 2131820659;

        public static int disconnected_from_party = 2131820660;

        public static int do_you_like_this_app = 2131820661;

        public static int donate = 2131820662;

        public static int donate_now_or_become_a_part_of_zene = 2131820663;

        public static int donate_now_or_become_a_part_of_zene_desc = 2131820664;

        public static int done = 2131820665;

        public static int download = 2131820666;

        public static int download_from_mobile_data_desc = 2131820667;

        public static int downloading__ = 2131820668;

        public static int downloading_please_wait = 2131820669;

        public static int edit_profile = 2131820671;

        public static int enable = 2131820672;

        public static int enable_lock_screen_to_show = 2131820673;

        public static int enjoy_free_access_one = 2131820674;

        public static int enjoy_free_access_three = 2131820675;

        public static int enjoy_free_access_two = 2131820676;

        public static int enter_a_valid_playlist_name = 2131820677;

        public static int enter_more_then_3_char_to_search = 2131820678;

        public static int enter_playlist_name = 2131820679;

        public static int equalizer = 2131820680;

        public static int error_creating_playlist = 2131820681;

        public static int error_identifying_the_song = 2131820682;

        public static int error_loading_data_try_again = 2131820683;

        public static int error_loading_image = 2131820684;

        public static int error_loading_playlists = 2131820685;

        public static int error_searching_try_again = 2131820686;

        public static int error_setting_ringtone = 2131820687;

        public static int error_uploading_image = 2131820688;

        public static int error_while_login_google = 2131820689;

        public static int facebook = 2131820744;

        public static int feed = 2131820749;

        public static int feedback = 2131820750;

        public static int feel_good = 2131820751;

        public static int five_s_seek_button = 2131820752;

        public static int focused = 2131820753;

        public static int follow_us_on_instagram = 2131820754;

        public static int fresh_added_songs = 2131820755;

        public static int gcm_defaultSenderId = 2131820756;

        public static int get_started = 2131820757;

        public static int global_top_trending_artists = 2131820758;

        public static int google_api_key = 2131820759;

        public static int google_app_id = 2131820760;

        public static int google_crash_reporting_api_key = 2131820761;

        public static int google_storage_bucket = 2131820762;

        public static int gt_trending_songs = 2131820763;

        public static int happy = 2131820764;

        public static int hide_desc = 2131820765;

        public static int hide_seek_button = 2131820766;

        public static int high_quality = 2131820767;

        public static int high_quality_on_wifi = 2131820768;

        public static int history = 2131820769;

        public static int home = 2131820770;

        public static int import_playlist_from_apple_music = 2131820771;

        public static int import_playlist_from_spotify = 2131820772;

        public static int import_playlist_from_youtube_music = 2131820773;

        public static int instagram = 2131820776;

        public static int internet_not_available = 2131820777;

        public static int is_in_the_party = 2131820778;

        public static int jazz = 2131820779;

        public static int join = 2131820780;

        public static int join_a_new_party = 2131820781;

        public static int join_a_new_party_new_desc = 2131820782;

        public static int join_a_new_party_old_desc = 2131820783;

        public static int joining__ = 2131820784;

        public static int latest_songs = 2131820785;

        public static int launched_in = 2131820786;

        public static int leave_party = 2131820787;

        public static int listeners = 2131820788;

        public static int listening_ = 2131820789;

        public static int live_broadcast = 2131820790;

        public static int load_more = 2131820791;

        public static int lock_screen_permission_to_show = 2131820792;

        public static int login_to_continue = 2131820793;

        public static int login_to_your_apple_music_account = 2131820794;

        public static int login_to_your_spotify_account = 2131820795;

        public static int login_to_your_yt_music_account = 2131820796;

        public static int low_quality = 2131820797;

        public static int lyrics = 2131820798;

        public static int mark_as_favourite = 2131820855;

        public static int max_artists_you_can_add_is_30 = 2131820856;

        public static int menu = 2131820863;

        public static int mood = 2131820864;

        public static int morning_song_alarm = 2131820865;

        public static int most_listened_songs_this_month = 2131820866;

        public static int most_listened_songs_this_week = 2131820867;

        public static int music_group_party = 2131820868;

        public static int my_music = 2131820869;

        public static int need_audio_permission_to_start_recognition_the_song = 2131820874;

        public static int need_notification_p = 2131820875;

        public static int need_permission_to_set_the_ringtone = 2131820876;

        public static int need_permission_to_show_events_from_calender = 2131820877;

        public static int need_some_help_from_your_guys = 2131820878;

        public static int need_storage_permission_to_set_the_ringtone = 2131820879;

        public static int new_playlist = 2131820880;

        public static int news = 2131820881;

        public static int next = 2131820882;

        public static int no_alarm_is_set_alarm = 2131820883;

        public static int no_events_today = 2131820884;

        public static int no_lyrics_found = 2131820885;

        public static int no_offline_downloaded_song_available = 2131820886;

        public static int no_one_is_at_the_party = 2131820887;

        public static int no_pinned_artists_yet = 2131820888;

        public static int no_playlist_found = 2131820889;

        public static int no_radio_found = 2131820890;

        public static int no_radio_found_search_else = 2131820891;

        public static int no_radio_in_c = 2131820892;

        public static int no_ringtone_found_try_again_later = 2131820893;

        public static int no_room_found_to_share = 2131820894;

        public static int no_search_history = 2131820895;

        public static int no_song_found = 2131820896;

        public static int no_song_found_please_check_internet = 2131820897;

        public static int no_song_found_to_play_as_morning_alarm = 2131820898;

        public static int no_song_in_your_history = 2131820899;

        public static int no_update_available_right_now = 2131820900;

        public static int no_video_found_try_again = 2131820901;

        public static int none = 2131820902;

        public static int offline_download = 2131820910;

        public static int offline_downloaded = 2131820911;

        public static int offline_downloaded_songs = 2131820912;

        public static int offline_mode = 2131820913;

        public static int one_five = 2131820921;

        public static int one_seven_five = 2131820922;

        public static int one_two_five = 2131820923;

        public static int one_zero = 2131820924;

        public static int only_connect_to_wifi = 2131820925;

        public static int party = 2131820926;

        public static int pause_on_headphone_detach = 2131820927;

        public static int pin = 2131820928;

        public static int pin_with_finger_for_wallpaper = 2131820929;

        public static int pinned_by_users = 2131820930;

        public static int play = 2131820931;

        public static int play_in_loop = 2131820932;

        public static int play_next = 2131820933;

        public static int play_radio = 2131820934;

        public static int play_song = 2131820935;

        public static int play_song_on_loop = 2131820936;

        public static int playing_as_morning_alarm_song = 2131820937;

        public static int playing_in_loop = 2131820938;

        public static int playing_song_is_paused_for_ringtone = 2131820939;

        public static int playlist_created_successfully = 2131820940;

        public static int playlist_name_already_in_use = 2131820941;

        public static int playlist_title = 2131820942;

        public static int playlists = 2131820943;

        public static int please_wait_setting_wallpaper = 2131820944;

        public static int pop = 2131820945;

        public static int privacy_policy = 2131820946;

        public static int processing_the_song_please_wait = 2131820947;

        public static int project_id = 2131820948;

        public static int radio = 2131820949;

        public static int radio_in_c = 2131820950;

        public static int radio_s_worldwide = 2131820951;

        public static int radio_station_in_city = 2131820952;

        public static int related_songs = 2131820955;

        public static int remove = 2131820956;

        public static int remove_current_song = 2131820957;

        public static int remove_from_saved_List = 2131820958;

        public static int review_on_play_store_help_us_to_grow = 2131820959;

        public static int rm_as_favourite = 2131820960;

        public static int rm_radio_from_fav = 2131820961;

        public static int rock = 2131820962;

        public static int romance = 2131820963;

        public static int sad = 2131820971;

        public static int save_album = 2131820972;

        public static int save_as_playlist = 2131820973;

        public static int save_it_as_a_playlist_desc = 2131820974;

        public static int save_playlist = 2131820554;

        public static int saved_albums = 2131820975;

        public static int scan_qr_at_enjoy_sign_in = 2131820976;

        public static int search = 2131820977;

        public static int search_history = 2131820978;

        public static int search_music_artists_album = 2131820980;

        public static int search_radio = 2131820981;

        public static int search_the_song_you_want_to_play = 2131820982;

        public static int seek_button_timer = 2131820983;

        public static int select_alarm_time = 2131820984;

        public static int select_artists = 2131820985;

        public static int select_from_favourite = 2131820986;

        public static int set = 2131820988;

        public static int set_alarm_to_play_song = 2131820989;

        public static int set_as_ringtone = 2131820990;

        public static int set_as_ringtone_desc = 2131820991;

        public static int set_as_wallpaper = 2131820992;

        public static int set_edited_image_as_home_screen_wallpaper = 2131820993;

        public static int set_edited_image_as_lock_screen_wallpaper = 2131820994;

        public static int set_ringtone = 2131820995;

        public static int set_ringtone_desc = 2131820996;

        public static int set_wallpaper_on_song_playing = 2131820997;

        public static int set_whole_image_as_home_screen_wallpaper = 2131820998;

        public static int set_whole_image_as_lock_screen_wallpaper = 2131820999;

        public static int settings = 2131821000;

        public static int share = 2131821001;

        public static int share_with_your_family_and_friend = 2131821002;

        public static int share_your_feedback = 2131821003;

        public static int share_your_feedback_to_improve = 2131821004;

        public static int show_full_desc = 2131821005;

        public static int show_local_songs = 2131821006;

        public static int show_playing_song_on_lock_screen = 2131821007;

        public static int sign_in_for_song_group_party = 2131821008;

        public static int sign_in_on_zene_web = 2131821009;

        public static int similar_artists = 2131821010;

        public static int skip = 2131821011;

        public static int sleepy = 2131821012;

        public static int snapchat = 2131821013;

        public static int song = 2131821014;

        public static int song_downloading_please_wait_sometimes_it_takes_little_while = 2131821015;

        public static int song_for_you_to_explore = 2131821016;

        public static int song_group_party_desc = 2131821017;

        public static int song_info = 2131821018;

        public static int song_is_already_set_as_alarm = 2131821019;

        public static int song_playback_speed = 2131821020;

        public static int song_quality = 2131821021;

        public static int song_related_photos = 2131821022;

        public static int song_thumbnail = 2131821023;

        public static int songs = 2131821024;

        public static int songs_you_may_like = 2131821025;

        public static int songs_you_may_like_to_listen = 2131821026;

        public static int speak_music_artists_album = 2131821027;

        public static int sponsor = 2131821028;

        public static int stand_by_mode_while_charging = 2131821029;

        public static int stand_by_permission_to_show = 2131821030;

        public static int start = 2131821031;

        public static int start_a_group_party = 2131821032;

        public static int start_listening = 2131821033;

        public static int start_new_party = 2131821034;

        public static int store = 2131821036;

        public static int stressed = 2131821037;

        public static int suggested_image = 2131821038;

        public static int suggested_songs = 2131821039;

        public static int switch_to_lyrics_video = 2131821041;

        public static int switch_to_music = 2131821042;

        public static int switch_to_video = 2131821043;

        public static int tap_to_discover_the_song = 2131821045;

        public static int ten_fifteen_seek_button = 2131821047;

        public static int ten_s_seek_button = 2131821048;

        public static int tiktok = 2131821049;

        public static int today_events = 2131821050;

        public static int top_playlists = 2131821053;

        public static int top_songs = 2131821054;

        public static int top_songs_in_c = 2131821055;

        public static int top_trending_songs_for_this_mood = 2131821056;

        public static int tracks = 2131821057;

        public static int trending_artists_in_country = 2131821058;

        public static int try_again = 2131821059;

        public static int twitter = 2131821060;

        public static int two_zero = 2131821061;

        public static int unable_to_identify_the_music = 2131821062;

        public static int unpin = 2131821063;

        public static int upcoming_events = 2131821064;

        public static int update = 2131821065;

        public static int update_available = 2131821066;

        public static int update_available_message = 2131821067;

        public static int update_profile_picture = 2131821068;

        public static int uploaded_on = 2131821069;

        public static int view_all = 2131821070;

        public static int waiting_for_wifi = 2131821071;

        public static int wallpaper_set_successfully = 2131821072;

        public static int website = 2131821074;

        public static int wifi_mobile_data = 2131821075;

        public static int workout = 2131821076;

        public static int your_favourite_artists = 2131821077;

        public static int youtube = 2131821078;

        public static int zene_ads = 2131821079;

        public static int zene_help_dialog = 2131821080;

        public static int zene_mostly_most_played = 2131821081;

        public static int zene_music_player = 2131821082;

        public static int zene_playlist = 2131821083;

        public static int zene_share = 2131821084;

        public static int zene_web = 2131821085;

        public static int zero_five = 2131821086;

        public static int zero_seven_five = 2131821087;

        public static int zero_two_five = 2131821088;
    }

    public static final class style {
        private style() {}

        public static int DialogStyle = 2131886241;

        public static int Theme_Zene = 2131886390;
    }

    public static final class xml {
        private xml() {}

        public static int data_extraction_rules = 2132017152;

        public static int network_security_config = 2132017156;
    }
}
