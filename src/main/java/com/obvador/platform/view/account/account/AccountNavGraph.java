package com.obvador.platform.view.account.account;

/**
 * The account screens' navigation graphs, under the names their code reads.
 */
public final class AccountNavGraph {

    private AccountNavGraph() {
    }

    public static final int loginGraph = R.xml.login_graph;
}
