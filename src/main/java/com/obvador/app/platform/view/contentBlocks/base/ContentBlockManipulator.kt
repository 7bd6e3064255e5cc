package com.obvador.app.platform.view.contentBlocks.base

/**
 * Handed to the content block factories by whoever lays the blocks out, so a custom block can
 * act on the list it belongs to.
 */
interface ContentBlockManipulator
