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
        Comparator.comparingInt(Control::getOrder).thenComparing(Control::getZ, Comparator.reverseOrder());

    private final List<Control> children = new ArrayList<>();
    private Control focused = null;

    public FrameLayout(ResourcesManager resourcesManager)
    {
        setResourcesManager(resourcesManager);
    }

    public List<Control> getChildren()
    {
        return children;
    }

    /** Adds a child, hands it this layout's resources manager and sets it up. */
    public void addControl(Control control)
    {
        control.setResourcesManager(getResourcesManager());
        children.add(control);
        control.setup();
        sortChildren();
    }

    /** Removes a child and releases it. */
    public void removeControl(Control control)
    {
        if (children.remove(control))
        {
            if (focused == control)
                clearFocus();
            control.release();
        }
    }

    /** The child that holds the focus loses it. */
    public void clearFocus()
    {
        Control control = focused;
        focused = null;
        if (control != null && control.focusListener != null)
            control.focusListener.onFocusLost(control);
    }

    /** Re-sorts the children for drawing. */
    public void sortChildren()
    {
        children.sort(DRAWING_ORDER);
    }

    @Override
    public void release()
    {
        focused = null;
        for (Control control : new ArrayList<>(children))
            control.release();
        children.clear();
    }

    @Override
    public void update(long timeElapsed)
    {
        super.update(timeElapsed);

        List<Control> current = new ArrayList<>(children);
        for (Control control : current)
            control.update(timeElapsed);

        Control top = visible ? topGazed(current) : null;
        if (top != focused)
            clearFocus();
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
    protected void drawContent(float[] viewProjection, float[] view)
    {
        for (Control control : children)
            control.draw(viewProjection, view, modelMatrix);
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
