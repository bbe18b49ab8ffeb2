package com.smart.watch.app.developer.bt.notifier.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * With resolveRefs true, an attribute that points at a color resource yields the color value
 * itself, not the reference.
 */
@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

@DrawableRes
fun Context.getResourceFromAttr(@AttrRes attr: Int): Int {
    val t = TypedValue()
    theme.resolveAttribute(attr, t, true)
    // Zero when the attribute holds a literal value rather than a resource reference.
    return t.resourceId
}
