/*
 * A single sound pad: its label and the raw audio resource it plays.
 */
package com.telrilor.ambientpad

data class AmbientPad(
    var name: String? = null,
    var raw: Int? = null
)
