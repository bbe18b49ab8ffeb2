/*
 * Lets the user pick one of three app themes, shown as cards with radio buttons and lock icons.
 * The current choice is read from SharedPreferences when the view is created. Themes two and three
 * are gated on the activity's isPro flag. A click that changes the selection goes through
 * changeDefaultTheme, which stores the new style id and then restarts the hosting activity so the
 * theme takes effect. The binding is valid only between onCreateView and onDestroyView.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.application_themes

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentApplicationThemesBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApplicationThemesFragment : Hilt_ApplicationThemesFragment(){

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() =_binding!!
    private var _binding: FragmentApplicationThemesBinding? = null

    private var isPro: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentApplicationThemesBinding.inflate(layoutInflater, container, false)
        // Captured once per view creation, so a later change to the activity's flag is not seen
        // until the view is rebuilt.
        isPro = (requireActivity() as MainActivity).isPro

        val supportActionBar = (requireActivity() as MainActivity).supportActionBar!!

        val sp = SharedPreferences(requireContext())
        // Under the first theme the back arrow is tinted black with SRC_ATOP, which keeps the
        // drawable's shape and replaces its colour.
        if (sp.mainTheme() == R.style.Theme_Number_One){
            val upArrow: Drawable =
                resources.getDrawable(R.drawable.ic_baseline_arrow_back_24)
            upArrow.setColorFilter(
                resources.getColor(R.color.black),
                PorterDuff.Mode.SRC_ATOP
            )
            supportActionBar.setHomeAsUpIndicator(upArrow)
        }else{
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sp = SharedPreferences(requireContext())
        // Stays null if the stored theme matches none of the three styles, so the first card click
        // then counts as a change.
        var lastSelectedView: View? = null
        when(sp.mainTheme()){
            R.style.Theme_Number_One -> {
                lastSelectedView = binding.clTheme1
                binding.rbTheme1.isChecked = true
            }
            R.style.Theme_Number_Two -> {
                lastSelectedView = binding.clTheme2
                binding.rbTheme2.isChecked = true
            }
            R.style.Theme_Number_Three -> {
                lastSelectedView = binding.clTheme3
                binding.rbTheme3.isChecked = true
            }
        }

        // Pro users see no lock icons on the gated themes two and three.
        if (isPro){
            binding.ivLockTheme2.gone()
            binding.ivLockTheme3.gone()
        }else{
            binding.ivLockTheme2.visible()
            binding.ivLockTheme3.visible()
        }


        binding.clTheme1.setOnClickListener{
            binding.rbTheme1.isChecked = true
            binding.rbTheme2.isChecked = false
            binding.rbTheme3.isChecked = false

            // Tapping the already selected card neither rewrites the preference nor restarts the
            // activity.
            if (lastSelectedView != it){
                lastSelectedView = it
                changeDefaultTheme(requireActivity(),lastSelectedView)
            }
        }

        binding.clTheme2.setOnClickListener{
            if (isPro){
                binding.rbTheme1.isChecked = false
                binding.rbTheme2.isChecked = true
                binding.rbTheme3.isChecked = false

                if (lastSelectedView != it){
                    lastSelectedView = it
                    changeDefaultTheme(requireActivity(),lastSelectedView)
                }
            }else{
                // For non-pro users the radios and lastSelectedView are left as they were, and
                // only the pro dialog is shown.
                Dialogs.getProDialog(
                    (requireActivity() as MainActivity),
                    requireContext()
                ).show()
            }
        }

        binding.clTheme3.setOnClickListener{
            if (isPro){
                binding.rbTheme1.isChecked = false
                binding.rbTheme2.isChecked = false
                binding.rbTheme3.isChecked = true

                if (lastSelectedView != it){
                    lastSelectedView = it
                    changeDefaultTheme(requireActivity(),lastSelectedView)
                }
            }else{
                Dialogs.getProDialog(
                    (requireActivity() as MainActivity),
                    requireContext()
                ).show()
            }
        }



    }

    private fun changeDefaultTheme(activity: Activity, selected: View?){
        // isPro is checked again here, so a theme is saved only for pro users, whichever card
        // triggered the call.
        if(!isPro)
            Dialogs.getProDialog(activity, activity).show()
        else{
            // Theme one is the fallback for a null view or an unknown id. For example, clTheme3
            // maps to Theme_Number_Three.
            var defaultTheme = R.style.Theme_Number_One
            when(selected?.id){
                R.id.clTheme1 ->  defaultTheme = R.style.Theme_Number_One
                R.id.clTheme2 ->  defaultTheme = R.style.Theme_Number_Two
                R.id.clTheme3 ->  defaultTheme = R.style.Theme_Number_Three
            }
            // Written before the restart, so the recreated activity reads the new theme.
            SharedPreferences(selected!!.context).changeMainTheme(defaultTheme)
            Utils.showToast(activity, "Application will be restarted!")
            // Recreate the activity without animation so the new theme is applied
            Handler(Looper.getMainLooper()).postDelayed({
                activity.finish()
                activity.overridePendingTransition(0, 0);
                activity.startActivity(activity.intent);
                activity.overridePendingTransition(0, 0);
            },500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        _binding=null
    }

}
