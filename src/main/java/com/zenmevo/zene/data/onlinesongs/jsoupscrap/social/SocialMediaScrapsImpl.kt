/*
 * Gathers a pinned artist's feed from three sources in turn: Instagram posts of the first
 * Instagram profile among Bing's social links, the first five YouTube search results, and Bing
 * News cards. Each source runs inside tryOrEmpty, so a failing source only leaves its own posts
 * out. The combined list replaces the artist's stored feed through the Room layer, but only when
 * the list is not empty.
 */
package com.zenmevo.zene.data.onlinesongs.jsoupscrap.social

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.instagram.InstagramInfoService
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class SocialMediaScrapsImpl @Inject constructor(
    private val roomImpl: RoomDBInterface,
    private val instagram: InstagramInfoService,
    private val bingScraps: BingScrapsInterface,
    private val youtubeScraps: YoutubeScrapsImpl,
    private val youtubeAPI: YoutubeAPIImplInterface,
    private val remoteConfig: RemoteConfigInterface,
) : SocialMediaScrapsImplInterface {

    /**
     * Replaces the artist's feed with fresh posts: Instagram posts of the account Bing names for
     * the artist, the artist's YouTube videos and Bing News articles. A source that fails adds
     * nothing. Returns the posts saved.
     */
    override suspend fun getAllArtistsData(artist: PinnedArtistsEntity): Any {
        val feed = ArrayList<ArtistsFeedEntity>()
        // tryOrEmpty wraps the whole first() call, so a Bing failure leaves accounts empty and
        // skips the Instagram step, while YouTube and news still run.
        val accounts = tryOrEmpty { bingScraps.socialAccounts(artist.name).first() }

        // firstNotNullOfOrNull takes the first link that parses as an Instagram profile, and only
        // that one account is fetched.
        accounts.firstNotNullOfOrNull { instagramUser(it) }?.let { user ->
            feed.addAll(tryOrEmpty { instagramPosts(artist.name, user) })
        }
        feed.addAll(tryOrEmpty { youtubeVideos(artist.name) })
        feed.addAll(tryOrEmpty { bingScraps.artistsNews(artist.name).first() })

        // An empty feed, as when every source fails, leaves the stored posts untouched instead of
        // wiping them.
        if (feed.isNotEmpty()) {
            // collect() runs each returned flow to its end, so the removal finishes before the
            // first insert.
            roomImpl.removeArtistsFeed(artist.name).collect()
            feed.forEach { roomImpl.insert(it).collect() }
        }
        return feed
    }

    private suspend fun <T> tryOrEmpty(block: suspend () -> List<T>): List<T> = try {
        block()
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * The user name of an Instagram profile address ("https://www.instagram.com/<user>/").
     */
    private fun instagramUser(url: String): String? = try {
        val uri = URI(url)
        if (uri.host?.endsWith("instagram.com") == true)
            uri.path.trim('/').substringBefore("/").ifEmpty { null }
        else null
    } catch (e: Exception) {
        null
    }

    private suspend fun instagramPosts(name: String, user: String): List<ArtistsFeedEntity> {
        val edges = instagram.userInfo(user).data?.user?.edge_owner_to_timeline_media?.edges
        // Posts without a node are dropped. taken_at_timestamp is in seconds and is multiplied by
        // 1000 for the millisecond timeAdded, and the caption is the text of the first caption
        // edge.
        return edges.orEmpty().mapNotNull { it?.node }.map {
            ArtistsFeedEntity(
                artistsName = name,
                username = user,
                timeAdded = it.taken_at_timestamp?.times(1000),
                feedType = FeedPostType.INSTAGRAM,
                media = it.display_url,
                isVideo = it.is_video,
                title = null,
                desc = it.edge_media_to_caption?.edges?.firstOrNull()?.node?.text,
                postId = it.shortcode,
            )
        }
    }

    /**
     * Only the first VIDEOS (five) search results are kept, and each one is stamped with the time
     * of this fetch.
     */
    private suspend fun youtubeVideos(name: String): List<ArtistsFeedEntity> =
        youtubeAPI.allSongsSearch(name).first().take(VIDEOS).map {
            ArtistsFeedEntity(
                artistsName = name,
                username = it.artists,
                timeAdded = System.currentTimeMillis(),
                feedType = FeedPostType.YOUTUBE,
                media = it.thumbnail,
                isVideo = true,
                title = it.name,
                desc = null,
                postId = it.songId,
            )
        }

    companion object {
        const val VIDEOS = 5
    }
}
