package com.quatato.identitytransfer;

/**
 * Checked before each custom tabs transfer; false makes transfers warn and skip.
 */
class CustomTabsDependency {

    static boolean isAvailable() {
        // Custom tabs support is always reported as available
        return true;
    }

}
