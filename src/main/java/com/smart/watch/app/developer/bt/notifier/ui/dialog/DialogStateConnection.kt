/*
 * Builds a title-less, transparent-backed connection-status dialog whose text, colour, icon and
 * button visibility follow a DialogViewState and the pro flag. connectionRequestDialog inflates
 * the layout, lets init wire clicks and pro-dependent visibility, then applies state styling,
 * which can override what init set. Support, close and upgrade clicks dismiss the dialog and may
 * press back on the container_fragments nav host.
 */
package com.smart.watch.app.developer.bt.notifier.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.MainDialogBinding
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.navToPurchaseInsideFragment
import com.smart.watch.app.developer.bt.notifier.utils.Utils.showToast
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible

object DialogStateConnection {
    /**
     * Extension on Activity for its inflater, theme and nav host; the returned dialog is not shown
     * here.
     */
    fun Activity.connectionRequestDialog(
        state: DialogViewState,
        isPro: Boolean
    ): Dialog {
        val binding: MainDialogBinding = MainDialogBinding.inflate(this.layoutInflater)
        val dialog = Dialog(this)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
            // Only outside taps are blocked; cancelable is not changed here, so the back key can
            // still close it.
            setCanceledOnTouchOutside(false)
        }
        init(
            dialog, binding, isPro, {
                navToPurchaseInsideFragment(
                    this.findNavController(R.id.container_fragments))
            },
            this, state
        )

        // Runs after init, so visibility set here wins: with isPro true and state Failed, init
        // hides ivClose and this branch shows it again.
        when (state) {
            DialogViewState.Failed -> {
                binding.apply {
                    tvStateDescription.text = dialog.context.getString(R.string.failed_connection)
                    tvStateDescription.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.sw_dialog_red,
                            theme
                        )
                    )
                    ivConnectionTypeIcon.setImageResource(R.drawable.ic_connection_failed)
                    visible(tvWriteToSupport)
                    visible(ivClose)
                }
            }
            // Connecting leaves ivClose as init set it, so only non-pro users get a close button
            // while connecting.
            DialogViewState.Connecting -> {
                binding.apply {
                    tvStateDescription.text = dialog.context.getString(R.string.сonnect_progress)
                    tvStateDescription.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.sw_dialog_blue,
                            theme
                        )
                    )
                    ivConnectionTypeIcon.setImageResource(R.drawable.ic_connection_progress)
                    visible(tvWriteToSupport)
                }
            }
            DialogViewState.Success -> {
                binding.apply {
                    tvStateDescription.text = dialog.context.getString(R.string.connected_succesfully)
                    tvStateDescription.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.sw_dialog_green,
                            theme
                        )
                    )
                    ivConnectionTypeIcon.setImageResource(R.drawable.ic_connection_success)
                    gone(tvWriteToSupport)
                }
            }

        }




        return dialog
    }


    /**
     * Wires the three click listeners and toggles the upgrade views and close button by isPro;
     * dialogState only decides the back-navigation rule for the support link.
     */
    private fun init(dialog: Dialog,
                     binding: MainDialogBinding,
                     isPro: Boolean,
                     navToPurchaseInsideFragment: () -> Unit,
                     activity:Activity,
                     dialogState: DialogViewState
    ) {

        binding.apply {

            tvWriteToSupport.setOnClickListener {
                   // While connecting, back is pressed only if the current destination is
                   // findDevicesFragment; in Failed or Success it is pressed unconditionally
                   // before the email chooser opens.
                   if(dialogState==DialogViewState.Connecting) {
                       if (activity.findNavController(R.id.container_fragments).currentDestination?.id == R.id.findDevicesFragment) {
                           activity.onBackPressed()
                       }
                   }else{
                    activity.onBackPressed()
                   }

                onSupportClicked(dialog)

            }

            tvBecomeProDialog.setOnClickListener {

                navToPurchaseInsideFragment()

                dialog.dismiss()
            }
            ivClose.setOnClickListener {
                dialog.dismiss()
                // Back is pressed only on findDevicesFragment; on any other destination the close
                // button just dismisses.
                if(activity.findNavController(R.id.container_fragments).currentDestination?.id == R.id.findDevicesFragment){
                    activity.onBackPressed()
                }

            }
        }

        // Pro users see no upgrade prompts and, unless the state branch later re-shows it, no
        // close button.
        if (isPro) {
            binding.apply {
                gone(tvBecomeProDialog)
                gone(llProFeatures)
                gone(tvBecomePro)
                gone(ivClose)
            }
        } else {
            binding.apply {
                visible(tvBecomeProDialog)
                visible(llProFeatures)
                visible(tvBecomePro)
                visible(ivClose)
            }
        }


    }


    // opens an e-mail client addressed to support, then closes the dialog
    private fun onSupportClicked(dialog:Dialog) {

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "plain/text"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, dialog.context.getString(R.string.subj))
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        }

        // A null from resolveActivity means no installed app handles mailto, so starting it would
        // throw ActivityNotFoundException; a toast is shown instead.
        if (intent.resolveActivity(dialog.context.packageManager) != null) {
            dialog.context.startActivity(Intent.createChooser(intent, "Email via..."))
        } else {
            showToast(dialog.context,"Can't find email client on your device")
        }
        // Dismissed in both branches, whether or not an email app opened.
        dialog.dismiss()
    }
}
