/*
 * Converts a sound-mode flag between Boolean and Int, with true as 1 and false as 0.
 */
package com.smart.watch.app.developer.bt.notifier.utils.seald_classes

object SoundMode {
    fun getSoundMode(soundMode: Boolean): Int {
        return when (soundMode) {
            true -> 1
            false -> 0
        }
    }

    /**
     * Any value other than 1, such as 2 or -1, yields false.
     */
    fun getSoundMode(soundMode: Int): Boolean {
        return when (soundMode) {
            0 -> false
            1 -> true
            else -> false
        }
    }
}
