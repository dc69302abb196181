package com.alrevex.x_raylocker.utils.constants

/**
 * Package names appended to the Play Store link or to a market URI form the listing address for
 * that app.
 */
object AppConstants {
    // For Playstore App Page
    const val APP_PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id="

    // For WhatsApp
    const val WHATSAPP_PACKAGE = "com.whatsapp"
    /**
     * The market scheme opens the listing in the installed store app rather than a browser.
     */
    const val WHATSAPP_URI = "market://details?id=$WHATSAPP_PACKAGE"

    // For Instagram
    const val INSTAGRAM_PACKAGE = "com.instagram.android"
    const val INSTAGRAM_URI = "market://details?id=$INSTAGRAM_PACKAGE"


    // For Facebook
    const val FACEBOOK_PACKAGE = "com.facebook.katana"
    const val FACEBOOK_URI = "market://details?id=$FACEBOOK_PACKAGE"

}
