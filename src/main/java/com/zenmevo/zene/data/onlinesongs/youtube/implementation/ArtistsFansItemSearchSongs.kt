package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.IpJsonResponse
import kotlinx.coroutines.CoroutineScope

/** Fills [list] with one entry per artist found (searchArtistsFans); an unknown place searches worldwide. */
internal suspend fun CoroutineScope.artistsFansItemSearchSongs(
    artists: List<String>,
    impl: YoutubeAPIImpl,
    ip: IpJsonResponse?,
    key: String,
    list: MutableList<ArtistsFanData>,
) = searchArtistsFans(impl, artists, ip ?: IpJsonResponse(), key, list)
