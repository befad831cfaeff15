/*
 * Data published to the UI: the active pad name and every pad.
 */
package com.telrilor.ambientpad

data class PadPlayer(
    var currentPlaying: String? = null,
    var pads: List<AmbientPad>
)
