package com.zenmevo.zene.domain.pinterest

/**
 * Pinterest's BaseSearchResource: the pins found, each with its original-size image.
 */
data class PinterestSearchResponse(val resource_response: ResourceResponse?) {
    data class ResourceResponse(val data: Data?)
    data class Data(val results: List<Pin?>?)
    data class Pin(val id: String?, val images: Images?)
    data class Images(val orig: Image?)
    data class Image(val url: String?, val width: Int?, val height: Int?)
}
