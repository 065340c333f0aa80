package com.talreria.audiowaveform

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Drops evenly spaced elements, then merges chunks with [transform]
 * until the list has exactly [size] elements.
 */
internal fun <T> Iterable<T>.chunkToSize(
    size: Int,
    transform: (List<T>) -> T,
): List<T> {
    // Example: 10 items to size 3 gives chunkSize 3 and remainder 1, so assign is 10 and only the
    // first item is dropped, leaving 9 items for three chunks. Needs size between 1 and count().
    val chunkSize = count() / size
    val remainder = count() % size
    val assign = ceil(count() safeDiv remainder).roundToInt()
    var i = 0
    val list = filter { if (assign == 0 || ((i++) % assign) != 0) true else false }
    return list.chunked(chunkSize, transform).let {
        // Chunking can miss the exact size, so it repeats on the shorter list until the sizes
        // match.
        if (size != it.size) it.chunkToSize(size, transform) else it
    }
}

internal fun Iterable<Float>.normalize(min: Float, max: Float): List<Float> =
    map {
        // Scales into [min, max]; when all values are equal the division gives 0, so every value
        // becomes min.
        min +
                (max - min) *
                ((it - this@normalize.min()) safeDiv (this@normalize.max() - this@normalize.min()))
    }

/**
 * Repeats every element so the list reaches at least [size] elements,
 * then reduces it to [size] with [chunkToSize].
 */
internal fun <T> Iterable<T>.fillToSize(
    size: Int,
    transform: (List<T>) -> T,
): List<T> {
    // Example: 4 items to size 10 repeats each item ceil(2.5) = 3 times, giving 12 items before
    // chunkToSize.
    val filledSize = ceil(size safeDiv count()).roundToInt()
    return map { t -> List(filledSize) { t } }
        .flatten()
        .chunkToSize(size, transform)
}

private infix fun Int.safeDiv(other: Int): Float =
    if (other == 0) 0F else this / other.toFloat()

private infix fun Float.safeDiv(other: Float): Float =
    if (other == 0F) 0F else this / other
