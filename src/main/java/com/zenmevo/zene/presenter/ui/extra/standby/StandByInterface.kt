/*
 * Declares the two actions a standby screen host must provide: closing it and setting screen
 * brightness.
 */
package com.zenmevo.zene.presenter.ui.extra.standby

interface StandByInterface {

    fun close()
    fun screenBrightness(brightness: Float)
}
