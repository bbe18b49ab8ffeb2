// Stand-in for AutoLinkTextViewV2 3.0.0 (io.github.armcha.autolink, not served): only the members
// this app calls. A data class as in 3.0.0, so component3() is originalText.
package io.github.armcha.autolink

/**
 * One link found in the text. startPoint and endPoint bound transformedText, the label shown; the
 * clicked URL is originalText.
 */
data class AutoLinkItem(
    val startPoint: Int,
    val endPoint: Int,
    val originalText: String,
    val transformedText: String,
    val mode: Mode
)
