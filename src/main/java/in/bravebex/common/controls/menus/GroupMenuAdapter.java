package in.bravebex.common.controls.menus;

import in.bravebex.common.controls.Control;

/**
 * Supplies GroupMenu's groups and the control of each of their items.
 */
public interface GroupMenuAdapter {
    /** The number of groups. */
    int a();

    /** The number of items in group g. */
    int a(int g);

    /** The control of item i of group g; GroupMenu calls this once per item, in setup(). */
    Control a(int g, int i);
}
