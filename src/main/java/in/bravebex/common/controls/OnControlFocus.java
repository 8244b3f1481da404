package in.bravebex.common.controls;

public interface OnControlFocus
{
    /** On every frame that the gaze is on the control. */
    void b(Control control);

    /** Once, when the gaze leaves the control. */
    void c(Control control);
}
