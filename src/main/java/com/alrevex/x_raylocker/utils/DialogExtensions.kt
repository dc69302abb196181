/*
 * Builds the app's dialogs: a shared loading dialog held in top-level properties, a rate-us dialog
 * and an "applied" message dialog. loadingDialogInit must run before anything reads
 * loadingDialogExtension or its binding. The two content dialogs are shown first and only then
 * wired, because their inflated views can be looked up only after show(). Each has a plain
 * function twin so Java callers can pass the Context as an argument.
 */
package com.alrevex.x_raylocker.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.databinding.AdLoadingDialogBinding

/**
 * Global flag, written through setBackground; nothing in this file reads it.
 */
var isBackground: Boolean = false
@JvmName("setBackgroundFlag") fun setBackground(flag: Boolean) { isBackground = flag }
lateinit var loadingDialogBindingExtension: AdLoadingDialogBinding
/**
 * Must be assigned by loadingDialogInit before first use, or reading it throws
 * UninitializedPropertyAccessException.
 */
lateinit var loadingDialogExtension: Dialog


/**
 * Each call replaces both the dialog and its binding, so earlier references go stale. The dialog
 * cannot be dismissed by back press or outside touch, and its window is transparent so only the
 * inflated layout is visible.
 */
fun loadingDialogInit(layoutInflater: LayoutInflater, activity: Activity) {
    loadingDialogExtension = Dialog(activity)
    loadingDialogBindingExtension =
        AdLoadingDialogBinding.inflate(layoutInflater)
    loadingDialogExtension.apply {
        setContentView(loadingDialogBindingExtension.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

fun Context.rateusDialog() {
    // show() runs inside this block, so the findViewById calls further down can find the views.
    val dialog = AlertDialog.Builder(this).create().apply {
        val view = LayoutInflater.from(this@rateusDialog)
            .inflate(R.layout.layout_rateus, findViewById(android.R.id.content), false)
        // Adds 50 px of spacing on every side of the custom view.
        setView(view, 50, 50, 50, 50)
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        setOnDismissListener {
            dismiss()
        }
        setCancelable(true)
        show()
    }
    dialog.apply {
        // Replaces the listener set above, so only this one runs on dismiss.
        setOnDismissListener {
            singleClick {
                dismiss()
            }
        }
        // These ids must exist in layout_rateus, since the results are used without null checks.
        val rateStars = dialog.findViewById<RatingBar>(R.id.rating)
        val cross = dialog.findViewById<ImageView>(R.id.imgBack)
        val rateNow = dialog.findViewById<AppCompatButton>(R.id.btnRateNow)
        cross.setOnClickListener {
            singleClick {
                dismiss()
            }

        }
        rateStars.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, fl, b ->
            }
        rateNow.setOnClickListener {
            singleClick {
                // rateClicked gets the rating bar and a callback that closes this dialog.
                rateClicked(rateStars) {
                    this.dismiss()
                }
            }
        }

    }
}
@JvmName("rateusDialogOf") fun rateusDialog(context: Context) = context.rateusDialog()

fun Context.showAppliedDialog(textDialog: String, dismissListener: () -> Unit) {
    val dialog = AlertDialog.Builder(this).create().apply {
        val view = LayoutInflater.from(this@showAppliedDialog)
            .inflate(R.layout.layout_applied_dialog, findViewById(android.R.id.content), false)
        setView(view, 0, 0, 0, 0)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            dismiss()
        }
        setCancelable(true)
        show()
    }
    dialog.apply {
        // dismissListener also runs on back press or an outside touch, not only from the cross
        // icon.
        setOnDismissListener {
            singleClick {
                dismiss()
                dismissListener()
            }

        }
        // The text view is optional here, but the cross icon below must exist.
        dialog.findViewById<TextView>(R.id.dialog_text)?.text = textDialog
        dialog.findViewById<ImageView>(R.id.cross_icon).setOnClickListener {
            singleClick {
                dismiss()
                dismissListener()
            }
        }
    }

}
@JvmName("showAppliedDialogOf") fun showAppliedDialog(context: Context, textDialog: String, dismissListener: () -> Unit) = context.showAppliedDialog(textDialog, dismissListener)
