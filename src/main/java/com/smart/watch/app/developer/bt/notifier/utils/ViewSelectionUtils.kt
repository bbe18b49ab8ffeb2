/*
 * Dims a view group with a translucent black layer and clears rounded holes around given views,
 * for any FragmentActivity rather than one fragment. drawFaderAroundTarget removes the overlays of
 * its previous call, paints and punches a root-sized bitmap, then adds it over root and records it
 * in a list shared between calls. clearFaders is public, so callers can also lift the dimming on
 * their own. Dp/pixel conversions follow.
 */
package com.smart.watch.app.developer.bt.notifier.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.smart.watch.app.developer.bt.notifier.R
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.roundToInt

@SuppressLint("StaticFieldLeak")
object ViewSelectionUtils {

    /**
     * Overlays this object has added; kept apart from those ViewFaderUtil adds, so each clears
     * only its own.
     */
    private val addedFaders = ArrayList<View>()

    /**
     * Also callable directly to lift the dimming; removes each recorded overlay from root and
     * empties the list, so a second call does nothing.
     */
    fun clearFaders(root: ViewGroup) {
        for (view in addedFaders) {
            root.removeView(view)
        }
        addedFaders.clear()
    }

    /**
     * Null entries in targets are skipped; the activity supplies the colours, the window manager
     * and the overlay's context.
     */
    fun drawFaderAroundTarget(activity: FragmentActivity, root: ViewGroup, vararg targets: View?) {
        // Bitmap.createBitmap throws IllegalArgumentException when root has not been laid out and
        // has a zero size; the catch below then ends the call with the old overlays removed and no
        // new one added.
        try {
            clearFaders(root)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            //Fill the bitmap with semi-transparent black
            val paint = Paint()
            // R.color.black with alpha 200 of 255 gives a layer about 78% opaque.
            paint.color = activity.resources.getColor(R.color.black)
            paint.alpha = 200
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)

            for (view in targets) {
                if (view == null) continue
                val coords = IntArray(2)
                // Screen coordinates of the view's top-left, used unchanged as positions in root's
                // bitmap.
                view.getLocationOnScreen(coords)
                val (x, y) = coords
                val width = view.width
                val height = view.height
                // 20% of the shorter side: a 50x120 view has min 50, equal to its width, so margin
                // = round(50 * 0.2) = 10.
                val margin = if (min(height, width) == width) {
                    (width.times(0.2f)).roundToInt()
                } else {
                    (height.times(0.2f)).roundToInt()
                }

                //Erase part of faded area
                val p = Paint()
                p.color = activity.resources.getColor(R.color.full_transparent)
                // CLEAR zeroes the pixels under each shape regardless of the paint colour, opening
                // a fully transparent hole.
                p.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                val wm = activity.windowManager
                val display = wm!!.defaultDisplay
                val size = Point()
                display.getSize(size)

                // A 200x60 button at (100, 500) with margin 12 gets a hole 88..312 across and
                // 458..542 down, centred on its top edge; corners are rounded by 70 px from API 21
                // and square before it.
                if (view is Button) {
                    if (Build.VERSION.SDK_INT >= 21)
                        canvas.drawRoundRect(
                            x.minus(margin).toFloat(),
                            (y - height / 2 - margin).toFloat(),
                            x.plus(width).plus(margin).toFloat(),
                            (y + height / 2 + margin).toFloat(),
                            70f,
                            70f,
                            p
                        )
                    else
                        canvas.drawRect(
                            x.minus(margin).toFloat(),
                            (y - height / 2 - margin).toFloat(),
                            x.plus(width).plus(margin).toFloat(),
                            (y + height / 2 + margin).toFloat(),
                            p
                        )
                } else if (view is ImageButton) {
                    // Tested before ImageView because ImageButton is its subclass; the hole
                    // reaches from half a height above the view's top to a full height plus 1.5
                    // margins below.
                    canvas.drawRoundRect(
                        x.minus(margin).toFloat(),
                        (y - height / 2).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        y.plus(height).plus(margin * 1.5f),
                        70f,
                        70f,
                        p
                    )
                } else if (view is ImageView) {
                    // For the 50x120 view above sitting at (50, 480), margin 10 gives a hole
                    // 40..110 across and 350..550 down.
                    if (Build.VERSION.SDK_INT >= 21) canvas.drawRoundRect(
                        x.minus(margin).toFloat(),
                        y.minus(height).minus(margin).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        y.plus(height / 2).plus(margin).toFloat(),
                        70f,
                        70f,
                        p
                    )
                    else canvas.drawRect(
                        x.minus(margin).toFloat(),
                        y.minus(height).minus(margin).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        y.plus(height / 2).plus(margin).toFloat(),
                        p
                    )
                } else if (view is LinearLayout) {
                    // From API 21 the top is y - height/2 + margin/2 and the bottom y + height/2 +
                    // 2 * margin; older devices get the default rectangle.
                    if (Build.VERSION.SDK_INT >= 21) canvas.drawRoundRect(
                        x.minus(margin).toFloat(),
                        (y - height / 2 + margin / 2).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        (y + height / 2 + margin * 2).toFloat(),
                        70f,
                        70f,
                        p
                    )
                    else canvas.drawRect(
                        x.minus(margin).toFloat(),
                        (y - height / 2 - margin).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        (y + height / 2 + margin).toFloat(),
                        p
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= 21) canvas.drawRoundRect(
                        x.minus(margin).toFloat(),
                        (y - height / 2 - margin).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        (y + height / 2 + margin).toFloat(),
                        70f,
                        70f,
                        p
                    )
                    else canvas.drawRect(
                        x.minus(margin).toFloat(),
                        (y - height / 2 - margin).toFloat(),
                        x.plus(width).plus(margin).toFloat(),
                        (y + height / 2 + margin).toFloat(),
                        p
                    )
                }
            }
            // Sized to fill root and added last, so it sits above root's other children until
            // clearFaders removes it.
            val overlay = ImageView(activity)
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            overlay.setImageBitmap(bitmap)
            overlay.layoutParams = lp

            root.addView(overlay)
            addedFaders.add(overlay)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * At 320 dpi the scale is 2, so 8 dp becomes 16 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp.times(context.resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    /**
     * Inverse of convertDpToPixel: 16 px at 320 dpi is 8 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / 160)
    }

}
