/*
 * Shows a fixed list of SelectModel rows in a RecyclerView and forwards taps on a row to an
 * optional listener. Each row is built from item_text and bound by onBindViewHolder in a set
 * order: bind sets the content and restores the default description colour, setSelected then
 * colours the title, and the canSelect check then overrides both colours. The later colour calls
 * overwrite the earlier ones. Because holders are recycled, bind and setSelected reset every
 * colour they touch, so one row's colours do not carry over to the next.
 */
package com.elneren.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elneren.shomecam.R

internal class SimpleAdapter(
    private val data: List<SelectModel>,
    private val selectIndex: Int?,
    private val listener: ItemClickListener?
) : RecyclerView.Adapter<SimpleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.bind(model)
        // A null selectIndex matches no position, so no row is highlighted.
        holder.setSelected(position == selectIndex)

        // Comparing with false treats a null canSelect as selectable. Only an explicit false
        // replaces the title colour that setSelected has just set, so this block must stay after
        // that call.
        if (model.canSelect == false) {
            holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_F1))
            holder.tvDescription.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_main))
        }

        holder.itemView.setOnClickListener {
            // The position and model are captured when the row is bound, so the callback reports
            // the values from the last bind of this holder.
            listener?.onItemClick(position, model)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tvItem)
        private val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        val tvDescription: TextView = view.findViewById(R.id.tv_description)
        /**
         * Captured once at inflation, before any override is applied. bind uses it to undo the
         * canSelect colour after recycling.
         */
        private val descriptionColors = tvDescription.textColors
        private val root: View = view

        fun bind(item: SelectModel) {
            textView.text = item.content
            textView.isSelected = true
            tvDescription.setTextColor(descriptionColors)

            if (!item.description.isNullOrEmpty()) {
                tvDescription.text = item.description
                tvDescription.visibility = View.VISIBLE
                tvDescription.isSelected = true
            } else tvDescription.visibility = View.GONE

            val iconRes = item.iconRes
            // A null and a 0 iconRes both hide the icon. For example, null becomes 0, fails the
            // check, and sets the icon to GONE.
            if ((iconRes ?: 0) != 0) {
                iconRes?.let { ivIcon.setImageResource(it) }
                ivIcon.visibility = View.VISIBLE
            } else {
                ivIcon.visibility = View.GONE
            }
        }

        fun setSelected(selected: Boolean) {
            // Changes only the title colour and leaves the description colour to bind and the
            // canSelect override.
            val colorRes = if (selected) R.color.color_main else R.color.color_black
            textView.setTextColor(getColor(colorRes))
        }

        private fun getColor(resId: Int): Int {
            return ContextCompat.getColor(root.context, resId)
        }
    }
}
