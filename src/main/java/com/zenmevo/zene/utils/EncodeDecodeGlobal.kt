package com.zenmevo.zene.utils

/**
 * Stand-in. The app hides the ids in its song and radio links with a scheme that is not in this
 * code; it is neither reconstructed nor guessed here. The links this build shares carry the plain
 * id (utils.Utils.AppUrl), so an id read from a link is handed on unchanged.
 */
object EncodeDecodeGlobal {
    fun simpleDecode(id: String): String = id
}
