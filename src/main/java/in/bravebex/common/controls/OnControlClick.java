package in.bravebex.common.controls;

public interface OnControlClick
{
    void a(Control control);
}
