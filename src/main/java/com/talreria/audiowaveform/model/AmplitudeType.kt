package com.talreria.audiowaveform.model

/** How the amplitudes that fall on one spike are merged into its height. */
enum class AmplitudeType {
    Avg, Max, Min
}
