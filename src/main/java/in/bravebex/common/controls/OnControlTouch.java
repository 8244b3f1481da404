package in.bravebex.common.controls;

import in.bravebex.common.framework.TouchInfo;

public interface OnControlTouch
{
    boolean a(TouchInfo touchInfo, Control handler);
}
