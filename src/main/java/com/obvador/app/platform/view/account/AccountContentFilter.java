package com.obvador.app.platform.view.account;

import android.content.Context;

import com.obvador.app.platform.view.base.BaseContentFilter;
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock;
import com.obvador.platform.user.domain.interactor.UserSessionInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AccountContentFilter} will provide filter to {@link UIContentBlock}, so we can display only the
 * content block that the user interested of.
 */

public class AccountContentFilter extends BaseContentFilter {
    /** {@link List} List of blocks to filter according to user session. */
    private final List<UIContentBlock> blocks;

    /** {@link UserSessionInteractor}, interactor used to know if user logged in or not */
    private final UserSessionInteractor loggedInInteractor;

    /**
     * Construct the {@link AccountContentFilter}.
     *
     * @param context             {@link Context}.
     * @param blocks              {@link List}, List of blocks to filter.
     * @param loggedInInteractor, {@link UserSessionInteractor}, interactor used to know if user logged in or not
     */
    public AccountContentFilter(Context context, List<UIContentBlock> blocks, UserSessionInteractor loggedInInteractor) {
        super(context);

        this.blocks = blocks;
        this.loggedInInteractor = loggedInInteractor;
    }

    /**
     * @return {@link List}, List of blocks after filtered.
     */
    public final List<UIContentBlock> getContentBlocks() {
        // The session is checked on every call, so the result follows the latest login state
        // rather than the state at construction time.
        if (loggedInInteractor.invoke()) {
            return filterForLoggedIn(blocks);
        }

        return filterForLoggedOut(blocks);
    }

    /**
     * This returns a new list and leaves the source list unchanged. Order is kept. A block flagged
     * for both states appears in both results, and a block flagged for neither never appears. It
     * is protected so subclasses can change the rule.
     */
    protected ArrayList<UIContentBlock> filterForLoggedIn(List<UIContentBlock> blocks) {
        ArrayList<UIContentBlock> filtered = new ArrayList<>();

        for (UIContentBlock block : blocks) {
            if (block.isAvailableForLoggedIn) {
                filtered.add(block);
            }
        }

        return filtered;
    }

    /**
     * This mirrors filterForLoggedIn using the logged-out flag. An empty input gives an empty
     * list, not null.
     */
    protected ArrayList<UIContentBlock> filterForLoggedOut(List<UIContentBlock> blocks) {
        ArrayList<UIContentBlock> filtered = new ArrayList<>();

        for (UIContentBlock block : blocks) {
            if (block.isAvailableForLoggedOut) {
                filtered.add(block);
            }
        }

        return filtered;
    }
}
