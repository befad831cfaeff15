/*
 * Feeds pad entries into a RecyclerView and passes each button click back through
 * AmbientPadItemInterface. The view holder binds each item to the callback given to the
 * constructor.
 */
package com.telrilor.ambientpad

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AmbientPadsListAdapter(private val callback: AmbientPadItemInterface) :
    RecyclerView.Adapter<AmbientPadsViewHolder>() {

    interface AmbientPadItemInterface {
        fun onPadToggle(vo: AmbientPad)
    }

    private var list = listOf<AmbientPad>()

    /**
     * The list is swapped without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    fun setData(data: List<AmbientPad>) {
        list = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientPadsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AmbientPadsViewHolder(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AmbientPadsViewHolder, position: Int) {
        // Binding runs again when a holder is recycled, so its click target follows the current
        // position.
        holder.bind(list[position], callback)
    }
}
