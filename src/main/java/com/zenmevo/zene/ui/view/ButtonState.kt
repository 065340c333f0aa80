/*
 * Holds whether a button is currently Pressed or Idle.
 */
package com.zenmevo.zene.ui.view

enum class ButtonState {
    Pressed,
    Idle
}
