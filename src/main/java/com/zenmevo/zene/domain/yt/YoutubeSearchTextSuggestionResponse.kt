package com.zenmevo.zene.domain.yt

/**
 * YouTube Music search-box suggestions: a typed query the user may mean is a row with the
 * "SEARCH" icon.
 */
data class YoutubeSearchTextSuggestionResponse(val contents: List<Content?>? = null) {
    data class Content(val searchSuggestionsSectionRenderer: SearchSuggestionsSectionRenderer? = null)
    data class SearchSuggestionsSectionRenderer(val contents: List<SectionContent?>? = null)
    data class SectionContent(val searchSuggestionRenderer: SearchSuggestionRenderer? = null)
    data class SearchSuggestionRenderer(
        val suggestion: Runs? = null,
        val icon: Icon? = null,
        val navigationEndpoint: NavigationEndpoint? = null
    )

    data class Icon(val iconType: String? = null)
}
