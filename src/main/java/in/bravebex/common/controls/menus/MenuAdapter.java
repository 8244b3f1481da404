/*
 * Supplies a menu's item count, and creates and binds each item's control.
 */
package in.bravebex.common.controls.menus;

import in.bravebex.common.controls.Control;

public interface MenuAdapter {
    int getCount();

    Control createControl();

    void bindControl(Control control, int position);
}
