// Stand-in for the AwesomeDialog library (not served): a plain android.app.Dialog with a small
// view built in code (icon, title, body, one positive button). build() creates AND shows it,
// since the app never calls show(); each extension below updates the shown dialog and returns
// it, so the app's chains build(..).title(..).body(..).icon(..).onPositive(..) { } compile.
// The views carry android.R.id.icon / title / message / button1 as ids.
package com.example.awesomedialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class AwesomeDialog private constructor(activity: Activity) {
    internal val dialog = Dialog(activity)
    internal val iconView = ImageView(activity).apply { id = android.R.id.icon; visibility = View.GONE }
    internal val titleView = TextView(activity).apply {
        id = android.R.id.title; textSize = 20f; setTypeface(typeface, Typeface.BOLD); gravity = Gravity.CENTER
    }
    internal val bodyView = TextView(activity).apply { id = android.R.id.message; gravity = Gravity.CENTER }
    internal val positiveButton = Button(activity).apply { id = android.R.id.button1; visibility = View.GONE }

    init {
        val pad = (24 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            listOf(iconView, titleView, bodyView, positiveButton).forEach { addView(it) }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
    }

    companion object {
        /** Creates the dialog and shows it at once. */
        fun build(activity: Activity): AwesomeDialog = AwesomeDialog(activity).also { it.dialog.show() }
    }
}

fun AwesomeDialog.title(title: String): AwesomeDialog = apply { titleView.text = title }

fun AwesomeDialog.body(body: String): AwesomeDialog = apply { bodyView.text = body }

/** [animateIcon] is accepted for the app's calls; the icon is shown still either way. */
fun AwesomeDialog.icon(icon: Int, animateIcon: Boolean = true): AwesomeDialog = apply {
    iconView.setImageResource(icon)
    iconView.visibility = View.VISIBLE
}

/** Shows the positive button with [text]; a click runs [action], then dismisses the dialog. */
fun AwesomeDialog.onPositive(text: String, action: () -> Unit): AwesomeDialog = apply {
    positiveButton.text = text
    positiveButton.visibility = View.VISIBLE
    positiveButton.setOnClickListener {
        action()
        dialog.dismiss()
    }
}
