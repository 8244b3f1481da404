package in.bravebex.common.controls;

public interface OnControlFocus
{
    /** On every frame that the gaze is on the control. */
    void onFocus(Control control);

    /** Once, when the gaze leaves the control. */
    void onFocusLost(Control control);
}
