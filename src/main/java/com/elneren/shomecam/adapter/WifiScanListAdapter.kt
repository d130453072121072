package com.elneren.shomecam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elneren.remotedevice.WifiModel
import com.elneren.shomecam.R

/** The networks a camera's Wi-Fi scan found, for a ListView: name and signal in percent. */
class WifiScanListAdapter(private val context: Context) : BaseAdapter() {

    private val list = ArrayList<WifiModel>()

    fun addWifiScan(model: WifiModel) {
        list.add(model)
        notifyDataSetChanged()
    }

    /** Replaces the rows with a copy of models, so the rows keep the order of that list. */
    fun updateList(models: List<WifiModel>) {
        val rows = ArrayList(models)
        list.clear()
        list.addAll(rows)
        notifyDataSetChanged()
    }

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_set_wifi, parent, false)
        view.findViewById<TextView>(R.id.tv_name).text = list[position].ssid
        view.findViewById<TextView>(R.id.tv_wifi_size).text = "${list[position].signal ?: 0}%"
        return view
    }
}
