/*
 * The touch callback that FrameLayout tries before the child's own onTouch; returning true stops
 * the search.
 */
package in.bravebex.common.controls;

import in.bravebex.common.framework.TouchInfo;

public interface OnControlTouch
{
    boolean onTouch(TouchInfo touchInfo, Control handler);
}
