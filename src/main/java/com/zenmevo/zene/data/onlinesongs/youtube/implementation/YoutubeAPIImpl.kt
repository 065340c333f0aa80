/*
 * Fetches YouTube Music and YouTube data by building a JSON request body with the YoutubeAPI
 * helpers, posting it through an injected service with a key from remote config and the stored IP
 * details, and walking the nested renderer tree of each response into MusicData and related domain
 * objects. Every public method of the class wraps its work in a cold Flow moved to Dispatchers.IO,
 * so no request is made until the flow is collected. searchArtistsFans runs one parallel job per
 * artist name: each job first resolves the artist from a search, then fetches that artist's songs,
 * and merges the result into a shared list under a lock. Several methods hand their work to
 * top-level functions, passing this instance so those functions can use its public service
 * properties.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapInterface
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeAPIService
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicAPIService
import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.ArtistsFanData
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.PlaylistItemsData
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.domain.SongsSuggestionsData
import com.zenmevo.zene.domain.SongsSuggestionsMusic
import com.zenmevo.zene.domain.remoteconfig.RemoteConfigApiKeyResponse
import com.zenmevo.zene.domain.yt.MerchandiseItems
import com.zenmevo.zene.domain.yt.Runs
import com.zenmevo.zene.utils.Utils.printStack
import java.util.Collections
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Starts one IO job per artist name and waits for all of them; the returned value is only the list
 * of Unit results, and the real output lands in musicList. Because each job catches its own
 * exceptions, a name that fails does not cancel the others.
 */
internal suspend fun CoroutineScope.searchArtistsFans(
    impl: YoutubeAPIImpl,
    artistslist: List<String>,
    ip: IpJsonResponse,
    key: String,
    musicList: MutableList<ArtistsFanData>,
) = artistslist.map {
    async(Dispatchers.IO) {
        // Blank names such as "  " are skipped without sending any request.
        if (it.trim().isEmpty()) return@async
        try {
            val req = YoutubeAPI.ytMusicArtistsSearchJsonBody(ip, it)
            val res = impl.youtubeMusicAPI.youtubeSearchResponse(req, key)

            // Holds the resolved artist name paired with its thumbnail URL, and stays at nulls
            // when no artists shelf is found.
            var artistsInfo: Pair<String?, String?> = Pair(null, null)
            res.contents
                ?.tabbedSearchResultsRenderer
                ?.tabs?.first()
                ?.tabRenderer
                ?.content
                ?.sectionListRenderer
                ?.contents?.forEachIndexed { index, content ->
                    // only the first shelf is looked at for an artists result
                    when (index) {
                        0 -> {
                            content?.musicShelfRenderer?.let {
                                // The title check ignores case, so "Artists" matches; an empty
                                // runs list makes first() throw, and the catch below turns that
                                // into a skipped name.
                                if (it.title?.runs?.first()?.text?.
                                    lowercase() == "artists") {
                                    // The image comes from the first row of the shelf, while the
                                    // name comes from the shelf's artistsNoCheck.
                                    val img = it.contents?.first()?.musicResponsiveListItemRenderer
                                        ?.thumbnail?.musicThumbnailRenderer?.
                                        thumbnail?.thumbnailURL()
                                    it.artistsNoCheck?.let { name -> artistsInfo = name to img }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            // With no artist name the job ends and adds nothing.
            val artists = artistsInfo.first ?: return@async

            val list = mutableListOf<MusicData>()
            // The second request searches with the name resolved from the shelf, not with the
            // caller's input string.
            val moreMusicList = YoutubeAPI.ytMusicSearchAllSongsJsonBody(ip, artists)
            val moreMusicRes = impl.youtubeMusicAPI.youtubeSearchAllSongsResponse(moreMusicList, key)

            moreMusicRes.contents
                ?.tabbedSearchResultsRenderer
                ?.tabs?.first()
                ?.tabRenderer
                ?.content
                ?.sectionListRenderer
                ?.contents?.forEach {
                    it?.musicShelfRenderer?.contents?.forEach { musics ->
                        val thumbnail = musics?.musicResponsiveListItemRenderer?.
                            thumbnail?.musicThumbnailRenderer?.
                            thumbnail?.thumbnailURL()
                        // names() yields a pair whose first part is used as the title and whose
                        // second part is used as the song id; unlike the class methods, rows with
                        // a null id are kept here.
                        val names = musics?.musicResponsiveListItemRenderer?.names()
                        list.add(
                            MusicData(
                                thumbnail ?: "",
                                names?.first,
                                musics?.artists,
                                names?.second,
                                MusicType.MUSIC
                            )
                        )
                    }
                }
            // The check and the add sit under the same lock, so when "Adele" and "adele" both
            // resolve, only the job that gets the lock first adds an entry.
            synchronized(musicList) {
                if (musicList.any { it.artistsName.lowercase() == artists.lowercase() }) {
                    return@async
                }
                musicList += ArtistsFanData(
                    artistsName = artists,
                    artistsImg = artistsInfo.second ?: "",
                    list = list,
                )
            }
        } catch (e: Exception) {
            // Errors are only printed, so a failing name simply leaves no entry behind.
            e.printStack()
        }
    }
}.awaitAll()

/**
 * The YouTube Music client. Its properties are read by the top-level pieces of this package, which
 * hold the bodies of most of its members.
 */
class YoutubeAPIImpl @Inject constructor(
    val youtubeMusicAPI: YoutubeMusicAPIService,
    val youtubeAPI: YoutubeAPIService,
    val remoteConfig: RemoteConfigInterface,
    val ytJsonScrap: YoutubeScrapInterface,
) : YoutubeAPIImplInterface {

    // The call suspends until the stored IP flow gives its first value, and falls back to an empty
    // IpJsonResponse when that value is null.
    private suspend fun ip() = DataStorageManager.userIpDetails.first() ?: IpJsonResponse()
    // If the keys are missing, requests are sent with an empty music key.
    private suspend fun musicKey() = remoteConfig.allApiKeys()?.music.orEmpty()

    override suspend fun songDetail(id: String): Flow<MusicData> = flow {
        val details = youtubeMusicAPI.youtubePlayerResponse(
            YoutubeAPI.ytMusicPlayerJsonBody(ip(), id), musicKey()
        ).videoDetails
        // A response without a videoId makes the flow complete without emitting anything.
        if (details?.videoId != null) emit(
            MusicData(
                details.thumbnail?.thumbnailURL() ?: "", details.title, details.author,
                details.videoId, MusicType.MUSIC
            )
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun musicInfoSearch(q: String): Flow<MusicData?> = flow {
        emit(musicInfoSearch(q, ip(), musicKey()))
    }.flowOn(Dispatchers.IO)

    // Takes the IP and key as arguments so a caller that already has them can skip the datastore
    // and remote-config reads.
    suspend fun musicInfoSearch(q: String, ip: IpJsonResponse, key: String): MusicData? =
        musicInfoSearchTask(q, this, ip, key)

    override suspend fun searchData(q: String): Flow<SearchData> = flow {
        val res = youtubeMusicAPI.youtubeSearchResponse(
            YoutubeAPI.ytMusicMainSearchJsonBody(ip(), q), musicKey()
        )
        // firstOrNull is used here, so a response with no tabs gives an empty list of shelves
        // instead of throwing.
        val shelves = res.contents?.tabbedSearchResultsRenderer?.tabs?.firstOrNull()?.tabRenderer
            ?.content?.sectionListRenderer?.contents?.mapNotNull { it?.musicShelfRenderer }.orEmpty()
        // Each shelf is read by its title: songs carry a video id, albums and artists a browse id.
        fun shelf(title: String, type: MusicType) = shelves
            .filter { it.title?.runs?.firstOrNull()?.text?.lowercase() == title }
            .flatMap { it.contents.orEmpty() }
            .mapNotNull { item ->
                val row = item?.musicResponsiveListItemRenderer ?: return@mapNotNull null
                // Rows with no id are dropped, so a song row without a video id never reaches the
                // result.
                val id = if (type == MusicType.MUSIC) row.names().second
                else row.navigationEndpoint?.browseEndpoint?.browseId
                MusicData(
                    row.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL() ?: "",
                    row.names().first, item.artists, id ?: return@mapNotNull null, type
                )
            }
        // The same shelves are filtered three times, once for each title; a title missing from the
        // response yields an empty list.
        emit(
            SearchData(
                shelf("songs", MusicType.MUSIC), shelf("albums", MusicType.ALBUMS),
                shelf("artists", MusicType.ARTISTS)
            )
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun searchSuggestions(text: String): Flow<List<String>> = flow {
        emitSearchSuggestions(this@YoutubeAPIImpl, text)
    }.flowOn(Dispatchers.IO)

    override suspend fun allSongsSearch(artist: String): Flow<ArrayList<MusicData>> = flow {
        val res = youtubeMusicAPI.youtubeSearchAllSongsResponse(
            YoutubeAPI.ytMusicSearchAllSongsJsonBody(ip(), artist), musicKey()
        )
        val list = ArrayList<MusicData>()
        res.contents?.tabbedSearchResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content
            ?.sectionListRenderer?.contents?.forEach { section ->
                section?.musicShelfRenderer?.contents?.forEach { item ->
                    val row = item?.musicResponsiveListItemRenderer
                    // Rows without a renderer are skipped, and the songId check then drops rows
                    // that have a title but no id.
                    val (name, songId) = row?.names() ?: return@forEach
                    if (songId != null) list.add(
                        MusicData(
                            row.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL() ?: "",
                            name, item.artists, songId, MusicType.MUSIC
                        )
                    )
                }
            }
        emit(list)
    }.flowOn(Dispatchers.IO)

    override suspend fun artistsAlbumsTopFive(names: List<String>): Flow<List<MusicData>> = flow {
        // The flow's collector is passed on, so whatever that call emits is what this flow yields.
        artistsAlbumsTopFive(names, this)
    }.flowOn(Dispatchers.IO)

    override suspend fun artistsFans(artists: List<String>): Flow<List<ArtistsFanData>> = flow {
        artistsFansItemSearch(artists, this@YoutubeAPIImpl)
    }.flowOn(Dispatchers.IO)

    override suspend fun moodPlaylists(query: String): Flow<List<MusicData>> = flow {
        emitMoodPlaylists(this@YoutubeAPIImpl, query)
    }.flowOn(Dispatchers.IO)

    override suspend fun songsSuggestions(songIds: List<String>): Flow<SongsSuggestionsData> =
        songsSuggestionsForUsers(songIds).flowOn(Dispatchers.IO)

    override suspend fun songsYouMayLike(songIds: List<String>): Flow<List<MusicData>> =
        topFourSongsSuggestionOnHistory(songIds).flowOn(Dispatchers.IO)

    override suspend fun songsFromArtists(artists: List<String>): Flow<List<MusicData>> =
        songFromArtistsTopFive(artists).flowOn(Dispatchers.IO)

    override suspend fun relatedSongs(songId: String): Flow<SongsSuggestionsMusic> = flow {
        val next = mutableListOf<MusicData>()
        val related = mutableListOf<MusicData>()
        // The third list is created just for this call and discarded, so only the next and related
        // lists reach the result.
        songSuggestion(songId, this@YoutubeAPIImpl, ip(), musicKey(), next, related, mutableListOf())
        emit(SongsSuggestionsMusic(next, related))
    }.flowOn(Dispatchers.IO)

    override suspend fun newReleases(): Flow<List<MusicData>> = flow {
        val key = remoteConfig.allApiKeys()
        // The playlists are read in parallel, so the list is shared under a lock.
        val music = Collections.synchronizedList(mutableListOf<MusicData>())
        // coroutineScope returns only after every job started inside it has finished, so the emit
        // below sees all the playlists.
        coroutineScope {
            // The whole key response is passed, not only the music key, together with the playlist
            // ids it lists; a null response gives no playlists and an empty emission.
            newReleaseMusicJobs(key?.releasePlaylists.orEmpty(), this@YoutubeAPIImpl, ip(), key, music)
        }
        // toList copies the synchronized list, so the emitted value is a plain snapshot.
        emit(music.toList())
    }.flowOn(Dispatchers.IO)

    override suspend fun playlistAlbum(id: String): Flow<PlaylistItemsData> = flow {
        val page = youtubeMusicAPI.youtubeBrowseResponse(YoutubeAPI.ytMusicBrowseJsonBody(ip(), id), musicKey())
            .contents?.twoColumnBrowseResultsRenderer
        val header = page?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer?.contents
            ?.firstNotNullOfOrNull { it?.musicResponsiveHeaderRenderer }
        val thumbnail = header?.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL()
        // Songs come from the secondary contents, and a song without its own thumbnail falls back
        // to the header thumbnail.
        val songs = page?.secondaryContents?.sectionListRenderer?.contents
            ?.flatMap { it?.musicShelfRenderer?.contents.orEmpty() }.orEmpty().mapNotNull { item ->
                val row = item?.musicResponsiveListItemRenderer ?: return@mapNotNull null
                val (name, songId) = row.names()
                MusicData(
                    row.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL() ?: thumbnail, name,
                    item.artists, songId ?: return@mapNotNull null, MusicType.MUSIC
                )
            }
        // Joins the text of all runs, so the runs "Best" and " of" become "Best of"; a null Runs
        // gives null.
        fun Runs?.text() = this?.runs?.mapNotNull { it?.text }?.joinToString("")
        emit(
            PlaylistItemsData(
                header?.title.text(), header?.straplineTextOne.text(),
                header?.description?.musicDescriptionShelfRenderer?.description.text(), thumbnail, songs
            )
        )
    }.flowOn(Dispatchers.IO)

    // Exposes the top-level job function through the instance, with this client as the first
    // argument.
    suspend fun newReleaseJob(
        playlist: String, ip: IpJsonResponse, key: RemoteConfigApiKeyResponse?,
        music: MutableList<MusicData>
    ) = newReleaseMusicJob(this, playlist, ip, key, music)

    override suspend fun videoSearch(q: String): Flow<String?> = flow {
        // This request goes to the plain YouTube service and uses the yt key, not the music key.
        val res = youtubeAPI.youtubeSearchResponse(
            YoutubeAPI.ytArtistsPlaylistJsonBody(ip(), q), remoteConfig.allApiKeys()?.yt.orEmpty()
        )
        // Emits the first video id in the first item section, or null when there is none.
        emit(
            res?.contents?.twoColumnSearchResultsRenderer?.primaryContents?.sectionListRenderer
                ?.contents?.firstOrNull()?.itemSectionRenderer?.contents
                ?.firstNotNullOfOrNull { it?.videoRenderer?.videoId }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun merchandise(videoId: String): Flow<List<MerchandiseItems>> = flow {
        val res = youtubeAPI.youtubeNextResponse(
            YoutubeAPI.ytNextJsonBody(ip(), videoId), remoteConfig.allApiKeys()?.yt.orEmpty()
        )
        // A null response or a null merchandise result both become an empty list.
        emit(res?.merchandise().orEmpty())
    }.flowOn(Dispatchers.IO)
}
