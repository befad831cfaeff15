/*
 * Shows the pads in a four-column grid and plays the chosen pad's sound through one MediaPlayer,
 * alongside a Lottie animation. The view model's LiveData fills the adapter. Each click stops any
 * sound that is playing, starts the new one, and reports the click back to the view model.
 */
package com.telrilor.ambientpad

import android.media.MediaPlayer
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import org.koin.android.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition

class MainActivity : AppCompatActivity(), AmbientPadsListAdapter.AmbientPadItemInterface {

    private var player: MediaPlayer? = null
    /**
     * Resolved through Koin with no qualifier or parameters.
     */
    private val _vm by viewModelByClass(MainActivityVeiwModel::class, null, null, null, emptyParameterDefinition())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 4)
        val adapter = AmbientPadsListAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        _vm.observePads().observe(this,
            Observer {
                adapter.setData(it.pads)
                // The whole grid is redrawn because setData sends no notification of its own.
                adapter.notifyDataSetChanged()
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the activity leaves the foreground.
        player?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPadToggle(vo: AmbientPad) {
        // A player that is not playing is not stopped; only a playing one is stopped, along with
        // the animation.
        player?.let {
            if (it.isPlaying) {
                player?.stop()
                findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
            }
        }
        // raw must be non-null here, or the !! throws.
        player?.release()
        player = MediaPlayer.create(applicationContext, vo.raw!!)

        // "Stop", or a pad with no name, halts playback instead of starting it.
        if (vo.name == null || vo.name == "Stop") {
            player?.stop()
            findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
        } else {
            player?.start()
            findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
        }
        // The view model then publishes which pad was clicked.
        _vm.togglePad(vo)
    }
}
