/*
 * Registers the account screen's pieces with Koin: the view holder factories, the adapter built
 * from them, the row and screen view models, and the domain-to-UI mappers. Nearly every binding is
 * declared twice, once unqualified and once under a qualifier made of "Platform" and the
 * interface's full class name, and both copies build the same implementation. All of them are
 * factories, so each request builds a new instance. The adapter, the screen view model and the
 * mappers take their dependencies from the unqualified bindings, and the row view models built on
 * the screen's view model need a Context passed as a parameter.
 */
package com.obvador.platform.view.account.account.di

import android.content.Context
import com.obvador.core.ui.di.activityViewModel
import com.obvador.platform.view.account.account.adapter.AccountAdapter
import com.obvador.platform.view.account.account.adapter.ListAdapterBase
import com.obvador.platform.view.account.account.adapter.factory.AccountActionViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountContentViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountDetailViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountFooterViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountHeaderViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountInfoViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountLinkViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.AccountSummaryViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.ActionViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.ContentViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.DetailViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.FooterViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.InfoViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.LinkViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.RootViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.SummaryViewHolderFactory
import com.obvador.platform.view.account.account.mapper.AccountContentListMapperImpl
import com.obvador.platform.view.account.account.mapper.AccountContentMapperImpl
import com.obvador.platform.view.account.account.mapper.DomainToUiAccountContentListMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiBannerAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiCustomAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiLinkAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiLoginRegisterAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiLogoutAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiSpaceAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiTitleAccountContentMapper
import com.obvador.platform.view.account.account.mapper.DomainToUiWelcomeAccountContentMapper
import com.obvador.platform.view.account.account.mapper.LinkAccountContentMapperImpl
import com.obvador.platform.view.account.account.viewmodel.AccountActionViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountActionViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountActionsViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountActionsViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountContentViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountContentViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountFooterViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountFooterViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountHeaderViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountHeaderViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountSectionViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountSectionViewModelImpl
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel
import com.obvador.platform.view.account.account.viewmodel.PoqAccountViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Account screen view holder factories, view models and mappers, each registered unqualified and under "Platform" + its class name;
 * the UI content mappers that the account view model maps the menu with; the menu's adapter, which the account view
 * asks for as its ListAdapterBase.
 */
object AccountViewDi {

    /**
     * A factory definition keeps no instance: two requests for the same type get two objects, so
     * nothing here shares state through the container.
     */
    val module = module {
        factory<DetailViewHolderFactory> { AccountDetailViewHolderFactory() }
        // The qualifier is plain string concatenation, for example "Platform" followed directly by
        // "com.obvador.platform.view.account.account.adapter.factory.DetailViewHolderFactory" with
        // no separator. A lookup must build the name the same way to find this copy.
        factory<DetailViewHolderFactory>(named("Platform" + DetailViewHolderFactory::class.java.name)) {
            AccountDetailViewHolderFactory()
        }
        factory<InfoViewHolderFactory> { AccountInfoViewHolderFactory() }
        factory<InfoViewHolderFactory>(named("Platform" + InfoViewHolderFactory::class.java.name)) {
            AccountInfoViewHolderFactory()
        }
        factory<LinkViewHolderFactory> { AccountLinkViewHolderFactory() }
        factory<LinkViewHolderFactory>(named("Platform" + LinkViewHolderFactory::class.java.name)) {
            AccountLinkViewHolderFactory()
        }
        // The content view holder factory type is served by the header implementation,
        // AccountHeaderViewHolderFactory.
        factory<ContentViewHolderFactory> { AccountHeaderViewHolderFactory() }
        factory<ContentViewHolderFactory>(named("Platform" + ContentViewHolderFactory::class.java.name)) {
            AccountHeaderViewHolderFactory()
        }
        factory<FooterViewHolderFactory> { AccountFooterViewHolderFactory() }
        factory<FooterViewHolderFactory>(named("Platform" + FooterViewHolderFactory::class.java.name)) {
            AccountFooterViewHolderFactory()
        }
        factory<ActionViewHolderFactory> { AccountActionViewHolderFactory() }
        factory<ActionViewHolderFactory>(named("Platform" + ActionViewHolderFactory::class.java.name)) {
            AccountActionViewHolderFactory()
        }
        factory<SummaryViewHolderFactory> { AccountSummaryViewHolderFactory() }
        factory<SummaryViewHolderFactory>(named("Platform" + SummaryViewHolderFactory::class.java.name)) {
            AccountSummaryViewHolderFactory()
        }
        // Likewise, the root type is served by AccountContentViewHolderFactory.
        factory<RootViewHolderFactory> { AccountContentViewHolderFactory() }
        factory<RootViewHolderFactory>(named("Platform" + RootViewHolderFactory::class.java.name)) {
            AccountContentViewHolderFactory()
        }
        // Each of the eight get() calls is resolved from the type of the matching AccountAdapter
        // constructor parameter. A get() with no qualifier finds only unqualified definitions, so
        // the named view holder factories are never the ones passed in. The star projection
        // registers the binding under the ListAdapterBase class alone, since Koin keys definitions
        // by class and not by type arguments.
        factory<ListAdapterBase<*, *>> { AccountAdapter(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The named adapter is built from the same unqualified factories as the plain one.
        factory<ListAdapterBase<*, *>>(named("Platform" + ListAdapterBase::class.java.name)) {
            AccountAdapter(get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Built with no arguments, so the content row view model holds no link to the screen's
        // view model.
        factory<AccountContentViewModel> { AccountContentViewModelImpl() }
        factory<AccountContentViewModel>(named("Platform" + AccountContentViewModel::class.java.name)) {
            AccountContentViewModelImpl()
        }
        // A link, log-in/register or logout row hands its tap on to the screen's view model, the one the activity keeps for the
        // account view.
        factory<AccountDetailsViewModel> { (context: Context) -> AccountDetailsViewModelImpl(activityViewModel<AccountViewModel>(context)) }
        // The named copy takes the same Context; a request that passes no parameters fails when
        // the lambda destructures them.
        factory<AccountDetailsViewModel>(named("Platform" + AccountDetailsViewModel::class.java.name)) { (context: Context) ->
            AccountDetailsViewModelImpl(activityViewModel<AccountViewModel>(context))
        }
        factory<AccountSectionViewModel> { AccountSectionViewModelImpl() }
        factory<AccountSectionViewModel>(named("Platform" + AccountSectionViewModel::class.java.name)) {
            AccountSectionViewModelImpl()
        }
        // Like the details view model, the actions view model needs the caller to pass a Context
        // as its parameter.
        factory<AccountActionsViewModel> { (context: Context) -> AccountActionsViewModelImpl(activityViewModel<AccountViewModel>(context)) }
        factory<AccountActionsViewModel>(named("Platform" + AccountActionsViewModel::class.java.name)) { (context: Context) ->
            AccountActionsViewModelImpl(activityViewModel<AccountViewModel>(context))
        }
        // The footer and header view models are built without arguments too.
        factory<AccountFooterViewModel> { AccountFooterViewModelImpl() }
        factory<AccountFooterViewModel>(named("Platform" + AccountFooterViewModel::class.java.name)) {
            AccountFooterViewModelImpl()
        }
        factory<AccountHeaderViewModel> { AccountHeaderViewModelImpl() }
        factory<AccountHeaderViewModel>(named("Platform" + AccountHeaderViewModel::class.java.name)) {
            AccountHeaderViewModelImpl()
        }
        // Its six dependencies are resolved by the types of the PoqAccountViewModel constructor's
        // parameters. As a factory, every direct request builds a separate view model.
        factory<AccountViewModel> { PoqAccountViewModel(get(), get(), get(), get(), get(), get()) }
        factory<AccountViewModel>(named("Platform" + AccountViewModel::class.java.name)) {
            PoqAccountViewModel(get(), get(), get(), get(), get(), get())
        }
        // The single action view model also takes the Context parameter and is built on the same
        // activity-held AccountViewModel.
        factory<AccountActionViewModel> { (context: Context) -> AccountActionViewModelImpl(activityViewModel<AccountViewModel>(context)) }
        factory<AccountActionViewModel>(named("Platform" + AccountActionViewModel::class.java.name)) { (context: Context) ->
            AccountActionViewModelImpl(activityViewModel<AccountViewModel>(context))
        }
        factory<DomainToUiLinkAccountContentMapper> { LinkAccountContentMapperImpl() }
        factory<DomainToUiLinkAccountContentMapper>(named("Platform" + DomainToUiLinkAccountContentMapper::class.java.name)) {
            LinkAccountContentMapperImpl()
        }
        // Unlike the bindings around it, this one has no "Platform"-named copy, so only an
        // unqualified request finds it. Of the eight mappers passed in, only the second is
        // resolved from the container, by the constructor parameter's type. The other seven are
        // constructed right here, so a different definition of one of them elsewhere does not
        // reach this mapper.
        factory<DomainToUiAccountContentMapper> {
            AccountContentMapperImpl(
                DomainToUiTitleAccountContentMapper(),
                get(),
                DomainToUiSpaceAccountContentMapper(),
                DomainToUiBannerAccountContentMapper(),
                DomainToUiLoginRegisterAccountContentMapper(),
                DomainToUiWelcomeAccountContentMapper(),
                DomainToUiLogoutAccountContentMapper(),
                DomainToUiCustomAccountContentMapper()
            )
        }
        // get() is resolved by the constructor parameter type of AccountContentListMapperImpl and
        // finds only unqualified definitions.
        factory<DomainToUiAccountContentListMapper> { AccountContentListMapperImpl(get()) }
        // Its named copy wraps the same unqualified dependency.
        factory<DomainToUiAccountContentListMapper>(named("Platform" + DomainToUiAccountContentListMapper::class.java.name)) {
            AccountContentListMapperImpl(get())
        }
    }
}
