package com.zenmevo.zene.presenter.ui.ringtone.view

/** Which thumb of the ringtone's range slider is being dragged, if any. */
enum class RangeSliderThumbInfo {
    NONE, START, END
}
