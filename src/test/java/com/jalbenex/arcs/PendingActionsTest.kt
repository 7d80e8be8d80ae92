/*
 * Checks the pending action lists of the surveyor and the DRCS and the take action screen that
 * both lead to. checkPendingList runs the same checks on either list and is given how to reach a
 * row's action control; the photo test follows the chain of started activities into the image
 * picker and hands results back through Host.back.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.DashboardDrcs.DashboardDrcs
import com.jalbenex.arcs.ui.activities.PendingActions.PendingActionsActivity
import com.jalbenex.arcs.ui.activities.PendingActionsDrcs.PendingActionsDrcs
import com.jalbenex.arcs.ui.activities.TakeAction.TakeActionActivity
import gun0912.tedimagepicker.TedImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class PendingActionsTest : AppTest() {

    @Before
    fun device() = Host.prepareDevice(online = true)

    private fun <T : Activity> open(type: Class<T>): T = Host.launch(Intent(Host.app, type))

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvPendingList)
        .let { list -> Host.idle(); (0 until list.childCount).map { list.getChildAt(it) } }

    /** Both lists show their rows and filter sheet, and a row's action opens Take action. */
    private fun checkPendingList(list: Activity, action: (View) -> View) {
        // Six rows are expected on both lists.
        assertEquals(6, rows(list).size)
        list.findViewById<View>(R.id.ivFilter).performClick()
        Host.idle()
        assertTrue(Host.find<View>("btnApply").isShown)
        // Dismisses the filter sheet so the row click below reaches the list.
        ShadowDialog.getLatestDialog().dismiss()
        action(rows(list)[0]).performClick()
        assertEquals(TakeActionActivity::class.java.name,
            shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun pendingActionsOfTheSurveyorAndOfTheDrcsOpenTakeAction() {
        // On the surveyor's list the action is a button inside the row.
        checkPendingList(open(PendingActionsActivity::class.java)) { it.findViewById(R.id.btnAction) }
        val drcs = open(DashboardDrcs::class.java)
        drcs.findViewById<View>(R.id.cvPending).performClick()
        // The DRCS list is reached from its dashboard card, and there the whole row is the action.
        checkPendingList(Host.next<PendingActionsDrcs>(drcs)) { it }
    }

    @Test
    fun takeActionPicksAndRemovesPhotosThenApproves() {
        val action = open(TakeActionActivity::class.java)
        val label = action.findViewById<TextView>(R.id.tvLebel1)
        label.performClick()
        // The picker asks for its permission first (already granted), then opens itself through
        // its result helper.
        val screens = generateSequence<Activity>(action) {
            // Follows each started screen until the picker itself; Host.next returns the activity
            // that the previous one started.
            if (it is TedImagePickerActivity) null else Host.next(it)
        }.toList()
        // The screen just before the picker is its helper, which receives the picker's result and
        // passes it back.
        val (proxy, picker) = screens.takeLast(2)
        assertTrue(picker is TedImagePickerActivity)
        val grid = picker.findViewById<RecyclerView>(gun0912.tedimagepicker.R.id.rv_media)
        // The first tile opens the camera; the gallery's picture comes after it.
        Host.runUntil("the gallery") { grid.childCount > 1 }
        // Child 0 is the camera tile, so child 1 is the first gallery picture.
        grid.getChildAt(1).performClick()
        Host.idle()
        Host.back(picker, proxy)
        // Results go back in order: picker to helper, then helper to the take action screen.
        Host.back(proxy, action)

        assertEquals("Land Photo", label.text)
        assertEquals(View.VISIBLE, action.findViewById<View>(R.id.ivRemove1).visibility)
        // Reads the private coverPhotoImage1 path by reflection to check that the picked photo was
        // copied into a non-empty file.
        val copy = File(action.javaClass.getDeclaredField("coverPhotoImage1")
            .apply { isAccessible = true }.get(action) as String)
        assertTrue(copy.length() > 0)
        action.findViewById<ImageView>(R.id.ivRemove1).performClick()
        // Removing the photo brings back the Add Photo label.
        assertEquals("Add Photo", label.text)

        action.findViewById<View>(R.id.btnApprove).performClick()
        Host.idle()
        // button1 is the dialog's positive button; confirming the approval closes the screen.
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        assertTrue(action.isFinishing)
    }
}
