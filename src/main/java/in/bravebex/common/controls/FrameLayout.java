package in.bravebex.common.controls;

import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.TouchInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds child controls in its own space (0..width, 0..height): updates them, draws them by
 * order, focuses the top one under the gaze and hands it touches.
 */
public class FrameLayout extends Control
{
    /** By order, then farther first: the drawing order, the last being on top. */
    private static final Comparator<Control> DRAWING_ORDER =
        Comparator.comparingInt(Control::getOrder).thenComparing(Control::z, Comparator.reverseOrder());

    private final List<Control> children = new ArrayList<>();
    private Control focused = null;

    public FrameLayout(ResourcesManager resourcesManager)
    {
        a(resourcesManager);
    }

    public List<Control> getChildren()
    {
        return children;
    }

    /** Adds a child, hands it this layout's resources manager and sets it up. */
    public void addControl(Control control)
    {
        control.a(S());
        children.add(control);
        control.b();
        Q();
    }

    /** Removes a child and releases it. */
    public void e(Control control)
    {
        if (children.remove(control))
        {
            if (focused == control)
                P();
            control.c();
        }
    }

    /** The child that holds the focus loses it. */
    public void P()
    {
        Control control = focused;
        focused = null;
        if (control != null && control.focusListener != null)
            control.focusListener.onFocusLost(control);
    }

    /** Re-sorts the children for drawing. */
    public void Q()
    {
        children.sort(DRAWING_ORDER);
    }

    @Override
    public void c()
    {
        focused = null;
        for (Control control : new ArrayList<>(children))
            control.c();
        children.clear();
    }

    @Override
    public void a(long timeElapsed)
    {
        super.a(timeElapsed);

        List<Control> current = new ArrayList<>(children);
        for (Control control : current)
            control.a(timeElapsed);

        Control top = s ? topGazed(current) : null;
        if (top != focused)
            P();
        focused = top;
        if (top != null && top.focusListener != null)
            top.focusListener.onFocus(top);
    }

    private static Control topGazed(List<Control> controls)
    {
        for (int i = controls.size() - 1; i >= 0; i--)
        {
            if (controls.get(i).gazed)
                return controls.get(i);
        }
        return null;
    }

    @Override
    protected void draw(float[] viewProjection, float[] view)
    {
        for (Control control : children)
            control.a(viewProjection, view, modelMatrix);
    }

    /**
     * Offers a touch to the children under the gaze, top first, when this layout is the handler:
     * to a child's touch listener, then to the child itself.
     */
    @Override
    public boolean onTouch(TouchInfo touchInfo, Control handler)
    {
        if (handler != this)
            return false;

        List<Control> current = new ArrayList<>(children);
        for (int i = current.size() - 1; i >= 0; i--)
        {
            Control control = current.get(i);
            if (!control.gazed)
                continue;
            if (control.touchListener != null && control.touchListener.onTouch(touchInfo, control))
                return true;
            if (control.onTouch(touchInfo, control))
                return true;
        }
        return false;
    }
}
