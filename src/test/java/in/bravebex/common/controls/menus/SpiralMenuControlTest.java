/*
 * Drives a SpiralMenuControl filled from an adapter whose item count each test can change. It
 * checks stepping with the arrows and with a held touch, the depth window that limits how many
 * controls get made, the empty state, and clamping when the list shrinks. The adapter logs every
 * control it makes in created and binds each with its position as its id, so ids stand for list
 * positions. The listeners keep the last control selected and the last clicked. show() must run
 * before any check: it wires the adapter, textbox and listeners, sizes the menu, adds it to a
 * scene and draws one frame.
 */
package in.bravebex.common.controls.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import in.bravebex.camera.AppDriver;
import in.bravebex.common.R;
import in.bravebex.common.controls.ButtonControl;
import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.TextboxControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu is 20 x 20 at the scene's corner, so its space is the scene's: the selected item sits
 * at (10, 15), the arrows at (8, 8) and (12, 8), 2 farther.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiralMenuControlTest
{
    private final AppDriver app = new AppDriver();
    private final List<Control> created = new ArrayList<>();
    private int count = 5;
    private Control selected;
    private Control clicked;
    private final MenuAdapter adapter = new MenuAdapter()
    {
        @Override
        public int getCount()
        {
            return count;
        }

        @Override
        public Control createControl()
        {
            Control control = new Control();
            created.add(control);
            return control;
        }

        @Override
        public void bindControl(Control control, int position)
        {
            control.setId(position);
        }
    };
    private final TextboxControl textbox = new TextboxControl("Empty", 1, Color.WHITE);
    private final SpiralMenuControl menu = new SpiralMenuControl.Builder(app.resourcesManager).createMenu(R.drawable.menu_select);

    private void show()
    {
        menu.setAdapter(adapter);
        menu.setTextbox(textbox);
        menu.setSelectListener(control -> selected = control);
        menu.setOnClickListener(control -> clicked = control);
        menu.setScrollingAllowed(true);
        menu.setSize(20, 20);
        app.showScene("menu").getLayout().addControl(menu);
        app.frames(1);
    }

    private List<Control> items()
    {
        // The menu's children also include its arrows and other parts, so keeping only controls
        // the adapter made leaves just the items.
        List<Control> items = new ArrayList<>(menu.getChildren());
        items.retainAll(created);
        return items;
    }

    @Test
    public void rightArrowAdvancesAndTapOnTheFrameClicksTheNextItem()
    {
        show();
        // After the first frame, position 0 is expected to be selected.
        assertEquals(0, selected.getId());

        // Forty frames of gaze on the right arrow are expected to move the selection by exactly
        // one item.
        app.lookAt(12, 8, 2);
        app.frames(40);
        assertEquals(1, selected.getId());

        // Gazing at the selected item's own position and tapping must click that same control.
        app.lookAt(selected.getX(), selected.getY(), selected.getZ());
        app.frames(2);
        app.tap();
        assertSame(selected, clicked);
    }

    @Test
    public void onlyItemsInTheDepthWindowGetControls()
    {
        count = 10;
        show();
        // With 10 items, only 7 controls are expected to be made, not one for each item.
        assertEquals(7, created.size());

        // The fourth control made is bound to position 3. It is expected at x 10, y -9, 30 deep,
        // scaled to 0.75 and at half alpha.
        Control third = created.get(3);
        assertEquals(3, third.getId());
        assertEquals(10, third.getX(), 0.001f);
        assertEquals(10 - 12 - 7, third.getY(), 0.001f);
        assertEquals(30, third.getZ(), 0);
        assertEquals(0.75f, third.getScale(), 0.001f);
        assertEquals(0.5f, third.getAlpha(), 0.001f);
    }

    @Test
    public void selectionStopsAtBothEnds()
    {
        count = 3;
        show();
        app.lookAt(10, 10, 0);
        // A touch held at 0.9 of the screen's width for 400 ms, then 200 frames, must move the
        // selection to the last position, 2, and stop there.
        app.hold(0.9f, 400);
        app.frames(200);
        assertEquals(2, selected.getId());

        // release() sends the matching ACTION_UP. The left arrow, gazed at for 200 frames, must
        // then step back to 0 and stop.
        app.release();
        app.lookAt(8, 8, 2);
        app.frames(200);
        assertEquals(0, selected.getId());
    }

    @Test
    public void emptyListShowsTheTextboxAndFadesTheArrowsOut()
    {
        show();
        app.frames(60);
        // In the new adapter, making or binding a control throws, so any attempt by the menu to
        // build an item fails the test.
        menu.setAdapter(new MenuAdapter()
        {
            @Override
            public int getCount()
            {
                return 0;
            }

            @Override
            public Control createControl()
            {
                throw new AssertionError();
            }

            @Override
            public void bindControl(Control control, int position)
            {
                throw new AssertionError();
            }
        });
        // The textbox is not shown at once when the list becomes empty; it is expected to appear
        // after 60 frames.
        assertFalse(textbox.isVisible());
        app.frames(60);

        assertTrue(textbox.isVisible());
        assertTrue(items().isEmpty());
        for (Control control : menu.getChildren())
        {
            // Every ButtonControl child must have faded to exactly 0 alpha.
            if (control instanceof ButtonControl)
                assertEquals(0, control.getAlpha(), 0);
        }
        // A tap on the spot where the selected item would sit must click nothing.
        app.lookAt(10, 15, 0);
        app.frames(1);
        app.tap();
        assertEquals(null, clicked);
    }

    @Test
    public void shrinkingListClampsTheSelectionToTheLastItem()
    {
        show();
        app.lookAt(12, 8, 2);
        // Three hundred frames on the right arrow are expected to reach the last of the five
        // items, 4.
        app.frames(300);
        assertEquals(4, selected.getId());

        // The gaze moves off both arrows before the list shrinks, so no arrow keeps stepping the
        // selection during the check.
        app.lookAt(0, 0, 0);
        count = 2;
        // After the count drops to 2 and a relayout is requested, one frame must clamp the
        // selection to position 1 and leave just two item controls.
        menu.requestLayout();
        app.frames(1);
        assertEquals(1, selected.getId());
        assertEquals(2, items().size());
    }
}
