/*
 * Holds the analytics event names as compile-time string constants, grouped by flow: ads, several
 * subscription screens, tutorial steps, QR link taps, permission, settings and home actions. Every
 * value starts with s_watch_ and uses lowercase words joined by underscores. Each is a const val,
 * so callers get the literal copied in when they compile, and a changed value only reaches code
 * that is rebuilt.
 */
package com.smart.watch.app.developer.bt.notifier.analitics

object Event {
    const val AOA_OPEN = "s_watch_ads_aoa_open"
    const val FIRST_OPEN = "s_watch_main_activity_open"
    const val BANNER_OPEN = "s_watch_ads_banner_open"
    const val INTER_OPEN = "s_watch_ads_int_open"

    /**
     * Each subscription group pairs open and close events with a click and a success event per
     * plan; the string value, not the Kotlin name, is what gets recorded.
     */
    const val SUB_AFTER_OPEN = "s_watch_after_open"
    const val SUB_AFTER_CLOSE = "s_watch_after_close"
    const val SUB_AFTER_CLICK = "s_watch_after_month_trial"
    const val SUB_AFTER_BUY = "s_watch_month_trial_after_success"

    const val SUB_BEFORE_OPEN = "s_watch_before_open"
    const val SUB_BEFORE_CLOSE = "s_watch_before_close"
    const val SUB_BEFORE_TRIAL_CLICK = "s_watch_before_month_trial"
    const val SUB_BEFORE_TRIAL_BUY = "s_watch_before_month_trial_success"
    const val SUB_BEFORE_MONTH_CLICK = "s_watch_before_month"
    const val SUB_BEFORE_MONTH_BUY = "s_watch_before_month_success"

    const val SUB_OFFER_OPEN = "s_watch_offer_open"
    const val SUB_OFFER_CLOSE = "s_watch_offer_close"
    const val SUB_OFFER_YEAR_CLICK = "s_watch_offer_year_trial"
    const val SUB_OFFER_YEAR_BUY = "s_watch_offer_year_trial_success"

    const val SUB_INSIDE_OPEN = "s_watch_inside_open"
    const val SUB_INSIDE_MONTH_CLICK = "s_watch_inside_month"
    const val SUB_INSIDE_MONTH_BUY = "s_watch_inside_month_success"
    const val SUB_INSIDE_YEAR_CLICK = "s_watch_inside_year"
    const val SUB_INSIDE_YEAR_BUY = "s_watch_inside_year_success"
    const val SUB_INSIDE_YEAR_TRIAL_CLICK = "s_watch_inside_year_trial"
    const val SUB_INSIDE_YEAR_TRIAL_BUY = "s_watch_inside_year_trial_success"
    const val SUB_INSIDE_CLOSE = "s_watch_inside_close"

    /**
     * One event per tutorial screen, numbered 1 to 5.
     */
    const val TUTORIAL_SCREEN_1_OPEN = "s_watch_tut_screen1_open"
    const val TUTORIAL_SCREEN_2_OPEN = "s_watch_tut_screen2_open"
    const val TUTORIAL_SCREEN_3_OPEN = "s_watch_tut_screen3_open"
    const val TUTORIAL_SCREEN_4_OPEN = "s_watch_tut_screen4_open"
    const val TUTORIAL_SCREEN_5_OPEN = "s_watch_tut_screen5_open"

    const val ON_QR_LINK_CLICK = "s_watch_main_activity_qr_link_click"

    const val QR_LINK_CONNECT_SCREEN = "s_watch_devices_qr_link_click"

    const val TUTORIAL_SKIP_CLICK = "s_watch_tut_skip_clk"

    const val PERMISSION_SETTINGS_CLICK = "s_watch_main_activity_notification_clk"
    const val PERMISSION_ALLOW_1_TRY = "s_watch_permissions_allow_click"

    const val SETTINGS_CANCEL_SUB_CLICK = "s_watch_settings_cancel_sub_clk"

    /**
     * This value is 40 characters long (8 for s_watch_, 14 for main_activity_, 8 for connect_, 7
     * for device_, 3 for clk), which is Firebase Analytics' limit for an event name.
     */
    const val HOME_CONNECT_DEVICE_CLICK = "s_watch_main_activity_connect_device_clk"
    const val HOME_APPS_CLICK = "s_watch_main_activity_apps_clk"
    const val HOME_GUIDE_CLICK = "s_watch_main_activity_guide_clk"
}
