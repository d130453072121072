/*
 * Shows date-grouped media in a RecyclerView by flattening a list of MediaSection into one
 * sequence of rows: each section adds a header row for its date string, then one row per
 * MediaItem. submitData swaps in new sections along with the delete-mode flag, the selected set
 * and the media type, then lets DiffUtil work out and dispatch the row changes. Every lookup walks
 * the sections from the start to turn an adapter position into a header, an item or a flat item
 * index. Binding formats the header date and gives each item row its selection state, cover source
 * and two click callbacks.
 */
package com.elneren.shomecam.feature.album.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elneren.shomecam.R
import com.elneren.shomecam.data.model.MediaItem
import com.elneren.shomecam.data.model.MediaSection
import com.elneren.shomecam.data.model.MediaType
import com.elneren.shomecam.gridview.MyImageView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onItemClick receives the MediaItem and its flat index, which counts items only and skips
 * headers. onItemLongClick is called from the selection icon's click listener in
 * MediaItemViewHolder.bind, not from a long press.
 */
class MediaAdapter(
    private val context: Context,
    private val onItemClick: (MediaItem, Int) -> Unit,  // 点击回调：MediaItem和扁平化位置
    private val onItemLongClick: (MediaItem) -> Unit   // 选择按钮点击回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only submitData replaces this field and the three state fields below, and these four
     * together drive every bind.
     */
    private var sections: List<MediaSection> = emptyList()

    private var deleteMode: Boolean = false
    private var selectedItems: Set<MediaItem> = emptySet()
    private var mediaType: MediaType = MediaType.IMAGE

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder branches on them.
         * MediaItemDecoration compares against TYPE_ITEM so that header rows get no grid spacing.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1


    }

    /**
     * 提交数据到适配器，使用DiffUtil进行高效更新
     *
     * @param newSections 新的分段数据
     * @param newDeleteMode 是否处于删除模式
     * @param newSelectedItems 已选中的项目集合
     * @param newMediaType 媒体类型
     */
    fun submitData(
        newSections: List<MediaSection>,
        newDeleteMode: Boolean,
        newSelectedItems: Set<MediaItem>,
        newMediaType: MediaType
    ) {
        // 保存旧状态
        val oldSections = this.sections
        // The previous state is kept because the diff callback must tell whether each row's delete
        // mode, selection or media type changed, not only its data.
        val oldDeleteMode = this.deleteMode
        val oldSelectedItems = this.selectedItems
        val oldMediaType = this.mediaType

        // 更新为新状态
        this.sections = newSections
        // The fields are replaced before dispatch so that getItemCount, and the rebinds that the
        // dispatched notifications trigger, read the new state.
        this.deleteMode = newDeleteMode
        this.selectedItems = newSelectedItems
        this.mediaType = newMediaType

        // 计算差异并应用更新
        val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(
            MediaDiffCallback(
                oldSections, newSections,
                oldDeleteMode, newDeleteMode,
                oldSelectedItems, newSelectedItems,
                oldMediaType, newMediaType
            )
        )
        // calculateDiff runs synchronously on the calling thread, so both flattened lists are
        // walked here before any row changes are sent.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * DiffUtil回调实现类
     * 用于比较新旧数据的差异，实现高效的RecyclerView更新
     */
    private class MediaDiffCallback(
        private val oldSections: List<MediaSection>,
        private val newSections: List<MediaSection>,
        private val oldDeleteMode: Boolean,
        private val newDeleteMode: Boolean,
        private val oldSelectedItems: Set<MediaItem>,
        private val newSelectedItems: Set<MediaItem>,
        private val oldMediaType: MediaType,
        private val newMediaType: MediaType
    ) : androidx.recyclerview.widget.DiffUtil.Callback() {

        /**
         * 返回旧列表大小
         * 计算所有分段的头部和项目总数
         */
        override fun getOldListSize(): Int {
            // This is the same count as getItemCount: one header per section plus its items.
            // Sections of 2 and 3 items give 7 rows, and an empty section still adds its header.
            var count = 0
            for (section in oldSections) {
                count += 1 + section.items.size // 头部 + 项目数量
            }
            return count
        }

        /**
         * 返回新列表大小
         * 计算所有分段的头部和项目总数
         */
        override fun getNewListSize(): Int {
            // This must equal getItemCount after submitData, because the dispatched changes are
            // applied against the adapter's new row count.
            var count = 0
            for (section in newSections) {
                count += 1 + section.items.size // 头部 + 项目数量
            }
            return count
        }

        /**
         * 判断两个位置的项目是否代表同一个对象
         * 用于确定是否需要更新而不是删除后重新添加
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A lookup yields null only for a position past the end of the list. Null falls to the
            // else branch and counts as a different row.
            val oldItem = getItemAt(oldSections, oldItemPosition)
            val newItem = getItemAt(newSections, newItemPosition)

            return when {
                oldItem is String && newItem is String -> oldItem == newItem // 比较头部
                // Items are matched by path alone. A renamed item at the same path is the same row
                // with changed contents, and a header never matches an item.
                oldItem is MediaItem && newItem is MediaItem -> oldItem.path == newItem.path // 比较媒体项
                else -> false
            }
        }

        /**
         * 判断两个位置的项目内容是否相同
         * 用于确定是否需要重新绑定ViewHolder
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = getItemAt(oldSections, oldItemPosition)
            val newItem = getItemAt(newSections, newItemPosition)

            // 如果是媒体项，需要比较更多属性
            if (oldItem is MediaItem && newItem is MediaItem) {
                // Each side is looked up in its own set, so toggling one item makes only that row
                // differ. A change of delete mode or media type makes every item row differ and
                // rebind, while headers stay untouched.
                val oldIsSelected = oldSelectedItems.contains(oldItem)
                val newIsSelected = newSelectedItems.contains(newItem)

                return oldItem == newItem &&
                        oldDeleteMode == newDeleteMode &&
                        oldIsSelected == newIsSelected &&
                        oldMediaType == newMediaType
            }

            // 头部项目只需要比较内容
            return oldItem == newItem
        }

        /**
         * 根据位置获取数据对象通用方法
         * 统一处理分段和扁平化位置的访问逻辑
         */
        private fun getItemAt(sections: List<MediaSection>, position: Int): Any? {
            // currentPos sits on the header row of the current section. With sections of 2 and 3
            // items, position 3 returns the second section's date and position 4 returns its first
            // item.
            var currentPos = 0
            for (section in sections) {
                if (currentPos == position) {
                    // 这是头部项目
                    return section.date
                }
                currentPos++

                // 检查是否在此分段的项目范围内
                if (position >= currentPos && position < currentPos + section.items.size) {
                    // 这是媒体项目
                    return section.items[position - currentPos]
                }
                currentPos += section.items.size
            }
            return null
        }
    }

    /**
     * 获取头部位置对应的分段
     * 位置不是头部时返回null
     */
    private fun getSectionForPosition(position: Int): MediaSection? {
        // Only header rows can match, because the counter jumps from one header to the next. Any
        // item position falls through to null.
        var currentPosition = 0
        for (section in sections) {
            if (currentPosition == position) return section
            // 跳过头部和它的所有项目
            currentPosition += 1 + section.items.size
        }
        return null
    }

    /**
     * 获取指定位置的媒体项目
     * 处理分段和扁平化位置的转换
     */
    private fun getItemForPosition(position: Int): MediaItem? {
        // Header positions give null because, right after a header is skipped, the offset position
        // - currentPosition is -1 there. With sections of 2 and 3 items, position 5 maps to index
        // 1 of the second section.
        var currentPosition = 0
        for (section in sections) {
            currentPosition++ // 跳过头部
            // 检查是否在此分段的项目范围内
            if (position - currentPosition >= 0 && position - currentPosition < section.items.size) {
                return section.items[position - currentPosition]
            }
            currentPosition += section.items.size
        }
        return null
    }

    /**
     * 获取指定适配器位置的扁平化项目位置
     * 即不计头部时该MediaItem在所有分段中的序号
     */
    private fun getFlatPosition(position: Int): Int {
        // Items are counted and headers skipped, so with sections of 2 and 3 items, adapter
        // position 4 gives flat index 2. A header position never equals the counter, so it returns
        // the total item count, as any position past the end does.
        var flatPosition = 0
        var currentPosition = 0

        for (section in sections) {
            currentPosition++ // 跳过头部

            for (i in section.items.indices) {
                if (currentPosition == position) return flatPosition
                currentPosition++
                flatPosition++
            }
        }
        return flatPosition
    }

    /**
     * 获取项目视图类型
     * 返回当前位置的项目类型(头部或媒体项)
     */
    override fun getItemViewType(position: Int): Int {
        // Any position that is not a section's first row gets TYPE_ITEM. This includes positions
        // past the end and every position when there are no sections.
        var currentPosition = 0
        for (section in sections) {
            // 检查是否是头部位置
            if (position == currentPosition) return TYPE_HEADER
            currentPosition++

            // 检查是否是媒体项位置
            if (position < currentPosition + section.items.size) return TYPE_ITEM
            currentPosition += section.items.size
        }
        return TYPE_ITEM
    }

    /**
     * 创建ViewHolder
     * 根据viewType创建对应的ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself. Every view type other than TYPE_HEADER gets an item holder.
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_HEADER) {
            // 创建头项目ViewHolder
            HeaderViewHolder(inflater.inflate(R.layout.grid_header, parent, false))
        } else {
            // 创建媒体项ViewHolder
            MediaItemViewHolder(inflater.inflate(R.layout.grid_item, parent, false))
        }
    }

    /**
     * 获取ViewHolder总数
     * 计算所有分段的头部和项目总数
     */
    override fun getItemCount(): Int {
        // The total is recomputed on every call by walking all sections, with no cached value.
        var count = 0
        for (section in sections) {
            count += 1 + section.items.size // 头部 + 项目数量
        }
        return count
    }

    /**
     * 绑定数据到ViewHolder
     * 根据ViewHolder类型处理不同的数据绑定
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // 查找对应的头部数据
                val section = getSectionForPosition(position)
                // A null section, which happens only for a non-header position, skips binding and
                // leaves the recycled view's earlier text.
                section?.let {
                    // Text stored as yyyy-MM-dd is shown as the year, a dot, then month and day
                    // run together. Text that fails to parse throws, and the raw string is shown
                    // instead.
                    val date = try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("yyyy.MMdd", Locale.getDefault())
                        val parsedDate = inputFormat.parse(it.date)
                        if (parsedDate != null) outputFormat.format(parsedDate) else it.date
                    } catch (e: Exception) {
                        // 解析失败时使用原始字符串
                        it.date
                    }
                    holder.bind(date)
                }
            }
            is MediaItemViewHolder -> {
                // 查找对应的媒体项数据
                val item = getItemForPosition(position)
                // If the position holds no item, binding is skipped and the holder keeps whatever
                // an earlier bind set.
                item?.let {
                    // contains relies on MediaItem's equals, the same check that
                    // areContentsTheSame uses for selection.
                    val isSelected = selectedItems.contains(item)
                    // 计算实际的item位置（从0开始计数）
                    val itemPosition = getFlatPosition(position)
                    // The click lambdas capture the item at bind time. The flat index is read
                    // from the holder's current position when clicked.
                    holder.bind(
                        context, item, deleteMode, isSelected, mediaType,
                        {
                            // DiffUtil can move a holder without rebinding it when its contents
                            // compare equal, so the index captured at bind time may be stale. The
                            // position is NO_POSITION while the holder is being removed or before
                            // a pending update is laid out, and then the captured index is used.
                            val current = holder.bindingAdapterPosition
                            onItemClick(
                                item,
                                if (current != RecyclerView.NO_POSITION) getFlatPosition(current) else itemPosition
                            )
                        },  // 点击回调，传入扁平化位置
                        { onItemLongClick(item) }  // 选择按钮点击回调
                    )
                }
            }
        }
    }

    /**
     * 头部ViewHolder实现
     * 负责显示日期头部项目
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder and reused across binds.
         */
        private val textView: TextView = itemView.findViewById(R.id.grid_header)

        /**
         * 绑定日期数据到头部视图
         * @param date 格式化后的日期字符串
         */
        fun bind(date: String) {
            textView.text = date
        }
    }

    /**
     * 媒体项ViewHolder实现
     * 负责显示图片或视频项目
     */
    class MediaItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All four views are resolved once in the constructor, so grid_item must contain every one
         * of these ids.
         */
        private val imageView: MyImageView = itemView.findViewById(R.id.grid_item)
        private val selectView: ImageView = itemView.findViewById(R.id.iv_select)
        private val videoIcon: ImageView = itemView.findViewById(R.id.img_video)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        /**
         * 绑定媒体项数据到视图
         *
         * @param context 上下文，用于加载图片
         * @param item 媒体项数据
         * @param deleteMode 是否处于删除模式
         * @param isSelected 项目是否被选中
         * @param type 当前浏览的媒体类型
         * @param onItemClick 项目点击回调
         * @param onSelectClick 选择按钮点击回调
         */
        fun bind(
            context: Context,
            item: MediaItem,
            deleteMode: Boolean,
            isSelected: Boolean,
            type: MediaType,
            onItemClick: () -> Unit,
            onSelectClick: () -> Unit
        ) {
            // 设置选择按钮可见性
            selectView.visibility = if (deleteMode) View.VISIBLE else View.GONE
            // The icon is set even while hidden, so it is already correct when delete mode shows
            // it. Listeners are reassigned on every bind because holders are recycled between
            // items.
            selectView.setImageResource(
                if (isSelected) R.drawable.album_selected else R.drawable.album_unselect
            )
            selectView.setOnClickListener { onSelectClick() }

            // 设置视频图标可见性
            videoIcon.visibility = when (type) {
                MediaType.IMAGE -> View.GONE
                MediaType.VIDEO -> View.VISIBLE
                MediaType.DOWNLOAD -> View.VISIBLE
            }

            // 设置文件名
            tvName.text = item.name

            // 根据媒体类型加载对应的图片
            when (type) {
                MediaType.DOWNLOAD ->{
                    // Downloaded items load their own coverPath rather than a cover derived from
                    // path. thumbnail(0.1f) first shows a copy at a tenth of the size while the
                    // full image loads.
                    Glide.with(context)
                        .load(item.coverPath)
                        .placeholder(R.drawable.device_default_cover)
                        .error(R.drawable.device_default_cover)
                        .thumbnail(0.1f)
                        .centerCrop()
                        .into(imageView)
                }
                // 视频项目：将路径中的"mp5"替换为"jpg"作为封面加载，失败时显示占位图
                MediaType.VIDEO -> {
                    // Every occurrence of mp5 in the path is replaced, wherever it appears, so
                    // clip.mp5 loads clip.jpg.
                    val cover = item.path.replace("mp5", "jpg")
                    Glide.with(context)
                        .load(cover)
                        .placeholder(R.drawable.device_default_cover)
                        .error(R.drawable.device_default_cover)
                        .thumbnail(0.1f)
                        .centerCrop()
                        .into(imageView)
                }

                // 图片项目：与视频相同的路径处理，失败时显示占位图
                MediaType.IMAGE -> {
                    // Image paths go through the same replace, so one without mp5 is loaded
                    // exactly as stored.
                    val cover = item.path.replace("mp5", "jpg")
                    Glide.with(context)
                        .load(cover)
                        .placeholder(R.drawable.device_default_cover)
                        .error(R.drawable.device_default_cover)
                        .thumbnail(0.1f)
                        .centerCrop()
                        .into(imageView)
                }

            }


            // 设置点击事件
            itemView.setOnClickListener { onItemClick() }
        }
    }
}
