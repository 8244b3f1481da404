package in.bravebex.common.controls;

public interface OnControlSelect
{
    void c_(Control control);
}
