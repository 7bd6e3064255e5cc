package com.quatato.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.server.entitys.Content;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

import java.nio.charset.StandardCharsets;

/**
 * Reads an optimization's data: Base64 of a JSON document whose actions each hold an asset, whose
 * content is JSON text in turn.
 */
public final class OptimizationParser {

    private OptimizationParser() {
    }

    /**
     * The actions the data holds, each asset with its content parsed; no actions (null) when the
     * data is not such a document (logged). An asset whose content does not parse has no content
     * object.
     */
    public static OptimizationActions parse(String data) {
        Gson gson = ServiceLocator.getGson();
        OptimizationActions document;
        try {
            String json = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
            document = gson.fromJson(json, OptimizationActions.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            ServiceLocator.getLogger().error(e, null);
            return new OptimizationActions(null);
        }
        if (document == null || document.getActions() == null) {
            return new OptimizationActions(null);
        }
        OptimizationActions.Action[] actions = document.getActions();
        for (int i = 0; i < actions.length; i++) {
            OptimizationActions.Action.Asset asset = actions[i] == null ? null : actions[i].getAsset();
            if (asset != null) {
                actions[i] = new OptimizationActions.Action(new OptimizationActions.Action.Asset(
                        asset.getContent(), parseContent(gson, asset.getContent()), asset.type()));
            }
        }
        return document;
    }

    private static Content parseContent(Gson gson, String content) {
        try {
            return content == null ? null : gson.fromJson(content, Content.class);
        } catch (JsonParseException e) {
            ServiceLocator.getLogger().error(e, null);
            return null;
        }
    }
}
