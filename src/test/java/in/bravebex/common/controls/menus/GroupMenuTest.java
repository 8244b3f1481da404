/*
 * Builds a GroupMenu of two groups of three plain controls and checks item layout, visibility,
 * selection by tap and which left frame draws active. The adapter keeps every control it makes in
 * items, so tests can reach each one by group and index, and the select listener appends to
 * selected. show() sets the menu's private leftImage to a LeftFrame through reflection before the
 * menu joins a scene. After that, each draw of the frame appends "worldX:blend" to frames, and
 * lastFrame() clears that log and refills it with one frame's draws.
 */
package in.bravebex.common.controls.menus;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import in.bravebex.camera.AppDriver;
import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.DoubleImageControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Two groups of three 2 x 2 items, padding 0.5, group spacing 1: the menu stands at (3, 4) of the
 * scene, so group 0 shows at scene x 3..5 and group 1 at 7..9, y 4..6.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMenuTest
{
    private final AppDriver app = new AppDriver();
    private final Control[][] items = new Control[2][3];
    private final List<Control> selected = new ArrayList<>();
    private final List<String> frames = new ArrayList<>();
    private final GroupMenu menu = new GroupMenu.Builder(app.resourcesManager).createMenu(new GroupMenuAdapter()
    {
        @Override
        public int getGroupCount()
        {
            return items.length;
        }

        @Override
        public int getItemCount(int g)
        {
            return items[g].length;
        }

        @Override
        public Control getControl(int g, int i)
        {
            // Each control made is also stored in items; if the menu asks again for the same slot,
            // the stored control is replaced.
            return items[g][i] = new Control();
        }
    }, control -> selected.add(control), 2, 2, 0.5f, 1, 1);

    /** The left frame, logging where (in world x) and how active it is drawn beside each item. */
    private class LeftFrame extends DoubleImageControl
    {
        /**
         * The last blend set is kept so that draw() can log it.
         */
        private float blend;

        LeftFrame()
        {
            // A single 1 x 1 pixel serves as both bitmaps, so the control has images to draw.
            Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            setBitmaps(pixel, pixel);
        }

        @Override
        public void setBlend(float blend)
        {
            this.blend = blend;
            super.setBlend(blend);
        }

        @Override
        public void draw(float[] viewProjection, float[] view, float[] modelView)
        {
            super.draw(viewProjection, view, modelView);
            // modelMatrix is a column-major OpenGL 4 x 4 matrix, so element 12 is its x
            // translation: the frame's world x.
            frames.add(modelMatrix[12] + ":" + blend);
        }
    }

    private void show() throws ReflectiveOperationException
    {
        java.lang.reflect.Field leftImage = GroupMenu.class.getDeclaredField("leftImage");
        leftImage.setAccessible(true);
        // The frame is swapped in before the menu is added and drawn, so every draw goes through
        // the logging class.
        leftImage.set(menu, new LeftFrame());
        menu.setPosition(3, 4, 0);
        app.showScene("menu").getLayout().addControl(menu);
        app.frames(1);
    }

    private List<String> lastFrame()
    {
        frames.clear();
        app.frames(1);
        return frames;
    }

    @Test
    public void tapOnAnItemOfTheSecondGroupSelectsIt() throws ReflectiveOperationException
    {
        show();
        app.lookAt(8, 5, 0);
        app.frames(2);
        app.tap();
        // Scene x 8 lies inside group 1's span 7..9, so the tap selects that group's shown item,
        // index 0. The menu is expected to have given it id 100.
        assertEquals(List.of(items[1][0]), selected);
        assertEquals(100, selected.get(0).getId());
    }

    @Test
    public void groupsStandSideBySideShowingTheirSelectedItem() throws ReflectiveOperationException
    {
        show();
        for (int g = 0; g < 2; g++)
        {
            for (int i = 0; i < 3; i++)
            {
                // Item x is in the menu's own space: group 0 starts at 0, and group 1 at 4, which
                // is scene 7 less the menu's x of 3.
                assertEquals(g * 4, items[g][i].getX(), 0);
                // Only item 0 of each group is expected to be visible, as each group's selected
                // item.
                assertEquals(i == 0, items[g][i].isVisible());
            }
        }
        // Hiding the menu must hide the items it shows, and showing it again must bring them back.
        menu.setVisible(false);
        assertEquals(false, items[0][0].isVisible() || items[1][0].isVisible());
        menu.setVisible(true);
        assertEquals(true, items[0][0].isVisible() && items[1][0].isVisible());
    }

    @Test
    public void onlyTheFocusedItemsFramesAreActive() throws ReflectiveOperationException
    {
        show();
        app.lookAt(8, 5, 0);
        app.frames(1);
        // World x of the frames' left edges: scene x 3 - 0.5 and 7 - 0.5, less the scene's centre.
        assertEquals(List.of("-2.5:0.0", "1.5:1.0"), lastFrame());

        app.lookAt(4, 5, 0);
        app.frames(1);
        // Scene x 4 lies inside group 0's span 3..5, so only the first frame draws with blend 1.
        assertEquals(List.of("-2.5:1.0", "1.5:0.0"), lastFrame());

        app.lookAt(4, 9, 0);
        app.frames(1);
        // Scene y 9 is below the menus' band of 4..6, so no item has focus and both frames draw
        // with blend 0.
        assertEquals(List.of("-2.5:0.0", "1.5:0.0"), lastFrame());
    }
}
