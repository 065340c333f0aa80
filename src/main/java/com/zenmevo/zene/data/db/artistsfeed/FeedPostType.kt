/*
 * Lists the feed post kinds held in ArtistsFeedEntity.feedType.
 */
package com.zenmevo.zene.data.db.artistsfeed

enum class FeedPostType {
    INSTAGRAM,
    INSTAGRAM_STORIES,
    FACEBOOK,
    YOUTUBE,
    SHORTS,
    NEWS
}
