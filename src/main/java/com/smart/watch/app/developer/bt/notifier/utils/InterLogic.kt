/*
 * Both checks advance one shared process-wide counter, so each call to one check shifts which
 * later calls pass the other.
 */
package com.smart.watch.app.developer.bt.notifier.utils

import com.smart.watch.app.developer.bt.notifier.message_service.UIHelperOfSmartWatch

object InterLogic {

    const val STEP = 8
    const val STEP_LIKELY = 2

    private var currentStep = 0

    fun canShow(): Boolean {
        val step = ++currentStep
        // Parsed as (step != 0 && step % 8 == 0) || step == 5, so steps 5, 8, 16 and 24 return
        // true.
        return step != 0 && step % STEP == 0 || step == 5
    }

    fun canShowLikely(): Boolean {
        val step = ++currentStep
        return step != 0 && step % STEP_LIKELY == 0 && !UIHelperOfSmartWatch.isWatch
    }
}
