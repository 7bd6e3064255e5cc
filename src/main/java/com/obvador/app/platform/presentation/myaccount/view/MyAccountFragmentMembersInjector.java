/*
 * Sets the content block manager field of a MyAccountFragment by direct assignment; a null
 * argument leaves that field null.
 */
package com.obvador.app.platform.presentation.myaccount.view;

import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManager;

public final class MyAccountFragmentMembersInjector {
	public static void injectContentBlock(MyAccountFragment instance, ContentBlockManager contentBlock) {
		instance.contentBlockManager = contentBlock;
	}
}
