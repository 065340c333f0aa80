package com.zenmevo.zene.domain.subtitles

/**
 * Genius song search: response.sections[].hits[].result, each song with its lyrics page url.
 */
data class GeniusSearchResponse(val response: Response?) {
    data class Response(val sections: List<Section?>?)
    data class Section(val hits: List<Hit?>?)
    data class Hit(val type: String?, val result: Result?)
    data class Result(val url: String?, val title: String?)
}
