package com.belviren.lanpai.ui.tabhost;

/**
 * Marks a fragment that is shown as a tab page (MyFragment).
 */
public interface FragmentInterface {
}
