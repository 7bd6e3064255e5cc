/*
 * Callback through which a finished step asks its owner to advance to the next target.
 */
package com.quatato.identitytransfer;

interface TransferStepListener {
    void proceedToNext();
}
