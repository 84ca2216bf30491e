/*
 * Pairs a Fragment with a new-instance flag; until they are set, it holds a freshly built empty
 * Fragment and false.
 */
package com.dravirel.app.gjdrwy.bean;

import android.support.v4.app.Fragment;

public class InitFragmentBean {
    private Fragment fragment = new Fragment();
    private boolean isNewInstance = false;

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isNewInstance() {
        return isNewInstance;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIsNewInstance(boolean isNewInstance) {
        this.isNewInstance = isNewInstance;
    }
}
