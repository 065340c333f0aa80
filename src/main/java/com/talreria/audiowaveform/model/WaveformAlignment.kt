package com.talreria.audiowaveform.model

/** Where the spikes stand in the waveform's height. */
enum class WaveformAlignment {
    Top, Center, Bottom
}
