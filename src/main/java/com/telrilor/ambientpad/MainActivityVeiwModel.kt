/*
 * Holds the fixed pad list and publishes it as a PadPlayer through LiveData. Each click is
 * recorded as the current pad, and the same list is kept.
 */
package com.telrilor.ambientpad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainActivityVeiwModel : ViewModel() {
    /**
     * Twelve chord pads plus a final "Stop" entry, which MainActivity treats as a halt command.
     */
    private var _pads: List<AmbientPad> = listOf(
        AmbientPad("C/Am", R.raw.cmajor),
        AmbientPad("C#/A#m", R.raw.csharpmajor),
        AmbientPad("D/Bm", R.raw.dmajor),
        AmbientPad("D#/Cm", R.raw.dsharpmajor),
        AmbientPad("E/C#m", R.raw.emajor),
        AmbientPad("F/Dm", R.raw.fmajor),
        AmbientPad("F#/D#m", R.raw.fsharpmajor),
        AmbientPad("G/Em", R.raw.gmajor),
        AmbientPad("Ab/Fm", R.raw.aflatmajor),
        AmbientPad("A/F#m", R.raw.amajor),
        AmbientPad("A#/Gm", R.raw.ahsharpmajor),
        AmbientPad("B/G#m", R.raw.bmajor),
        AmbientPad("Stop", R.raw.bmajor)
    )

    private val pads: MutableLiveData<PadPlayer> = MutableLiveData()

    init {
        // The first value has no current pad, so observers get the grid at once.
        pads.value = PadPlayer(pads = _pads)
    }

    fun observePads() : LiveData<PadPlayer> {
        return pads
    }

    fun togglePad(vo: AmbientPad) {
        // Setting a new value re-triggers observers, which reload the same list.
        pads.value = PadPlayer(vo.name, _pads)
    }
}
