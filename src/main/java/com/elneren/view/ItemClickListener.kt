package com.elneren.view

/** A tap on row index of a SelectModel list (SimpleAdapter, BottomSelectDialog). */
fun interface ItemClickListener {
    fun onItemClick(index: Int, item: SelectModel)
}
