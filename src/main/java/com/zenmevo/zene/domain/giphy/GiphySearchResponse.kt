package com.zenmevo.zene.domain.giphy

/**
 * Giphy gifs/search: the gifs found, each known by its id (https://i.giphy.com/<id>.gif).
 */
data class GiphySearchResponse(val data: List<Data?>?) {
    data class Data(val id: String?, val title: String?)
}
