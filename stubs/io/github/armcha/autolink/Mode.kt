// Stand-in for AutoLinkTextViewV2 3.0.0 (io.github.armcha.autolink, not served): only the members
// this app calls. The app uses the URL mode alone.
package io.github.armcha.autolink

sealed class Mode(val modeName: String) {
    override fun toString() = modeName
}

object MODE_URL : Mode("Url")
