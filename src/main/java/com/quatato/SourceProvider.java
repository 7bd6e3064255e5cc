package com.quatato;

/**
 * Interface for elements that expose the source of their content.
 */

public interface SourceProvider extends ContentBase {

    /**
     * Retrieves this content source.
     *
     * @return the current {@link ContentSource}
     */
    public abstract ContentSource getSource();
}
