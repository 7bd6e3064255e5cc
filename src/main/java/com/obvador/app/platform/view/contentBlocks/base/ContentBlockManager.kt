package com.obvador.app.platform.view.contentBlocks.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.view.contentBlocks.factory.ManipulableContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import javax.inject.Inject

/**
 * Lays content blocks out in a list: each row is the view that the content block factory makes for
 * the block's type, and a tap on a row is told to the [Listener] of the screen.
 */
class ContentBlockManager @Inject constructor() : ContentBlockManipulator, KoinComponent {

    private var listener: Listener? = null

    private lateinit var context: Context

    /**
     * Takes the screen's context, which is told of taps when it is a [Listener].
     */
    fun preconfigureHandler(context: Context) {
        this.context = context
        listener = context as? Listener
    }

    /**
     * Shows the blocks in the given list, or in a new one when none is given.
     */
    fun createRecyclerView(contentBlocks: List<UIContentBlock>, recyclerView: RecyclerView?): RecyclerView {
        val factory = get<ManipulableContentBlockFactory>()
        return (recyclerView ?: RecyclerView(context)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BlockAdapter(contentBlocks, factory)
        }
    }

    private inner class BlockAdapter(
        private val blocks: List<UIContentBlock>,
        private val factory: ManipulableContentBlockFactory
    ) : RecyclerView.Adapter<BlockHolder>() {

        override fun getItemViewType(position: Int): Int = blocks[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockHolder =
            BlockHolder(factory.createView(viewType, parent.context, parent, this@ContentBlockManager))

        override fun onBindViewHolder(holder: BlockHolder, position: Int) {
            val block = blocks[position]
            holder.blockView.bind(block)
            holder.itemView.setOnClickListener { listener?.onContentBlockClick(block) }
        }

        override fun getItemCount(): Int = blocks.size
    }

    private class BlockHolder(val blockView: ContentBlockView) : RecyclerView.ViewHolder(blockView.view)

    /**
     * Told of a tap on a content block.
     */
    interface Listener {
        fun onContentBlockClick(contentBlock: UIContentBlock)
    }
}
