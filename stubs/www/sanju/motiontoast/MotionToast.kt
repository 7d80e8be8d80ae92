// Stand-in for the MotionToast library (not served): shows a plain android.widget.Toast whose
// text is "<title>\n<message>", LENGTH_LONG when the duration is over 2 s (else LENGTH_SHORT),
// at the given gravity. A text toast cannot take a typeface, so the style and font are not drawn.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Toast

object MotionToast {
    const val TOAST_INFO = "INFO"
    const val GRAVITY_BOTTOM = Gravity.BOTTOM

    fun createColorToast(
        activity: Activity,
        title: String,
        message: String,
        style: String,
        gravity: Int,
        duration: Long,
        font: Typeface?
    ) {
        val length = if (duration > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(activity, "$title\n$message", length).apply {
            setGravity(gravity, 0, 0)
            show()
        }
    }
}
