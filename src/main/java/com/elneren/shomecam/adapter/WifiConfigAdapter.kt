/*
 * RecyclerView adapter over a list of Wi-Fi names that the caller owns. Each row shows one name,
 * plus a check mark when it equals the name last passed to setWifiName. Row clicks go to the
 * listener with the row's current adapter position and its view.
 */
package com.elneren.shomecam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.shomecam.R

/** The Wi-Fi names found by a scan; the row of the chosen name shows a check mark. */
class WifiConfigAdapter(
    private val context: Context,
    private val list: ArrayList<String>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<WifiConfigAdapter.ViewHolder>() {

    private var wifiName = ""

    interface OnItemClickListener {
        fun onClick(pos: Int, view: View)
    }

    fun setWifiName(name: String) {
        wifiName = name
        // Every row is rebound because neither the old nor the new chosen row is tracked. Two rows
        // with the same name both show the mark.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.wifi_config_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position]
        holder.select.visibility = if (list[position] == wifiName) View.VISIBLE else View.INVISIBLE
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after the list shifts.
        holder.itemView.setOnClickListener { listener.onClick(holder.bindingAdapterPosition, it) }
    }

    override fun getItemCount() = list.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val select: View = view.findViewById(R.id.iv_select)
    }
}
