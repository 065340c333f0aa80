package com.zenmevo.zene.server

/**
 * Every host the replacement server answers for; a new host is one file and one line here.
 */
val HOSTS: List<Host> = listOf(
    YoutubeMusicHost,
    YoutubeHost,
    ImageHost,
    ConfigHost,
    IpHost,
    SaveFromHost,
    UploadHost,
    RadioHost,
    LastFmHost,
    SpotifyHost,
    AppleMusicHost,
    GiphyHost,
    GoogleNewsHost,
    PinterestHost,
    SoundCloudHost,
    InstagramHost,
    BingHost,
    SongKickHost,
    LrcLibHost,
    GeniusHost,
    KworbHost,
    BillboardHost,
    FacebookHost,
    PartyHost,
)
