/*
 * Shows account rows in a RecyclerView by turning each AccountItem subtype into an integer view
 * type and back again. getItemViewType gives the seven built-in row kinds the numbers 0 to 6 and
 * gives Custom rows itemType + 7. onCreateViewHolder reads that number and either inflates the
 * matching AccountLayouts layout for one of seven injected factories or hands the un-offset type
 * to the custom factory. onBindViewHolder works out the type again and casts the holder and the
 * item to the pair that type implies, so all three when blocks must stay in step. List diffing
 * runs through DIFF_CALLBACK.
 */
package com.obvador.platform.view.account.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.account.AccountLayouts
import com.obvador.platform.view.account.account.adapter.factory.ActionViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.ContentViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.DetailViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.FooterViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.InfoViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.LinkViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.RootViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.SummaryViewHolderFactory
import com.obvador.platform.view.account.account.adapter.viewholder.AccountActionViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountDetailViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountFooterViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountInfoViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountLinkViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountViewHolder
import com.obvador.platform.view.account.account.model.AccountItem as UiAccountContent

/**
 * The create methods below tie each factory to one view type. The parameter names and the factory
 * class names do not line up, for example titleViewHolderFactory is an InfoViewHolderFactory, so
 * go by the create method that uses each one.
 */
class AccountAdapter(
    private val titleViewHolderFactory: InfoViewHolderFactory,
    private val linkViewHolderFactory: SummaryViewHolderFactory,
    private val spaceViewHolderFactory: ActionViewHolderFactory,
    private val bannerViewHolderFactory: ContentViewHolderFactory,
    private val loginRegisterViewHolderFactory: DetailViewHolderFactory,
    private val welcomeViewHolderFactory: FooterViewHolderFactory,
    private val logoutViewHolderFactory: LinkViewHolderFactory,
    private val customViewHolderFactory: RootViewHolderFactory
) : ListAdapterBase<UiAccountContent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * ListAdapter uses this callback to diff each newly submitted list off the main thread,
         * and one companion instance serves every adapter.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiAccountContent>() {

            // Rows are matched by id only. An item that keeps its id but changes other fields
            // counts as the same row and is rebound in place, not removed and inserted.
            override fun areItemsTheSame(oldUiAccountContent: UiAccountContent, newUiAccountContent: UiAccountContent): Boolean {
                return oldUiAccountContent.id == newUiAccountContent.id
            }

            // Runs only for pairs that areItemsTheSame matched. It relies on AccountItem's equals,
            // so any field that equals compares counts as a change that triggers rebinding.
            override fun areContentsTheSame(oldUiAccountContent: UiAccountContent, newUiAccountContent: UiAccountContent): Boolean {
                return oldUiAccountContent == newUiAccountContent
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches holder views
     * itself. The parent is still passed so the XML layout params get applied.
     */
    private fun createBannerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.BANNER),
            parent,
            false
        )

        // View type 3 ends here, and onBindViewHolder later binds this holder through the
        // AccountViewHolder type.
        return bannerViewHolderFactory.createViewHolder(layout)
    }

    /**
     * The custom factory gets the parent and the un-offset type instead of an inflated view, so it
     * must choose and inflate its own layout.
     */
    private fun createCustomViewHolder(parent: ViewGroup, customViewType: Int): RecyclerView.ViewHolder {
        return customViewHolderFactory.createViewHolder(parent, customViewType)
    }

    /**
     * View type 1 uses the LINK layout, and onBindViewHolder casts the result to
     * AccountSummaryViewHolder.
     */
    private fun createLinkViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.LINK),
            parent,
            false
        )

        return linkViewHolderFactory.createViewHolder(layout)
    }

    /**
     * View type 4 comes here, and its holder must be an AccountDetailViewHolder for the bind cast
     * to succeed.
     */
    private fun createLoginRegisterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.LOGIN_REGISTER),
            parent,
            false
        )

        return loginRegisterViewHolderFactory.createViewHolder(layout)
    }

    /**
     * View type 6 comes here, and its holder must be an AccountLinkViewHolder for the bind cast to
     * succeed.
     */
    private fun createLogoutViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.LOGOUT),
            parent,
            false
        )

        return logoutViewHolderFactory.createViewHolder(layout)
    }

    /**
     * View type 2 uses the SPACE layout, and the holder is later cast to AccountActionViewHolder.
     */
    private fun createSpaceViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.SPACE),
            parent,
            false
        )

        return spaceViewHolderFactory.createViewHolder(layout)
    }

    /**
     * View type 0 uses the TITLE layout, and the holder is later cast to AccountInfoViewHolder.
     */
    private fun createTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.TITLE),
            parent,
            false
        )

        return titleViewHolderFactory.createViewHolder(layout)
    }

    /**
     * View type 5 uses the WELCOME layout, and the holder is later cast to
     * AccountFooterViewHolder.
     */
    private fun createWelcomeViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(AccountLayouts.WELCOME),
            parent,
            false
        )

        return welcomeViewHolderFactory.createViewHolder(layout)
    }

    /**
     * The type is recomputed from the item rather than read from the holder. The two agree because
     * RecyclerView binds a holder only at positions of the type it was created for.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // If a holder class differs from what the factory for that type returns, these casts
            // throw ClassCastException.
            0 -> (viewHolder as AccountInfoViewHolder).bind(getItem(position) as UiAccountContent.Title)
            1 -> (viewHolder as AccountSummaryViewHolder).bind(getItem(position) as UiAccountContent.Link)
            2 -> (viewHolder as AccountActionViewHolder).bind(getItem(position) as UiAccountContent.Space)
            3 -> (viewHolder as AccountViewHolder).bind(getItem(position) as UiAccountContent.Banner)
            4 -> (viewHolder as AccountDetailViewHolder).bind(getItem(position) as UiAccountContent.LoginRegister)
            5 -> (viewHolder as AccountFooterViewHolder).bind(getItem(position) as UiAccountContent.Welcome)
            // Any type of 7 or more falls to the following else branch and is bound as Custom.
            6 -> (viewHolder as AccountLinkViewHolder).bind(getItem(position) as UiAccountContent.Logout)
            else -> (viewHolder as AccountContentViewHolder).bind(getItem(position) as UiAccountContent.Custom)
        }
    }

    /**
     * RecyclerView calls this only with values from getItemViewType. For example, a Custom item
     * with itemType 2 reports view type 9, and this method passes 9 - 7 = 2 back to the custom
     * factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createTitleViewHolder(parent)
            1 -> createLinkViewHolder(parent)
            2 -> createSpaceViewHolder(parent)
            3 -> createBannerViewHolder(parent)
            4 -> createLoginRegisterViewHolder(parent)
            5 -> createWelcomeViewHolder(parent)
            // Every type above 6 is taken as custom, so a Custom itemType must be zero or more.
            // With -1 the item would report type 6 and be built as a logout row.
            6 -> createLogoutViewHolder(parent)
            else -> createCustomViewHolder(parent, viewType - 7)
        }
    }

    // View types 0-6 are the built-in rows; custom rows are offset by 7.
    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else branch, so adding an AccountItem subtype stops
        // compilation here until it is given a view type.
        return when (val item = getItem(position)) {
            is UiAccountContent.Title -> 0
            is UiAccountContent.Link -> 1
            is UiAccountContent.Space -> 2
            is UiAccountContent.Banner -> 3
            is UiAccountContent.LoginRegister -> 4
            is UiAccountContent.Welcome -> 5
            is UiAccountContent.Logout -> 6
            is UiAccountContent.Custom -> item.itemType + 7
        }
    }
}
