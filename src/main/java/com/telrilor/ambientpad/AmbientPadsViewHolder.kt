/*
 * Inflates one pad cell and wires its button to show the pad's label and report clicks.
 */
package com.telrilor.ambientpad

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

class AmbientPadsViewHolder (inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_pad, parent, false)
) {
    fun bind(ambientPad: AmbientPad, callback: AmbientPadsListAdapter.AmbientPadItemInterface) {
        itemView.findViewById<MaterialButton>(R.id.tv_chord).text = ambientPad.name
        // The listener is replaced on every bind, so a recycled holder reports only its newest
        // pad.
        itemView.findViewById<MaterialButton>(R.id.tv_chord).setOnClickListener {
            callback.onPadToggle(ambientPad)
        }
    }
}
