// Stand-in for AutoLinkTextViewV2 3.0.0 (io.github.armcha.autolink, not served): only the members
// this app calls. URLs are found with android.util.Patterns.WEB_URL.
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView

class AutoLinkTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    /**
     * Null until addAutoLinkMode: TextView's constructor calls setText before this class's fields
     * are initialised, so setText must not rely on them.
     */
    private var modes: MutableSet<Mode>? = null
    private val spanMap = HashMap<Mode, MutableList<CharacterStyle>>()
    private var urlProcessor: ((String) -> String)? = null
    private var onAutoLinkClick: ((AutoLinkItem) -> Unit)? = null

    /** Read each time a link is drawn, so it may be set before or after the text. */
    var urlModeColor: Int = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        val set = this.modes ?: LinkedHashSet<Mode>().also { this.modes = it }
        set.addAll(modes)
    }

    /** The processor maps each found URL to the label shown in its place. */
    fun attachUrlProcessor(processor: (String) -> String) {
        urlProcessor = processor
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        spanMap.getOrPut(mode) { ArrayList() }.addAll(spans)
    }

    /** The handler is looked up at click time, so it may be set after the text. */
    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onAutoLinkClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty() || modes.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        super.setText(makeSpannable(text), BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun makeSpannable(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val items = ArrayList<AutoLinkItem>()
        val matcher = Patterns.WEB_URL.matcher(text)
        var last = 0
        while (matcher.find()) {
            builder.append(text, last, matcher.start())
            val original = matcher.group()
            val shown = urlProcessor?.invoke(original) ?: original
            val start = builder.length
            builder.append(shown)
            items.add(AutoLinkItem(start, builder.length, original, shown, MODE_URL))
            last = matcher.end()
        }
        builder.append(text, last, text.length)

        for (item in items) {
            builder.setSpan(LinkSpan(item), item.startPoint, item.endPoint,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // One span object can mark only one range, so each range gets its own wrapper.
            spanMap[item.mode]?.forEach {
                builder.setSpan(CharacterStyle.wrap(it), item.startPoint, item.endPoint,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    private inner class LinkSpan(private val item: AutoLinkItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            onAutoLinkClick?.invoke(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            // No underline of its own: the spans added through addSpan decide the look.
            ds.color = urlModeColor
            ds.isUnderlineText = false
        }
    }
}
