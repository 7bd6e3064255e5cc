/*
 * Collects view resource identifiers as int constants for other code to refer to by name. The
 * first group holds literal values, each named after its own number and listed in ascending order.
 * The second group aliases named entries of R.id in alphabetical order. Nothing is computed or
 * mutable, so the class is purely a table of fixed names.
 */
package com.quatato;

/**
 * All members are static constants, and the class holds no instance state.
 */
public final class ViewIds {
    /**
     * Each literal is a compile-time constant, so Java copies its value into every class that
     * reads it; a changed number reaches callers only when they are recompiled. All values are
     * below Integer.MAX_VALUE (2147483647), so each one fits an int. The name repeats the value,
     * so editing one without the other leaves a constant whose name no longer reads as its value.
     */
    public static final int resourceId2131361890 = 2131361890;
    public static final int resourceId2131361915 = 2131361915;
    public static final int resourceId2131362201 = 2131362201;
    public static final int resourceId2131362202 = 2131362202;
    public static final int resourceId2131362205 = 2131362205;
    public static final int resourceId2131362276 = 2131362276;
    public static final int resourceId2131362280 = 2131362280;
    public static final int resourceId2131362285 = 2131362285;
    public static final int resourceId2131362289 = 2131362289;
    public static final int resourceId2131362292 = 2131362292;
    public static final int resourceId2131362295 = 2131362295;
    public static final int resourceId2131362296 = 2131362296;
    public static final int resourceId2131362297 = 2131362297;
    public static final int resourceId2131362305 = 2131362305;
    public static final int resourceId2131362306 = 2131362306;
    public static final int resourceId2131362367 = 2131362367;
    public static final int resourceId2131362484 = 2131362484;
    public static final int resourceId2131362485 = 2131362485;
    public static final int resourceId2131362487 = 2131362487;
    public static final int resourceId2131362530 = 2131362530;
    public static final int resourceId2131362560 = 2131362560;
    public static final int resourceId2131362682 = 2131362682;
    public static final int resourceId2131362683 = 2131362683;
    public static final int resourceId2131362684 = 2131362684;
    public static final int resourceId2131362685 = 2131362685;
    public static final int resourceId2131362686 = 2131362686;
    public static final int resourceId2131362687 = 2131362687;
    public static final int resourceId2131362688 = 2131362688;
    public static final int resourceId2131362698 = 2131362698;
    public static final int resourceId2131362716 = 2131362716;
    public static final int resourceId2131362717 = 2131362717;
    public static final int resourceId2131362718 = 2131362718;
    public static final int resourceId2131362719 = 2131362719;
    public static final int resourceId2131362720 = 2131362720;
    public static final int resourceId2131362721 = 2131362721;
    /**
     * The values are not contiguous: the sequence jumps from 2131362721 to 2131362807, so a
     * neighbouring id cannot be found by adding one.
     */
    public static final int resourceId2131362807 = 2131362807;
    public static final int resourceId2131362813 = 2131362813;
    public static final int resourceId2131362852 = 2131362852;
    public static final int resourceId2131362853 = 2131362853;
    public static final int resourceId2131362856 = 2131362856;
    public static final int resourceId2131362908 = 2131362908;
    public static final int resourceId2131362927 = 2131362927;
    public static final int resourceId2131362972 = 2131362972;
    public static final int resourceId2131363045 = 2131363045;
    public static final int resourceId2131363081 = 2131363081;
    public static final int resourceId2131363082 = 2131363082;
    public static final int resourceId2131363083 = 2131363083;
    /**
     * A contiguous run from 2131363200 through 2131363208 begins here; only inside such a run does
     * each id equal the previous one plus one.
     */
    public static final int resourceId2131363200 = 2131363200;
    public static final int resourceId2131363201 = 2131363201;
    public static final int resourceId2131363202 = 2131363202;
    public static final int resourceId2131363203 = 2131363203;
    public static final int resourceId2131363204 = 2131363204;
    public static final int resourceId2131363205 = 2131363205;
    public static final int resourceId2131363206 = 2131363206;
    public static final int resourceId2131363207 = 2131363207;
    public static final int resourceId2131363208 = 2131363208;
    public static final int resourceId2131363280 = 2131363280;
    public static final int resourceId2131363317 = 2131363317;
    public static final int resourceId2131363329 = 2131363329;
    public static final int resourceId2131363330 = 2131363330;
    public static final int resourceId2131363436 = 2131363436;
    public static final int resourceId2131363549 = 2131363549;
    public static final int resourceId2131363580 = 2131363580;
    public static final int resourceId2131363581 = 2131363581;
    public static final int resourceId2131363593 = 2131363593;
    public static final int resourceId2131363594 = 2131363594;
    public static final int resourceId2131363595 = 2131363595;
    public static final int resourceId2131363596 = 2131363596;
    public static final int resourceId2131363597 = 2131363597;
    public static final int resourceId2131363598 = 2131363598;
    public static final int resourceId2131363599 = 2131363599;
    public static final int resourceId2131363600 = 2131363600;
    public static final int resourceId2131363601 = 2131363601;
    public static final int resourceId2131363602 = 2131363602;
    public static final int resourceId2131363603 = 2131363603;
    public static final int resourceId2131363604 = 2131363604;
    public static final int resourceId2131363605 = 2131363605;
    public static final int resourceId2131363606 = 2131363606;
    public static final int resourceId2131363607 = 2131363607;
    public static final int resourceId2131363608 = 2131363608;
    public static final int resourceId2131363609 = 2131363609;
    /**
     * Here the step becomes two (2131363609, 2131363611, 2131363613 and on to 2131363623), which
     * is another reason not to compute ids by offset.
     */
    public static final int resourceId2131363611 = 2131363611;
    public static final int resourceId2131363613 = 2131363613;
    public static final int resourceId2131363615 = 2131363615;
    public static final int resourceId2131363617 = 2131363617;
    public static final int resourceId2131363619 = 2131363619;
    public static final int resourceId2131363621 = 2131363621;
    public static final int resourceId2131363623 = 2131363623;
    public static final int resourceId2131363624 = 2131363624;
    public static final int resourceId2131363625 = 2131363625;
    public static final int resourceId2131363627 = 2131363627;
    public static final int resourceId2131363630 = 2131363630;
    public static final int resourceId2131363631 = 2131363631;
    public static final int resourceId2131363632 = 2131363632;
    public static final int resourceId2131363633 = 2131363633;
    public static final int resourceId2131363634 = 2131363634;
    public static final int resourceId2131363635 = 2131363635;
    public static final int resourceId2131363636 = 2131363636;
    public static final int resourceId2131363638 = 2131363638;
    public static final int resourceId2131363648 = 2131363648;
    public static final int resourceId2131363649 = 2131363649;
    public static final int resourceId2131363659 = 2131363659;
    public static final int resourceId2131363675 = 2131363675;
    public static final int resourceId2131363676 = 2131363676;
    public static final int resourceId2131363678 = 2131363678;
    public static final int resourceId2131363819 = 2131363819;
    public static final int resourceId2131363854 = 2131363854;
    public static final int resourceId2131363855 = 2131363855;
    public static final int resourceId2131363856 = 2131363856;
    public static final int resourceId2131363857 = 2131363857;
    public static final int resourceId2131363859 = 2131363859;
    /**
     * This is the highest literal; a new value keeps the ascending order only if it goes after
     * this line when it is larger than 2131363860.
     */
    public static final int resourceId2131363860 = 2131363860;

    /**
     * These aliases take their values from R.id rather than from a literal, so they follow
     * whatever the resource table assigns to each name; this group is sorted alphabetically by
     * name, not by value.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int actionClose = R.id.actionClose;
    public static final int actionShare = R.id.actionShare;
    public static final int adminConfigActionButton = R.id.adminConfigActionButton;
    public static final int adminConfigDirectoryButton = R.id.adminConfigDirectoryButton;
    /**
     * The field name matches its R.id entry letter for letter; if the layout id is renamed, this
     * reference must change with it or the class will not compile.
     */
    public static final int adminConogLogEnabledSwitch = R.id.adminConogLogEnabledSwitch;
    public static final int backButton = R.id.backButton;
    public static final int button = R.id.button;
    public static final int editRegionNameButton = R.id.editRegionNameButton;
    public static final int fontIconContainer = R.id.fontIconContainer;
    public static final int forwardButton = R.id.forwardButton;
    public static final int hostText = R.id.hostText;
    public static final int messageText = R.id.messageText;
    public static final int progressBar = R.id.progressBar;
    /**
     * The th_ names keep the snake_case spelling of their R.id entries, unlike the camelCase names
     * around them.
     */
    public static final int th_capture_preferences_footer = R.id.th_capture_preferences_footer;
    public static final int th_capture_preferences_header = R.id.th_capture_preferences_header;
    public static final int th_capture_preferences_list = R.id.th_capture_preferences_list;
    public static final int titleText = R.id.titleText;
    public static final int webView = R.id.webView;
}
