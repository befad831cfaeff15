/*
 * Robolectric tests that start MainActivity from the package's launcher intent, tap its pads and
 * check the sound and animation that result. setUp records every MediaPlayer in the order it is
 * created, so a test can pick a tapped pad's player by its index. Its shadow then shows the
 * player's sound resource and lifecycle state. Tests read the current pad from the activity's view
 * model, and the Lottie view tells whether the animation runs.
 */
package com.telrilor.ambientpad

import android.media.MediaPlayer

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieTask
import com.google.android.material.button.MaterialButton

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Filled by the create listener, so index 0 is the first player created in a test.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        // A long media, so that idling the looper does not end it; Lottie loads during inflation.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Runs each Lottie task on the calling thread, so animation state is settled before an
        // assertion reads it.
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
    }

    // Koin's global context outlives a test; each test's App starts it again.
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The assertion proves the manifest's launcher entry is MainActivity; setup() then takes it
     * through create, start and resume.
     */
    private fun launch(): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
    }

    private fun MainActivity.pads(): List<MaterialButton> {
        val grid = findViewById<RecyclerView>(R.id.recycler_view)
        // Only children attached to the RecyclerView are seen, so a pad that was never laid out
        // would be missing from the list.
        return (0 until grid.childCount).map { grid.getChildAt(it) as MaterialButton }
    }

    @Test
    fun launchShowsTheGridOfPads() {
        val activity = launch().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Four spans with 13 pads give three full rows and a fourth row holding only Stop.
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(
            listOf("C/Am", "C#/A#m", "D/Bm", "D#/Cm", "E/C#m", "F/Dm", "F#/D#m", "G/Em", "Ab/Fm", "A/F#m",
                "A#/Gm", "B/G#m", "Stop"),
            activity.pads().map { it.text.toString() })
    }

    /**
     * first() throws if no pad has that label, which fails the test.
     */
    private fun MainActivity.tap(label: String) = pads().first { it.text == label }.performClick()

    private fun MainActivity.animating() = findViewById<LottieAnimationView>(R.id.animation_view).isAnimating

    /**
     * This reads the activity's own view model only if it was stored under the class's default
     * key; the !! fails if no pads value has been set.
     */
    private fun MainActivity.currentPad() =
        ViewModelProvider(this).get(MainActivityVeiwModel::class.java).observePads().value!!.currentPlaying

    @Test
    fun aPadPlaysItsSoundAndTheNextPadStopsIt() {
        val activity = launch().get()
        activity.tap("C/Am")
        assertEquals(R.raw.cmajor, shadowOf(players[0]).sourceResId)
        assertTrue(players[0].isPlaying && activity.animating())
        assertEquals("C/Am", activity.currentPad())
        activity.tap("D/Bm")
        // END is the state after release(), so the player of the previous pad is freed, not just
        // paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        assertEquals(R.raw.dmajor, shadowOf(players[1]).sourceResId)
        assertTrue(players[1].isPlaying && activity.animating())
        assertEquals("D/Bm", activity.currentPad())
    }

    @Test
    fun stopHaltsPlaybackAndTheAnimation() {
        val activity = launch().get()
        activity.tap("Stop")
        // Stop must also be harmless before any pad has played.
        assertFalse(players.any { it.isPlaying } || activity.animating())
        activity.tap("E/C#m")
        activity.tap("Stop")
        assertFalse(players.any { it.isPlaying } || activity.animating())
        assertEquals("Stop", activity.currentPad())
    }

    @Test
    fun leavingTheForegroundStopsThePlayer() {
        val controller = launch()
        controller.get().tap("G/Em")
        // Pausing alone has to halt playback; the player is expected to be released only once the
        // activity is destroyed.
        controller.pause()
        assertFalse(players.single().isPlaying)
        controller.stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
    }
}
