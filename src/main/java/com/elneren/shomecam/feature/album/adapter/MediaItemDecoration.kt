package com.elneren.shomecam.feature.album.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing is given in dp and converted to pixels on every offset query, using the current display
 * density.
 */
class MediaItemDecoration(
    private val context: Context,
    private val rowSpacing: Int, // 行间距 (dp)
    private val columnSpacing: Int // 列间距 (dp)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? MediaAdapter ?: return

        // 只处理媒体项，头部不处理
        if (adapter.getItemViewType(position) == MediaAdapter.TYPE_ITEM) {
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            // 统计当前位置之前的媒体项数量
            var itemPosition = 0
            // This scans all earlier positions on every call, so cost grows with position. The
            // count restarts after each header, so a section's first item starts at column 0.
            for (i in 0 until position) {
                if (adapter.getItemViewType(i) == MediaAdapter.TYPE_ITEM) {
                    itemPosition++
                } else {
                    itemPosition = 0
                }
            }

            // 计算列索引和行索引
            val column = itemPosition % spanCount
            val row = itemPosition / spanCount

            // 设置行间距（除了第一行）
            if (row > 0) {
                // Row is per section, so the first spanCount items of each section get no top gap.
                outRect.top = dpToPx(rowSpacing)
            }

            // 设置列间距
            outRect.left = dpToPx(columnSpacing) / 2
            outRect.right = outRect.left

            // 调整首尾列的间距
            if (column == 0) {
                // Outer edges of the first and last columns get no spacing, so the grid is flush
                // with the list.
                outRect.left = 0
            }
            if (column == spanCount - 1) {
                outRect.right = 0
            }
        }
    }

    /**
     * 将dp转换为px
     */
    private fun dpToPx(dp: Int): Int {
        // toInt truncates, so 3dp at density 1.5 gives 4px, not 5.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
