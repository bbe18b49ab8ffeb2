package com.smart.watch.app.developer.bt.notifier.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.android.billingclient.api.SkuDetails
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import java.util.Currency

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

object Utils {

    /**
     * Request code of the location prompt; MainActivity asks with the same code.
     */
    private const val LOCATION_PERMISSION_REQUEST_CODE = 123

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Same as gone(view); the JVM name differs because both would compile to gone(View).
     */
    @JvmName("goneExtension")
    fun View.gone() {
        visibility = View.GONE
    }

    @JvmName("visibleExtension")
    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun enable(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }

    /**
     * The view stays shown but dimmed, so it reads as unavailable.
     */
    fun disable(view: View) {
        view.isEnabled = false
        view.alpha = 0.5f
    }

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(fragment: Fragment) {
        val inputMethodManager =
            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
    }

    @ColorInt
    fun getColorFromTheme(context: Context, @ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    fun openURL(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun getNotificationListenerSettingsIntent(): Intent {
        return Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
    }

    fun locationPermissionsGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            LOCATION_PERMISSION_REQUEST_CODE,
        )
    }

    /**
     * New screen slides in from the right; back slides it out to the right again. Options passed
     * to navigate replace the action's own, so its popUpTo is carried over.
     */
    private fun slideNavOptions(actionOptions: NavOptions? = null): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .setPopUpTo(actionOptions?.popUpToId ?: -1, actionOptions?.isPopUpToInclusive() ?: false)
        .build()

    fun navigateWithSlideAnimation(navController: NavController, directions: NavDirections) {
        val action = navController.currentDestination?.getAction(directions.actionId)
        navController.navigate(directions, slideNavOptions(action?.navOptions))
    }

    /**
     * No action leads to the in-app purchase screen, so it is reached by its destination id from
     * wherever the user is.
     */
    fun navToPurchaseInsideFragment(navController: NavController) {
        navController.navigate(R.id.purchaseInsideApplicationFragment, null, slideNavOptions())
    }

    /**
     * App's argument order for Dialogs.isPackageInstalled.
     */
    fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean =
        Dialogs.isPackageInstalled(pm, packageName)

    /**
     * Null when no package of that name is installed.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * The app's label, or the package name itself when no such package is installed.
     */
    fun getAppNameByPackage(context: Context, packageName: String): String {
        val pm = context.packageManager
        return try {
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn at its intrinsic
     * size; a drawable without one (a plain colour) gets a 1x1 bitmap.
     */
    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * One entry per installed app that a user can see: every app not installed as part of the
     * system, plus system apps that have a launcher entry. An app with a stored row gets that
     * row (same id, so callers can update it); any other gets a new, not yet stored entity with
     * default settings, which callers insert when they save it.
     */
    fun merge(
        context: Context,
        stored: List<AppDataEntity>,
        installed: List<ApplicationInfo>
    ): List<AppDataEntity> {
        val pm = context.packageManager
        val storedByPackage = stored.associateBy { it.packageName }
        val usedIds = stored.map { it.id }.toMutableSet()

        return installed.filter { app ->
            (app.flags and ApplicationInfo.FLAG_SYSTEM) == 0 ||
                    pm.getLaunchIntentForPackage(app.packageName) != null
        }.map { app ->
            storedByPackage[app.packageName] ?: AppDataEntity(
                id = newAppId(app.packageName, usedIds),
                applicationName = getAppNameByPackage(context, app.packageName),
                packageName = app.packageName
            )
        }
    }

    /**
     * The id is derived from the package name, so every merge gives a not yet stored app the
     * same id, and lists built at different times never hand one id to two apps. On the rare
     * clash with an id already in use, the next free number is taken.
     */
    private fun newAppId(packageName: String, usedIds: MutableSet<Long>): Long {
        var id = packageName.fold(1125899906842597L) { hash, char -> 31 * hash + char.code }
        while (!usedIds.add(id)) id++
        return id
    }

    /**
     * Amount with the currency's symbol and two decimals, e.g. "$4.99".
     */
    private fun formatPrice(amount: Double, currencyCode: String): String {
        return Currency.getInstance(currencyCode).symbol + String.format("%.2f", amount)
    }

    private fun priceOf(sku: SkuDetails): Double = sku.priceAmountMicros / 1_000_000.0

    fun convertPrice(sku: SkuDetails): String {
        return formatPrice(priceOf(sku), sku.priceCurrencyCode)
    }

    /**
     * The price spread over periods, e.g. a month over 4 weeks or a year over 52.
     */
    fun calculatePeriodPrice(sku: SkuDetails, periods: Int): String {
        return formatPrice(priceOf(sku) / periods, sku.priceCurrencyCode)
    }

    /**
     * The price before a discount of percent %: 50 turns 9.99 into 19.98.
     */
    fun calculateOldPrice(sku: SkuDetails, percent: Int): String {
        return formatPrice(priceOf(sku) * 100 / (100 - percent), sku.priceCurrencyCode)
    }
}
