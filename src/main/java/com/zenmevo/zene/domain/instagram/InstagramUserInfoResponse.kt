/*
 * Mirrors the nested JSON of the profile answer: each post is reached through
 * data.user.edge_owner_to_timeline_media.edges[].node, and its caption text sits one more
 * edges/node level down, in edge_media_to_caption.
 */
package com.zenmevo.zene.domain.instagram

/**
 * Instagram web_profile_info: the user with the latest posts of the profile grid.
 */
data class InstagramUserInfoResponse(val data: Data?) {
    data class Data(val user: User?)
    data class User(val username: String?, val edge_owner_to_timeline_media: Edges?)
    data class Edges(val edges: List<Edge?>?)
    data class Edge(val node: Node?)
    data class Node(
        val shortcode: String?,
        val display_url: String?,
        val is_video: Boolean?,
        val taken_at_timestamp: Long?,
        val edge_media_to_caption: Captions?,
    )

    /**
     * Captions repeat the edges/node wrapping, so a caption's text is read at edges[i].node.text.
     */
    data class Captions(val edges: List<CaptionEdge?>?)
    data class CaptionEdge(val node: Caption?)
    data class Caption(val text: String?)
}
