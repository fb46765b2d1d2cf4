/*
 * Looks up the app's launcher activity from the MAIN/LAUNCHER intent filter, limited to the app's
 * own package. It builds that activity through Robolectric's full lifecycle with a copy of that
 * intent, then walks the view tree depth first and prints what each spinner and text field shows.
 */
package com.quavoria.asciitextconverter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start. Robolectric stands for the device: this launches the manifest's launcher
 * activity as the device's launcher does and prints what its screen shows. Run it by name (README).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val name = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName(name) as Class<Activity>, Intent(launcher).setClassName(context, name)
        ).setup().get()
        show(activity.window.decorView)
    }

    /**
     * Views that are neither spinners, text fields nor groups print nothing. Children are visited
     * in layout order.
     */
    private fun show(view: View) {
        when (view) {
            is Spinner -> println("Delimiter: ${view.selectedItem}")
            is EditText -> println("${view.hint}: ${view.text}" + if (view.isEnabled) "" else " (disabled)")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
