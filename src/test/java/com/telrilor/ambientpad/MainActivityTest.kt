package com.telrilor.ambientpad

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // Koin's global context outlives a test; each test's App starts it again.
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    private fun MainActivity.pads(): List<MaterialButton> {
        val grid = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until grid.childCount).map { grid.getChildAt(it) as MaterialButton }
    }

    @Test
    fun launchShowsTheGridOfPads() {
        val activity = launch()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(
            listOf("C/Am", "C#/A#m", "D/Bm", "D#/Cm", "E/C#m", "F/Dm", "F#/D#m", "G/Em", "Ab/Fm", "A/F#m",
                "A#/Gm", "B/G#m", "Stop"),
            activity.pads().map { it.text.toString() })
    }
}
