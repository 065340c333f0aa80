package com.zenmevo.zene.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * The picture hosts: i.ytimg.com (song thumbnails, "/vi/<id>/<size>.jpg") and
 * lh3.googleusercontent.com (artists, albums, other pictures). Each picture is a small square in a
 * colour computed from its path, so one picture always looks the same.
 */
object ImageHost : Host {
    override val names = listOf("i.ytimg.com", "lh3.googleusercontent.com")

    override fun answer(call: Call): Reply {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(call.path.substringBefore("=").hashCode() and 0xffffff)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Reply(200, "image/png", out.toByteArray())
    }
}

fun songThumbnails(id: String) = Json.obj(
    "thumbnails" to listOf(
        Json.obj("url" to "https://i.ytimg.com/vi/$id/default.jpg", "width" to 120, "height" to 90),
        Json.obj("url" to "https://i.ytimg.com/vi/$id/hqdefault.jpg", "width" to 480, "height" to 360),
    )
)

fun pictureThumbnails(id: String) = Json.obj(
    "thumbnails" to listOf(
        Json.obj("url" to "https://lh3.googleusercontent.com/$id=w120-h120", "width" to 120, "height" to 120),
        Json.obj("url" to "https://lh3.googleusercontent.com/$id=w544-h544", "width" to 544, "height" to 544),
    )
)
