/*
 * Shows items as header or entry rows in a RecyclerView ListAdapter, with a configured classifier
 * choosing the row kind for each item. Builder gathers the classifier and two
 * ListItemConfigBuilder receivers into a Configuration for the private constructor. HEADER maps to
 * view type 0 and a TextItemViewHolder; ENTRY maps to 1 and a ButtonItemViewHolder. On bind, the
 * matching receiver builds the holder's config. Taps refresh the current and previous rows, and
 * submitList clears the remembered position.
 */
package com.quatato.android.infrastructure.ui.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quatato.android.infrastructure.ui.lists.ListItemViewHolder.ButtonItemViewHolder
import com.quatato.android.infrastructure.ui.lists.ListItemViewHolder.ButtonItemViewHolder.ButtonItemBinding
import com.quatato.android.infrastructure.ui.lists.ListItemViewHolder.TextItemViewHolder
import com.quatato.android.infrastructure.ui.lists.ListItemViewHolder.TextItemViewHolder.TextItemBinding

class SectionedListAdapter<T : Any> private constructor(
  private val checkableListConfig: SectionedListAdapter.Configuration<T>
) : ListAdapter<T, ListItemViewHolder>(checkableListConfig.diffUtil) {

  override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
    // The holder class was fixed by the view type, so button holders get the entry block and text
    // holders the header block.
    val listItemConfigBuilder = when (holder) {
      is ButtonItemViewHolder -> checkableListConfig.entryConfigurationBuilderReceiver
      is TextItemViewHolder -> checkableListConfig.headerConfigurationBuilderReceiver
    }

    // The config is rebuilt on every bind, from the item at the holder's current adapter position.
    val config = ListItemViewHolder.ListItemConfigBuilder<T>()
      .apply(listItemConfigBuilder)
      .addClickListener {
        // Tapping row 3 after row 1 refreshes rows 3 and 1 and then stores 3.
        notifyItemChanged(holder.bindingAdapterPosition)
        notifyItemChanged(lastPosition)
        lastPosition = holder.bindingAdapterPosition
      }
      .addLongClickListener {
        notifyItemChanged(holder.bindingAdapterPosition)
        notifyItemChanged(lastPosition)
        lastPosition = holder.bindingAdapterPosition
      }
      .build(getItem(holder.bindingAdapterPosition))

    holder.bind(config)
  }

  override fun submitList(list: List<T>?) {
    super.submitList(list)
    // A new list invalidates the old position, so -1 marks that no row has been tapped since.
    lastPosition = -1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
    return when (viewType) {
      // 0 is the header type from getItemViewType; any other value builds an entry holder.
      0 -> TextItemViewHolder(TextItemBinding(parent))
      else -> ButtonItemViewHolder(ButtonItemBinding(parent))
    }
  }

  override fun getItemViewType(position: Int): Int {
    return when (checkableListConfig.listItemType(getItem(position))) {
      SectionedListAdapter.ItemType.ENTRY -> 1
      SectionedListAdapter.ItemType.HEADER -> 0
    }
  }

  data class Configuration<T : Any>(
    val diffUtil: DiffUtil.ItemCallback<T>,
    val listItemType: (T) -> SectionedListAdapter.ItemType,
    val headerConfigurationBuilderReceiver: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit,
    val entryConfigurationBuilderReceiver: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit,
  )

  class Builder<T : Any> {

    private var headerBuilder: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit = {}
    private var entryBuilder: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit = {}
    /**
     * Without setItemType every item is an entry, so no header rows appear.
     */
    private var itemType: (T) -> SectionedListAdapter.ItemType = { ItemType.ENTRY }
    /**
     * Comes from a fresh ItemDiffBuilder, whose defaults report no two items as equal.
     */
    private var diffUtil: DiffUtil.ItemCallback<T> = ItemDiffBuilder<T>().build()

    fun setEntryBuilder(block: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit) {
      entryBuilder = block
    }

    fun setHeaderBuilder(block: ListItemViewHolder.ListItemConfigBuilder<T>.() -> Unit) {
      headerBuilder = block
    }

    fun setItemType(checkableListItemType: (T) -> SectionedListAdapter.ItemType) {
      itemType = checkableListItemType
    }

    /**
     * Each call copies the current blocks into a new adapter; later setter calls do not change
     * adapters already built.
     */
    fun build(): SectionedListAdapter<T> = SectionedListAdapter(
      Configuration(
        diffUtil = diffUtil,
        listItemType = itemType,
        headerConfigurationBuilderReceiver = headerBuilder,
        entryConfigurationBuilderReceiver = entryBuilder,
      ),
    )
  }

  // Position of the last clicked item, refreshed again when another item is clicked
  private var lastPosition: Int = -1

  private companion object {}

  enum class ItemType { ENTRY, HEADER }
}
