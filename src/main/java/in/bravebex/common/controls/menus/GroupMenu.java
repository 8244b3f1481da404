/*
 * Shows a horizontal row of item groups in which only one item per group is visible, with a left
 * and a right frame image drawn beside every visible item. The Builder stores the adapter, sizes
 * and the two frame images. setup() asks the adapter for groups and controls, gives each control
 * an id of group * 100 + item, and registers this menu for that control's focus and click events.
 * The next update() places the controls. Focus changes then decide which item draw() marks with
 * blend 1, and clicks go straight to the select listener.
 */
package in.bravebex.common.controls.menus;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import in.bravebex.common.R;
import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.DoubleImageControl;
import in.bravebex.common.controls.FrameLayout;
import in.bravebex.common.controls.OnControlClick;
import in.bravebex.common.controls.OnControlFocus;
import in.bravebex.common.controls.OnControlSelect;
import in.bravebex.common.framework.ResourcesManager;

import java.util.Arrays;

public class GroupMenu extends FrameLayout implements OnControlClick, OnControlFocus {
    private float itemWidth;
    private float itemHeight;
    private float padding;
    private float groupSpacing;
    private float itemSpacing;
    /**
     * Holds the id of the focused control as written in setup(), or -1 once that control loses
     * focus. It is 0 before any focus arrives, which draw() reads as group 0, item 0.
     */
    private int selectedPosition;
    private DoubleImageControl rightImage;
    private DoubleImageControl leftImage;
    private GroupItem[] groups;
    /**
     * For each group, the index of the item that layoutItems() puts in the shown slot; setup()
     * starts every entry at 0.
     */
    private int[] selectedIndices;
    private GroupMenuAdapter adapter;
    private boolean layoutPending;
    protected OnControlSelect selectListener;
    /**
     * The resources manager starts as null. Builder.createMenu() sets it, and setup() passes it on
     * to the two frame images.
     */
    protected GroupMenu() {
        super(null);
    }

    /**
     * Within a group, slot 0 takes the group's selected item and the remaining slots take the
     * others in their original order, skipping the selected one. Example: 4 items with
     * selectedIndex 2 give the order 2, 0, 1, 3. Every item of a group gets the same x, and x
     * moves on by itemWidth + groupSpacing + 2 * padding per group.
     */
    private void layoutItems() {
        int groupsCount = adapter.getGroupCount();

        float x = 0;
        for(int g=0; g < groupsCount; g++) {
            GroupItem group = groups[g];
            int size = group.items.length;
            int selectedIndex = selectedIndices[g];
            int j = 0;
            for (int i = 0; i < size; i++) {
                MenuItem item;
                if(i == 0) {
                    item = group.items[selectedIndex];
                } else {
                    // j walks the original indices, and stepping over selectedIndex here keeps the
                    // selected item from being placed twice.
                    if(j == selectedIndex) {
                        j++;
                    }
                    item = group.items[j];
                    j++;
                }
                Control control = item.control;
                item.x = x;
                item.y = 0;

                control.setPosition(x, 0, 0);
                // Only slot 0 can show, and only while the menu itself is visible; the other items
                // get the same position but stay hidden.
                control.setVisible(visible && i == 0);
            }
            x += (itemWidth + groupSpacing + padding * 2);
        }
    }

    @Override
    public void update(long timeElapsed) {
        super.update(timeElapsed);

        // Layout waits for the first frame after setup(), when groups and selectedIndices are filled.
        if (layoutPending) {
            layoutPending = false;
            layoutItems();
        }

        // The frame images are never added as children in setup(), so this menu updates them here
        // and draws them itself in draw().
        leftImage.update(timeElapsed);
        rightImage.update(timeElapsed);
    }

    @Override
    public void onClick(Control control) {
        // Any item click is passed on with the clicked control; with no listener the click is
        // dropped.
        if(selectListener != null) {
            selectListener.onSelect(control);
        }
    }

    @Override
    public void draw(float[] viewProjection, float[] view, float[] modelView) {
        super.draw(viewProjection, view, modelView);

        int groupsCount = adapter.getGroupCount();
        // This decodes the id written in setup(): 205 gives group 2, item 5. After focus is lost the
        // value is -1, which gives group 0 and item -1, so no item matches.
        int selectedGroup = selectedPosition / 100;
        int selectedItem = selectedPosition % 100;
        for(int g=0; g < groupsCount; g++) {
            GroupItem group = groups[g];
            int size = group.items.length;
            for (int i = 0; i < size; i++) {
                MenuItem item = group.items[i];

                // Only visible items are framed; after layout that is the selected item of each
                // group while the menu is shown.
                if(item.control.isVisible()) {
                    boolean isSelected = g == selectedGroup && i == selectedItem;
                    // The same two image controls are moved and drawn once per visible item. Blend
                    // 1 marks the focused item and 0 every other one.
                    leftImage.setBlend(isSelected ? 1.0f : 0.0f);
                    rightImage.setBlend(isSelected ? 1.0f : 0.0f);

                    float x1 = item.control.getX();
                    float y1 = item.control.getY();
                    // The -0.1 on z keeps the frames and the item from sharing one depth.
                    float z1 = item.control.getZ() - 0.1f;

                    leftImage.setPosition(x1, y1, z1);
                    // The left frame, given pivot (1, 0) in setup(), is anchored at the item's
                    // left edge x1; the right one keeps its default pivot at x1 + itemWidth. Each
                    // frame is padding wide.
                    rightImage.setPosition(x1 + itemWidth, y1, z1);

                    leftImage.draw(viewProjection, view, modelMatrix);
                    rightImage.draw(viewProjection, view, modelMatrix);
                }
            }
        }
    }

    @Override
    public void setup() {
        int groupsCount = adapter.getGroupCount();
        groups = new GroupItem[groupsCount];
        selectedIndices = new int[groupsCount];
        Arrays.fill(selectedIndices, 0);

        // Each gap holds groupSpacing plus one padding-wide frame on each side. Example: 3 groups,
        // itemWidth 10, groupSpacing 2 and padding 1 give 30 + 2 * (2 + 2) = 38. With no groups,
        // spacing turns negative and Math.max keeps width at 0.
        float commonWidth = groupsCount * itemWidth;
        float spacing = (groupsCount - 1) * (groupSpacing + padding * 2);
        float width = commonWidth + Math.max(0, spacing);
        setSize(width, itemHeight);

        for(int g=0; g < groupsCount; g++) {
            int count = adapter.getItemCount(g);
            GroupItem group = new GroupItem();
            groups[g] = group;
            group.items = new MenuItem[count];
            for (int i = 0; i < count; i++) {
                MenuItem item = new MenuItem();
                group.items[i] = item;
                // Each control gets its own id, listeners and size and is added as a child, so the
                // adapter has to return a distinct control for every (g, i). draw() decodes the id
                // with / 100 and % 100, so this scheme needs fewer than 100 items per group.
                Control control = adapter.getControl(g, i);
                // id encodes group * 100 + item
                control.setId(g * 100 + i);
                control.setOnFocusListener(this);
                control.setOnClickListener(this);
                item.control = control;

                control.setSize(itemWidth, itemHeight);
                addControl(control);
            }
        }

        leftImage.setSize(padding, itemHeight);
        leftImage.setPivot(1.0f, 0.0f);
        rightImage.setSize(padding, itemHeight);

        leftImage.setResourcesManager(getResourcesManager());
        rightImage.setResourcesManager(getResourcesManager());

        leftImage.setup();
        rightImage.setup();

        // Positions are applied on the next update(long) call.
        layoutPending = true;
    }

    @Override
    public void onFocus(Control control) {
        // The id is the g * 100 + i value given in setup(), cast back to int.
        selectedPosition = (int) control.getId();
    }

    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);

        // Unlike setup(), this lays out at once instead of setting layoutPending.
        layoutItems();
    }

    @Override
    public void release() {
        // The images are checked for null because release() may run before they are assigned.
        if (leftImage != null) {
            leftImage.release();
        }
        if (rightImage != null) {
            rightImage.release();
        }
        super.release();
    }

    @Override
    public void onFocusLost(Control control) {
        // Cleared only when the control losing focus is the one recorded, so a late focus-lost
        // from an earlier control cannot wipe a newer focus.
        if(selectedPosition == control.getId()) {
            selectedPosition = -1;
        }
    }

    public static class Builder {
        final ResourcesManager resourcesManager;

        public Builder(ResourcesManager resourcesManager) {
            this.resourcesManager = resourcesManager;
        }

        /**
         * Only stores the values and builds the two frame images; the menu has no groups until
         * setup() runs.
         */
        public GroupMenu createMenu(GroupMenuAdapter adapter, OnControlSelect selectListener, float itemWidth,
                                    float itemHeight, float padding, float groupSpacing, float itemSpacing) {
            GroupMenu menu = new GroupMenu();
            menu.setResourcesManager(resourcesManager);
            menu.adapter = adapter;
            menu.selectListener = selectListener;
            menu.itemWidth = itemWidth;
            menu.itemHeight = itemHeight;
            menu.padding = padding;
            menu.groupSpacing = groupSpacing;
            menu.itemSpacing = itemSpacing;
            menu.leftImage = createFrame(R.drawable.group_frame_left_inactive, R.drawable.group_frame_left_active);
            menu.rightImage = createFrame(R.drawable.group_frame_right_inactive, R.drawable.group_frame_right_active);
            return menu;
        }

        private DoubleImageControl createFrame(int inactiveResId, int activeResId) {
            Resources res = resourcesManager.getResources();
            Bitmap inactive = BitmapFactory.decodeResource(res, inactiveResId);
            Bitmap active = BitmapFactory.decodeResource(res, activeResId);
            DoubleImageControl frame = new DoubleImageControl();
            frame.setBitmaps(inactive, active);
            // recycle() frees the bitmaps right after setBitmaps(), so whatever the frame needs
            // from them has to be taken in that call.
            inactive.recycle();
            active.recycle();
            return frame;
        }
    }
    /**
     * Pairs a control with the position that layoutItems() last gave it.
     */
    private class MenuItem {
        public Control control;
        public float x;
        public float y;
    }
    /**
     * Holds one group's items in the adapter's order. layoutItems() changes their positions but
     * never reorders this array.
     */
    private class GroupItem{
        public MenuItem[] items = null;
    }
}
