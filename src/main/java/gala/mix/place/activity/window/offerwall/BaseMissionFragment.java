/*
 * Declares the hooks each mission list screen must supply: loading its first list, an optional
 * help page, and the items it currently holds.
 */
package gala.mix.place.activity.window.offerwall;

import gala.mix.place.activity.window.BaseContainerFragment;

import java.util.ArrayList;

public abstract class BaseMissionFragment extends BaseContainerFragment {

    public abstract void loadFirstList();

    public abstract boolean canUseHelpPage();

    public abstract void goToHelpPage();

    public abstract ArrayList<Object> getList();
}
