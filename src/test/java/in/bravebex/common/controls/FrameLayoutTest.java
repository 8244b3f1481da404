/*
 * Tests how FrameLayout passes gaze focus and taps to its controls, and how a Control fades its
 * alpha, inside a new empty scene. Controls made by control() log their clicks into the shared
 * events list, and each test compares that list with the exact sequence it expects. AppDriver
 * points the head, draws frames and taps. JUnit makes a new instance for each test, so each test
 * starts with its own driver, layout and empty list.
 */
package in.bravebex.common.controls;

import static org.junit.Assert.assertEquals;

import in.bravebex.camera.AppDriver;
import in.bravebex.common.framework.TouchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameLayoutTest
{
    private final AppDriver app = new AppDriver();
    private final FrameLayout layout = app.showScene("test").getLayout();
    private final List<String> events = new ArrayList<>();

    /** A 2 x 2 control centred at (x, 5) of the scene, drawn at that order, logging its clicks. */
    private Control control(String name, float x, int order)
    {
        Control control = new Control();
        control.setSize(2, 2);
        // A pivot of 0.5 makes the position the centre, so a control at x 5 covers scene x 4..6
        // and y 4..6.
        control.setPivot(0.5f, 0.5f);
        control.setPosition(x, 5, 0);
        control.setOrder(order);
        control.setOnClickListener(new OnControlClick()
        {
            @Override
            public void onClick(Control clicked)
            {
                events.add("click " + name);
            }
        });
        layout.addControl(control);
        return control;
    }

    @Test
    public void focusComesEveryFrameWhileGazedAndLeavesOnce()
    {
        control("a", 5, 0).setOnFocusListener(new OnControlFocus()
        {
            @Override
            public void onFocus(Control control)
            {
                events.add("focus");
            }

            @Override
            public void onFocusLost(Control control)
            {
                events.add("focus lost");
            }
        });
        app.lookAt(5, 5, 0);
        app.frames(3);
        // Three gazed frames give only two focus calls. None comes on the first frame, then one
        // comes on each later frame, not just once.
        assertEquals(List.of("focus", "focus"), events);

        app.lookAt(8, 5, 0);
        app.frames(3);
        // When the gaze moves to x 8, outside 4..6, one more focus still arrives before a single
        // focus lost, and the last frames add nothing.
        assertEquals(List.of("focus", "focus", "focus", "focus lost"), events);
    }

    @Test
    public void tapClicksOnlyTheTopClickableControlUnderTheGaze()
    {
        control("bottom", 5, 0);
        control("middle", 5, 1);
        // Bottom, middle and top all lie under the gaze at x 5. Top has the highest order but
        // can't be clicked, so the tap must reach middle only and not go on to bottom. Aside, at x
        // 8, is out of the gaze.
        control("top", 5, 2).setClickable(false);
        control("aside", 8, 3);
        app.lookAt(5, 5, 0);
        app.frames(1);
        app.tap();
        assertEquals(List.of("click middle"), events);
    }

    @Test
    public void touchThroughALayoutThatListensToItsChildrenDoesNotLoop()
    {
        FrameLayout inner = new FrameLayout(null);
        inner.setSize(10, 10);
        layout.addControl(inner);
        Control child = new Control();
        child.setSize(10, 10);
        child.setOnClickListener(new OnControlClick()
        {
            @Override
            public void onClick(Control clicked)
            {
                events.add("click");
            }
        });
        // The child sends its touch back to the layout that holds it, and that layout's dispatch
        // reaches the child again. A single logged click shows the loop ends after one pass.
        child.setOnTouchListener(new OnControlTouch()
        {
            @Override
            public boolean onTouch(TouchInfo touchInfo, Control handler)
            {
                return inner.onTouch(touchInfo, handler);
            }
        });
        inner.addControl(child);
        app.lookAt(5, 5, 0);
        app.frames(1);
        app.tap();
        assertEquals(List.of("click"), events);
    }

    @Test
    public void fadeReachesItsTarget()
    {
        Control control = control("a", 5, 0);
        // One frame is drawn before the fade, so the control has already been drawn when its alpha
        // is reset to 0.
        app.frames(1);
        control.setAlpha(0);
        control.setTargetAlpha(1.0f);
        app.frames(10);
        assertEquals(0.32f, control.getAlpha(), 0.001f);
        app.frames(60);
        // After 70 frames the alpha must equal the target exactly, with no overshoot. Fading down
        // must also land exactly on 0.25.
        assertEquals(1, control.getAlpha(), 0);
        control.setTargetAlpha(0.25f);
        app.frames(60);
        assertEquals(0.25f, control.getAlpha(), 0);
    }
}
