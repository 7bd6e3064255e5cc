/*
 * Shows the loyalty rewards screen. onCreate inflates the layout through data binding, then sets
 * up a tinted back arrow, a download button that opens the store URL, and the rewards list. Every
 * binding access is null-safe, so a missing view is skipped.
 */
package com.obvador.app.client.view.account.rewards.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.obvador.app.client.databinding.LoyaltyRewardsBindingBase
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.loadTintedDrawable
import com.store.liverpoolfc.R

class LoyaltyRewardsActivity : CoreActivity() {

    private var binding: LoyaltyRewardsBindingBase? = null

    private fun openStoreUrl() {
        // ACTION_VIEW lets the system pick an app for the link; startActivity throws
        // ActivityNotFoundException if none can handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url)))
        startActivity(intent)
    }

    private fun bindRewardsView() {
        binding
            ?.rewardsList
            ?.let {
                // Registering first lets the list follow the activity's lifecycle before it
                // initializes.
                lifecycle.addObserver(it)
                it.initialize()
            }
    }

    private fun setUpActionBar() {
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(this@LoyaltyRewardsActivity.loadTintedDrawable(R.drawable.abc_ic_ab_back_material, R.color.action_bar_back_arrow_color))
        }
    }

    private fun setUpStoreButton() {
        binding?.downloadButton?.setOnClickListener {
            openStoreUrl()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before the setup calls below, which read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_rewards)

        setUpActionBar()
        setUpStoreButton()
        bindRewardsView()
    }

    companion object {
        /**
         * Constructs the intent to start the activity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoyaltyRewardsActivity::class.java)
        }
    }
}
