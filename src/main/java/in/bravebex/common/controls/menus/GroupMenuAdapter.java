package in.bravebex.common.controls.menus;

import in.bravebex.common.controls.Control;

/**
 * Supplies GroupMenu's groups and the control of each of their items.
 */
public interface GroupMenuAdapter {
    /** The number of groups. */
    int getGroupCount();

    /** The number of items in group g. */
    int getItemCount(int g);

    /** The control of item i of group g; GroupMenu calls this once per item, in setup(). */
    Control getControl(int g, int i);
}
