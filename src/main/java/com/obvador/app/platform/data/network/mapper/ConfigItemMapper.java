package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.mightybot.models.NetworkConfigItem;
import com.obvador.app.platform.domain.mightybot.models.ConfigItem;

import java.util.List;

/**
 * Mapper for {@link ConfigItem} instances.
 */
public interface ConfigItemMapper {

    /**
     * Maps the given {@link NetworkConfigItem} instances to a list of {@link ConfigItem} instances.
     * @param networkConfigItemList Instances to be mapped.
     * @return A list of {@link ConfigItem} instances mapped from the supplied value. Never null.
     */
    @NonNull
    List<ConfigItem> toConfigItems(List<NetworkConfigItem> networkConfigItemList);
}
