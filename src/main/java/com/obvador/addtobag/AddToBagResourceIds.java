package com.obvador.addtobag;

/**
 * Resource ids used by the add to bag module.
 */
public final class AddToBagResourceIds {
    /**
     * Literal ids rather than R references; they stay fixed if generated resource values change.
     */
    public static final int addToBagResource = 2132017597;
    public static final int addToBagLabelResource = 2132017647;
}
