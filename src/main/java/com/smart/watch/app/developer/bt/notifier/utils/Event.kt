package com.smart.watch.app.developer.bt.notifier.utils

/**
 * Wraps a value published through LiveData so that it is acted on once: the first
 * getContentIfNotHandled call returns it, later ones return null. peekContent always returns it.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
