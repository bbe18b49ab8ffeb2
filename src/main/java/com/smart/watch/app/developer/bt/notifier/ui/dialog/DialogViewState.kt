/*
 * The three connection phases that select the dialog's text, colour, icon and buttons.
 */
package com.smart.watch.app.developer.bt.notifier.ui.dialog

enum class DialogViewState {
    Connecting, Failed, Success
}
