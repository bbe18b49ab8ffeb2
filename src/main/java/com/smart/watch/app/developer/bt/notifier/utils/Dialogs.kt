/*
 * Builds the app's custom dialogs, plus helpers that check for an installed package and open a
 * store page. Each dialog builder inflates a view-binding layout into a new Dialog with no title
 * bar and a transparent window background, wires its buttons and returns it without showing it, so
 * the caller decides when to call show(). The do-not-disturb dialog reads and writes the same
 * preference keys that hold the quiet period. The tutorial dialog ties a repeating Handler task to
 * its show and dismiss events. The theme switcher either offers the pro dialog or stores a new
 * theme and restarts the activity.
 */
package com.smart.watch.app.developer.bt.notifier.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.DialogDisconnectingBinding
import com.smart.watch.app.developer.bt.notifier.databinding.DialogGetProBinding
import com.smart.watch.app.developer.bt.notifier.databinding.DialogMuteTimerBinding
import com.smart.watch.app.developer.bt.notifier.databinding.DialogNotificationTutorialBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity

object Dialogs {

    /**
     * The dialog opens with the stored on/off state highlighted and the four pickers set to the
     * stored start and end times.
     */
    fun timerDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        sharedPreferences: SharedPreferences
    ): Dialog {
        val binding = DialogMuteTimerBinding.inflate(layoutInflater)
        val dialog = Dialog(context)
        dialog.apply {
            // A window feature must be requested before content is added, so this stays ahead of
            // setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MATCH_PARENT width makes the dialog span the screen, and WRAP_CONTENT keeps its
            // height to the layout.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setContentView(binding.root)
        }

        // Only one of the two rows gets the highlighted background; the other keeps its layout
        // default.
        if (sharedPreferences.getBool("DONT_DISTURBED", false)) {
            binding.llOn.setBackgroundResource(R.drawable.btn_time_picker)
        } else {
            binding.llOff.setBackgroundResource(R.drawable.btn_time_picker)
        }

        with(binding.npHoursFrom) {
            minValue = 0
            maxValue = 23
            // This runs after min and max are set, because the labels are built from that range;
            // hours 0..23 give 24 labels from "00" to "23".
            setNumberPickerMinuteFormat(this)
            value = sharedPreferences.getInt("DONT_DISTURBED_FROM_HOUR")
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change by scrolling rather than by typing.
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }

        with(binding.npMinutesFrom) {
            minValue = 0
            maxValue = 59
            setNumberPickerMinuteFormat(this)
            value = sharedPreferences.getInt("DONT_DISTURBED_FROM_MIN")
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }
        with(binding.npHoursTill) {
            minValue = 0
            maxValue = 23
            setNumberPickerMinuteFormat(this)
            value = sharedPreferences.getInt("DONT_DISTURBED_TILL_HOUR")
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }
        with(binding.npMinutesTill) {
            minValue = 0
            maxValue = 59
            setNumberPickerMinuteFormat(this)
            value = sharedPreferences.getInt("DONT_DISTURBED_TILL_MIN")
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }
        // dismiss() fires the dismiss listener, so tapping On or Off also saves the current picker
        // times; the close button saves the times without changing the flag.
        binding.llOn.setOnClickListener { sharedPreferences.putValue("DONT_DISTURBED", true);dialog.dismiss() }
        binding.llOff.setOnClickListener { sharedPreferences.putValue("DONT_DISTURBED", false);dialog.dismiss() }
        binding.ivClose.setOnClickListener { dialog.dismiss() }

        // The chosen time range is saved whenever the dialog closes
        dialog.setOnDismissListener {
            // The raw picker integers are stored, not the zero-padded labels.
            sharedPreferences.putValue("DONT_DISTURBED_FROM_HOUR", binding.npHoursFrom.value)
            sharedPreferences.putValue("DONT_DISTURBED_FROM_MIN", binding.npMinutesFrom.value)
            sharedPreferences.putValue("DONT_DISTURBED_TILL_HOUR", binding.npHoursTill.value)
            sharedPreferences.putValue("DONT_DISTURBED_TILL_MIN", binding.npMinutesTill.value)
        }

        return dialog
    }

    /**
     * Gives each value from minValue to maxValue a two-digit label, for example 7 becomes "07" and
     * 15 stays "15". displayedValues needs exactly maxValue - minValue + 1 entries, which the loop
     * produces.
     */
    private fun setNumberPickerMinuteFormat(numberPicker: NumberPicker) {
        val list: MutableList<String> = mutableListOf()
        for (i in numberPicker.minValue..numberPicker.maxValue) {
            if (i <= 9) {
                list.add("0${i}")
            } else {
                list.add(i.toString())
            }
        }
        numberPicker.displayedValues = list.toTypedArray()
    }

    /**
     * The activity supplies the inflater and the navigation controller, and the context hosts the
     * dialog.
     */
    fun getProDialog(activity: Activity, context: Context): Dialog {
        val binding = DialogGetProBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(context)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setContentView(binding.root)
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvBecomePro.setOnClickListener {
            // Activity.findNavController throws IllegalStateException if the view
            // container_fragments has no NavController.
            Utils.navToPurchaseInsideFragment(activity.findNavController(R.id.container_fragments))
            dialog.dismiss()
        }
        return dialog
    }

    fun showTutorialDialog(
        fragment: Fragment,
        layoutInflater: LayoutInflater,
        context: Context
    ): Dialog {
        val binding = DialogNotificationTutorialBinding.inflate(layoutInflater)
        val dialog = Dialog(context)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // No setLayout call here, so the window keeps the default dialog width.
            setContentView(binding.root)
        }
        val list = listOf(
            R.drawable.img_notification_tutorial_1,
            R.drawable.img_notification_tutorial_2,
            R.drawable.img_notification_tutorial_3
        )
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread with a looper, normally the main thread.
        val handler = Handler()
        // Cycles through the tutorial images every 650 ms while the dialog shows
        val cycle = object : Runnable {
            // Steps through 0, 1, 2 and then wraps back to 0.
            var i = 0
            override fun run() {
                // The first image appears 650 ms after the dialog shows, because the first post is
                // delayed; until then the layout's own background is visible.
                binding.llTutorial.setBackgroundResource(list[i])
                i++
                if (i > list.size - 1) {
                    i = 0
                }
                handler.postDelayed(this, 650)
            }
        }
        // Starting the loop on show and removing it on dismiss keeps it running only while the
        // dialog is visible; otherwise it would keep reposting itself.
        dialog.setOnShowListener { handler.postDelayed(cycle, 650) }
        dialog.setOnDismissListener { handler.removeCallbacks(cycle) }

        // OK does not dismiss the dialog, so it is still there when the user returns from
        // settings.
        binding.tvOk.setOnClickListener {
            val intent = Utils.getNotificationListenerSettingsIntent()
            // The resolve check skips startActivity when no activity handles the intent, which
            // would otherwise throw ActivityNotFoundException.
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            }

        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    /**
     * The dialog has no buttons wired and ignores outside touches, so the caller must dismiss it;
     * the back key can still cancel it.
     */
    fun disconnectingDialog(fragment: Fragment, inflater: LayoutInflater): Dialog {
        val binding = DialogDisconnectingBinding.inflate(inflater)
        val dialog = Dialog(fragment.requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }

        return dialog
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
     * mapped to false.
     */
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Views the store details page for packageName instead of launching the package; runCatching
     * swallows any failure, such as no activity handling the URL.
     */
    fun openApp(context: Context, packageName: String) {
        runCatching {
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    /**
     * Requires a MainActivity; when the user is pro, view must also be non-null, because its
     * context is read with !!. A null or unknown view id falls back to Theme_Number_One.
     */
    private fun changeDefaultTheme(activity: Activity, view: View?) {
        if (!(activity as MainActivity).isPro) {
            getProDialog(activity, activity).show()
        } else {
            val currentTheme = when (view?.id) {
                R.id.clTheme1 -> R.style.Theme_Number_One
                R.id.clTheme2 -> R.style.Theme_Number_Two
                R.id.clTheme3 -> R.style.Theme_Number_Three
                else -> R.style.Theme_Number_One
            }
            SharedPreferences(view!!.context).changeMainTheme(currentTheme)
            Utils.showToast(activity, "Application will be restarted!")
            // Restart the activity so the new theme is applied
            Handler(Looper.getMainLooper()).postDelayed({
                activity.finish()
                // Zero-duration transitions around finish and startActivity suppress the exit and
                // enter animations, so the restart with the same intent looks like an instant
                // redraw.
                activity.overridePendingTransition(0, 0)
                activity.startActivity(activity.getIntent())
                activity.overridePendingTransition(0, 0)
            }, 500)
        }
    }
}
