/*
 * Builds the single mapper that data binding consults to turn a layout id into its generated
 * binding class. The constructor registers one mapper per library and feature module. The merged
 * base class keeps them in the order added, and a lookup asks each in turn and takes the first
 * binding that is not null, so this order decides which module wins if two map the same layout.
 * The last two registrations pass a package name instead of an instance, so this class holds no
 * compile-time reference to those mapper classes.
 */
package androidx.databinding;

/**
 * The app's root mapper that DataBindingUtil creates. It collects the modules' mappers, and the app's own mapper
 * (com.obvador.app.client.DataBinderMapperImpl, which collects them too) by its package (the runtime adds the class name), and the swipe-to-like mapper by its
 * package: it joins from the first layout that the others don't map.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in the androidx.databinding package can construct it.
   */
  DataBinderMapperImpl() {
    // Registered first, so it is asked first at every lookup. Registering a mapper class that is
    // already present, whether directly or through another mapper's dependencies, adds nothing a
    // second time.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.obvador.addtobag.DataBinderMapperImpl());
    addMapper(new com.obvador.app.platform.DataBinderMapperImpl());
    addMapper(new com.obvador.app.platform.domain.account.DataBinderMapperImpl());
    addMapper(new com.obvador.app.platform.shared.presentation.DataBinderMapperImpl());
    addMapper(new com.obvador.cart.DataBinderMapperImpl());
    addMapper(new com.obvador.cartbadge.DataBinderMapperImpl());
    addMapper(new com.obvador.categories.DataBinderMapperImpl());
    addMapper(new com.obvador.colorswatches.DataBinderMapperImpl());
    addMapper(new com.obvador.core.presentation.DataBinderMapperImpl());
    addMapper(new com.obvador.filter.DataBinderMapperImpl());
    addMapper(new com.obvador.nativecheckout.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.core.dagger.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.favouriteview.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.account.account.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.account.inputform.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.addtowishlistv3.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.catalogue.categoriesv2.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.content.links.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.content.onboarding.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.content.usergeneratedcontent.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.formselection.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.product.detail.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.product.list.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.productdetailcarousel.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.recentlyviewedv2.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.reviews.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.sort.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.urlproductcarousel.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.video.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.webview.DataBinderMapperImpl());
    addMapper(new com.obvador.platform.view.wishlistv3.DataBinderMapperImpl());
    addMapper(new com.obvador.plp.DataBinderMapperImpl());
    addMapper(new com.obvador.price.DataBinderMapperImpl());
    addMapper(new com.obvador.pricerange.DataBinderMapperImpl());
    addMapper(new com.obvador.promotion.DataBinderMapperImpl());
    addMapper(new com.obvador.search.DataBinderMapperImpl());
    addMapper(new com.obvador.sizeselector.DataBinderMapperImpl());
    addMapper(new com.obvador.webcheckout.DataBinderMapperImpl());
    addMapper(new com.obvador.wishlist.DataBinderMapperImpl());
    // Given by package name: the base class records the name and resolves the mapper class by that
    // name only when the instance mappers return no binding.
    addMapper("com.obvador.app.client");
    // Resolved the same way as the previous name, and tried after it.
    addMapper("com.obvador.platform.view.swipetolike");
  }
}
