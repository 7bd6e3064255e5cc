package com.obvador.platform.view.account.settings

/**
 * The links in the legal text of the register form; the app gives none.
 */
class LegalBindingsTextLinks
