/*
 * Groups app-wide constants into nested objects: permission and activity request codes, connection
 * display modes, subscription product identifiers, site links, and a few action strings and
 * package names. All of them are compile-time constants, so uses are inlined at the call sites.
 */
package com.smart.watch.app.developer.bt.notifier.utils

class Constants {
    /**
     * Each code is distinct, so a result callback can tell which request it answers: most run from
     * 101 to 118, with 1000 and 99 outside that range.
     */
    object ManifestRequestCodes {
        const val PERMISSIONS_REQUEST = 1000
        const val CONNECT_REQUEST_CODE = 101
        const val BLUETOOTH_REQUEST_CODE = 102
        const val BLUETOOTH_ADMIN_REQUEST_CODE = 103
        const val ACCESS_COARSE_LOCATION_REQUEST_CODE = 104
        const val ACCESS_FINE_LOCATION_REQUEST_CODE = 105
        const val BLUETOOTH_ADVERTISE_REQUEST_CODE = 106
        const val BLUETOOTH_CONNECT_REQUEST_CODE = 107
        const val BLUETOOTH_SCAN_REQUEST_CODE = 108
        const val FOREGROUND_SERVICE_REQUEST_CODE = 109
        const val LOCAL_MAC_ADDRESS_REQUEST_CODE = 110
        const val VIBRATE_REQUEST_CODE = 111
        const val BILLING_REQUEST_CODE = 112
        const val INTERNET_REQUEST_CODE = 113
        const val ACCESS_NETWORK_STATE_REQUEST_CODE = 114
        const val QUERY_ALL_PACKAGES_REQUEST_CODE = 115
        const val NOTIFICATIONS_ENABLE_REQUEST_CODE: Int = 116
        const val WRITE_STORAGE_REQUEST_CODE: Int = 117
        const val RESULT_LOAD_IMG_REQUEST_CODE: Int = 118
        const val MY_PERMISSIONS_REQUEST_LOCATION: Int = 99
    }

    /**
     * Connection display modes: 0 is the idle default, and 1 to 3 mark success, in progress and
     * failure.
     */
    object Modes {
        const val MODE_DEFAULT = 0
        const val MODE_CONNECT_SUCCESS = 1
        const val MODE_CONNECT_PROGRESS = 2
        const val MODE_CONNECT_FAILED = 3
    }

    /**
     * String identifiers of the subscription products offered for purchase.
     */
    object Subscribes {
        const val SUBS_YEAR = "subscribe_bt_notifier_year"
        const val SUBS_MONTH = "subscribe_bt_notifier_month"
        const val SUBS_OFFER = "subscribe_bt_notifier_offer"
        const val SUBS_YEAR_TRIAL = "subscribe_bt_notifier_year_trial"
        const val SUBS_YEAR_BEFORE = "subscribe_bt_notifier_before"
        const val SUBS_YEAR_AFTER = "subscribe_bt_notifier_trial_after"
        const val SUBS_YEAR_BEFORE_TRIAL = "subscribe_bt_notifier_trial_before"
    }

    /**
     * Links to the app's site pages and to the store's subscription-cancel help page.
     */
    object Url {
        const val SITE_URL: String = "https://app-site.example/smart_watch/"
        const val TOU_URL: String = "https://app-site.example/smart_watch/terms.php"
        const val PP_URL: String = "https://app-site.example/smart_watch/PrivacyPolicy.php"
        const val PURCHASE_CANCEL_SITE = "https://support.google.com/googleplay/workflow/9827184?hl=en"
        const val OUR_APPS_URL = ""
    }

    /**
     * STOP_BLUE_SERVICE and CLOSE_MAIN_ACTIVITY hold strings equal to their own names.
     */
    companion object {
        const val STOP_BLUE_SERVICE = "STOP_BLUE_SERVICE"
        const val CLOSE_MAIN_ACTIVITY = "CLOSE_MAIN_ACTIVITY"
        const val READ_GUID_URL: String = "https://app-site.example/smart_watch/#instruction"
        const val SUPPORT_EMAIL = "support@app-site.example"
        const val QR_CODE_SCANNER_PACKAGE_NAME = "com.qr.code.reader.example"
        /**
         * The string template splices QR_CODE_SCANNER_PACKAGE_NAME into the store link at compile
         * time, so the link follows any change to that constant.
         */
        const val QR_CODE_SCANNER_URL = "https://play.google.com/store/apps/details?id=$QR_CODE_SCANNER_PACKAGE_NAME"
        const val FIND_WATCH_PACK = "com.finder.devices.watch.phone"
    }
}
