package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButtons
import com.obvador.platform.appstyle.domain.model.button.PoqButtons

/**
 *
 * This class represent the mapper to transform a localBotton model to a button destination model
 *
 * @property localToDomainAppStylePoqButtonMapper defines the mapper definitions in order to transform each poq button definition
 * @property localToDomainAppStylePoqIconButtonMapper defines the mapper definitions in order to transform the its icon definition
 */
class LocalToDomainPoqButtonsMapper(
    private val localToDomainAppStylePoqButtonMapper: PoqButtonMapper,
    private val localToDomainAppStylePoqIconButtonMapper: PoqIconButtonMapper
) : ButtonsMapper {

    /**
     * The icon button is given the secondary button's state, so its normal and disabled background
     * colours follow the secondary button. Changing the secondary state therefore also restyles
     * the icon button. The three text buttons each map only their own definition.
     */
    override fun map(localPoqButtons: LocalAppStylePoqButtons, assets: LocalAppStyleAsset): PoqButtons =
        PoqButtons(
            primary = localToDomainAppStylePoqButtonMapper.map(localPoqButtons.primary, assets),
            secondary = localToDomainAppStylePoqButtonMapper.map(localPoqButtons.secondary, assets),
            tertiary = localToDomainAppStylePoqButtonMapper.map(localPoqButtons.tertiary, assets),
            icon = localToDomainAppStylePoqIconButtonMapper
                .map(localPoqButtons.icon, localPoqButtons.secondary.state, assets)
        )
}
