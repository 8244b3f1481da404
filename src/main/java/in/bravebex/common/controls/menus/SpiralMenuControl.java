/*
 * Lays out adapter-supplied items by depth, with the selected item at the front and later items
 * turning, shrinking and fading as their z grows toward maxDepth. An item's control is created and
 * bound when its z first enters the visible range, and it is kept hidden once the item leaves that
 * range. update() drives scrolling. A touch stripe or a focused arrow gives a fixed speed;
 * otherwise the roll read from head gives a speed once it leaves a dead zone. That speed moves
 * targetScrollPosition and steps selectedPosition each time it passes half an item spacing, while
 * scrollPosition follows at a capped rate. The adapter, textbox, arrow and frame setters come
 * first, then setup() wires the optional parts, and the first update() performs the layout.
 */
package in.bravebex.common.controls.menus;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import in.bravebex.common.R;
import in.bravebex.common.controls.ButtonControl;
import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.FrameLayout;
import in.bravebex.common.controls.ImageControl;
import in.bravebex.common.controls.OnControlClick;
import in.bravebex.common.controls.OnControlFocus;
import in.bravebex.common.controls.OnControlSelect;
import in.bravebex.common.controls.OnControlTouch;
import in.bravebex.common.controls.TextboxControl;
import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.TouchInfo;

import java.util.Arrays;

public class SpiralMenuControl
    extends FrameLayout
    implements OnControlFocus, OnControlTouch
{
    private TextboxControl textbox = null;

    private Control leftArrow = null;
    private Control rightArrow = null;

    private Control selectionFrame = null;
    private Control selectedControl = null;

    private OnControlSelect selectListener = null;

    /**
     * Адаптер
     */
    private MenuAdapter adapter = null;
    /**
     * Список пунктов меню
     */
    private Control[] controls = null;

    /**
     * Радиус спирали
     */
    private float radius = 12f;
    /**
     * Used in update() only as the dead zone for the roll, about 0.209 radians; the layout does
     * not read it.
     */
    private float angleStep = (float) Math.PI / 15.0f;
    /**
     * Speed for the single frame in which manualScrollingStatus is set, in scroll units per
     * second.
     */
    private float scrollSpeed = 10.0f;
    /**
     * Turns the roll beyond the dead zone into a scroll speed.
     */
    private float touchScrollFactor = 60.0f;
    /**
     * Текущее смещение элементов меню
     */
    private float scrollPosition = 0;
    /**
     * Смещение, к которому плавно прокручивается меню
     */
    private float targetScrollPosition = 0;
    /**
     * Added to the selected control's width and height to size the selection frame.
     */
    private float padding = 2;
    /**
     * Added to every item's y, shifting all items off the vertical centre of this control.
     */
    private float yOffset = -7;

    /**
     * Минимальная Z крайнего элемента
     */
    private float minDepth = -10.0f;
    /**
     * Максимальная Z крайнего элемента
     */
    private float maxDepth = 60.0f;
    /**
     * Минимальный масштаб крайнего элемента
     */
    private float minElementScale = 0.5f;

    /**
     * Depth between neighbouring items. With minDepth -10, maxDepth 60 and no scroll, items from
     * selectedPosition - 1 to selectedPosition + 6 fall in range, eight at most.
     */
    private float itemSpacing = 10.0f;
    private float startAngle = (float) Math.PI / 2.0f;
    /**
     * An item at z = maxDepth has turned a full totalAngle from startAngle, so with spacing 10
     * each neighbour sits 60 degrees further round.
     */
    private float totalAngle = (float) Math.PI * 2.0f;
    /**
     * Индекс выбранного элемента меню
     */
    private int selectedPosition = 0;

    /**
     * Направление прокрутки, если -1 или 1
     * Эти значения используются для прокрутки на кнопки перехода и в случае сенсорного контроллера
     */
    private int manualScrollingStatus = 0;

    /**
     * Размеры элемента
     */
    private float itemWidth = 8.0f;
    private float itemHeight = 8.0f;

    /**
     * Скорость плавной прокрутки ( единиц в секунду )
     */
    private float scrollingSpeed = 100.0f;
    /**
     * Разрешон ли скроллинг в данный момент
     */
    private boolean scrollingAllowed = false;
    /**
     * Horizontal touch offset set by onTouch(). update() turns it into a scroll direction once it
     * is 0.2 or more away from zero.
     */
    private float scrollStripe = 0;

    /**
     * Нужно ли делать layout
     */
    private boolean layoutPending = false;

    public SpiralMenuControl(ResourcesManager resourcesManager) {
        super(resourcesManager);
    }

    /**
     * Изменение активного элемента ( например изменение размешения рамки )
     */
    private void notifySelectedItemChanged()
    {
        if (selectedControl != null)
        {
            // The frame takes the control's scale as left by the last layout, and is padding
            // larger than the control in each dimension.
            selectionFrame.setSize(selectedControl.getWidth() + padding, selectedControl.getHeight() + padding);
            selectionFrame.setScale(selectedControl.getScale());

            // Уведомление
            if(selectListener != null) {
                selectListener.onSelect(selectedControl);
            }
        }

        sortChildren();
    }

    /**
     * Если был вызван layoutPending или scrollPosition был изменён, следует обновить параметры меню
     */
    private void layoutItems(boolean force)
    {
        // A forced layout drops every created control first, so visible items are created and
        // bound again from the adapter. An unforced layout does nothing until an array of controls
        // exists.
        if (force)
            clearItems();
        else if(controls == null)
            return;

        final int itemCount = adapter.getCount();
        final float centerX = getWidth() / 2.0f;
        final float centerY = getHeight() / 2.0f;

        if (itemCount == 0)
        {
            if(textbox != null) {
                textbox.setVisible(true);
                rightArrow.setTargetAlpha(0.0f);
                leftArrow.setTargetAlpha(0.0f);
            }
        }
        else
        {
            if(textbox != null) {
                textbox.setVisible(false);
            }
            if(rightArrow != null)
                rightArrow.setTargetAlpha(1.0f);
            if(leftArrow != null)
                leftArrow.setTargetAlpha(1.0f);

            // While hidden, nothing is created or moved. After a forced layout the array then
            // stays null, so unforced layouts keep returning early until the next requested
            // layout.
            if(isVisible())
            {
                if(controls == null)
                    controls = new Control[itemCount];

                // Стартовая позиция для оформления
                float z = -selectedPosition * itemSpacing + scrollPosition;

                for (int i = 0; i < itemCount; i++)
                {
                    Control control = controls[i];

                    // Out-of-range items are hidden but not removed, so a control built once is
                    // reused when scrolling brings its item back.
                    if (z >= minDepth && z <= maxDepth)
                    {
                        // Инициализация
                        if(control != null) {
                            control.setVisible(true);
                        } else {
                            // Controls are built only for items entering the range, so a first
                            // layout with scroll 0 builds at most eight.
                            control = adapter.createControl();
                            adapter.bindControl(control, i);
                            control.setVisible(true);
                            control.setSize(itemWidth, itemHeight);
                            control.setPivot(0.5f, 0.5f);
                            control.setOnFocusListener(this);
                            control.setOnTouchListener(this);
                            controls[i] = control;
                            addControl(control);
                        }

                        // At z 0, blend is 0, so the angle is startAngle, the scale is 1 and setAlpha()
                        // gets 1. At z 30, blend is 0.5, the angle is π/2 - π, the scale is 0.75
                        // and setAlpha() gets 0.5. Negative z keeps scale 1 but swings past startAngle.
                        final float blend = (z / maxDepth);
                        // Угол
                        final float angle = startAngle - totalAngle * blend;
                        final float scale = (minElementScale + (1.0f - minElementScale) * Math.max(0, Math.min(1, 1.0f - blend)));

                        // Изменение параметров контрола
                        control.setPosition((float) Math.cos(angle) * radius + centerX, (float) Math.sin(angle) * radius + centerY + yOffset, z);
                        control.setAlpha(1.0f - Math.max(0, Math.min(1, blend)));
                        control.setScale(scale);
                    }
                    else if(control != null)
                        control.setVisible(false);

                    z += itemSpacing;
                }
            }
        }
    }

    /**
     * Only sets the flag, and the layout runs on the next update(long) call, so several requests
     * within one frame cost one layout.
     */
    public void requestLayout()
    {
        layoutPending = true;
    }

    @Override
    public void update(long timeElapsed)
    {
        super.update(timeElapsed);

        if(layoutPending)
        {
            // If the adapter shrank, the selection is clamped and scroll reset, so the clamped
            // item lands at z 0. With no items, selection and scroll go back to the start.
            if(controls != null && controls.length > 0)
            {
                int itemCount = adapter.getCount();
                if(selectedPosition >= itemCount) {
                    selectedPosition = itemCount - 1;

                    scrollPosition = targetScrollPosition = 0f;
                }
            }
            else
            {
                selectedPosition = 0;
                selectedControl = null;
                scrollPosition = targetScrollPosition = 0f;
            }

            // clearItems() inside a forced layout calls requestLayout() again, so layoutPending
            // has to be cleared after this call, not before.
            layoutItems(true);

            if (controls != null && controls.length > 0)
            {
                // notifySelectedItemChanged() then resizes the frame and tells the listener, even
                // if the same index stays selected.
                selectedControl = controls[selectedPosition];
                notifySelectedItemChanged();
            }

            layoutPending = false;
        }

        // Nothing below runs while scrolling is off: no scroll step, no smooth follow and no frame
        // move.
        if (scrollingAllowed)
        {
            // Свайп по сенсору задаёт направление прокрутки
            if (scrollStripe <= -0.2f)
                manualScrollingStatus = 1;
            else if (scrollStripe >= 0.2f)
                manualScrollingStatus = -1;

            float speed = 0;

            // The status is cleared after one frame, so a direction lasts a single update. A held
            // stripe sets it again every frame, while an arrow sets it once per focus. Positive
            // status gives positive speed, which moves toward lower indices.
            if (manualScrollingStatus != 0)
            {
                speed = ( manualScrollingStatus > 0 ) ? scrollSpeed : -scrollSpeed;
                manualScrollingStatus = 0;
            }
            else
            {
                float roll = head.getRoll();
                // Values within ±angleStep are a dead zone. Outside it, speed grows with the
                // excess: a roll of 0.3 and angleStep ≈ 0.209 give about 0.091 * 60 ≈ 5.5.
                if (Math.abs(roll) > angleStep)
                    speed = (roll + (roll >= 0 ? -angleStep : angleStep)) * touchScrollFactor;
            }

            if (speed != 0)
            {
                float halfSpacing = itemSpacing / 2.0f;
                // timeElapsed is treated as milliseconds and capped at 500, so a long stall moves
                // at most half a second's worth. For example, scrollSpeed 10 over 16 ms adds 0.16.
                float delta = speed * (Math.min(500, timeElapsed) / 1000.0f);
                targetScrollPosition += delta;

                // Проверка на граничность
                int itemCount = adapter.getCount();
                // A negative target moves toward higher indices. Each time the target passes
                // -halfSpacing, one spacing is added to both the target and scrollPosition as
                // selectedPosition grows by one. That leaves every item's z unchanged, so only the
                // remaining offset is scrolled smoothly. Example: spacing 10 turns a target of
                // -5.2 into 4.8, and scrollPosition rises by 10.
                if (targetScrollPosition < 0) {

                    // Проверка на граничность
                    if (selectedPosition + 1 >= itemCount)
                        targetScrollPosition = 0;
                    else
                    {
                        while (targetScrollPosition < -halfSpacing) {
                            targetScrollPosition += itemSpacing;

                            // This check keeps selectedPosition below itemCount when one frame's
                            // delta spans several items.
                            if (selectedPosition < itemCount - 1) {
                                scrollPosition += itemSpacing;

                                selectedPosition++;
                            }
                        }
                    }
                }
                // The mirror case for positive targets, stepping toward index 0 and stopping at
                // the first item.
                if (targetScrollPosition > 0) {

                    // Проверка на граничность
                    if (selectedPosition - 1 < 0)
                        targetScrollPosition = 0;
                    else
                    {
                        while (targetScrollPosition > halfSpacing) {
                            targetScrollPosition -= itemSpacing;

                            if (selectedPosition > 0)
                            {
                                selectedPosition--;

                                scrollPosition -= itemSpacing;
                            }
                        }
                    }
                }

                // Compares references, so the listener is told only when the selected item's
                // control changes.
                if(controls != null && selectedControl != controls[selectedPosition])
                {
                    selectedControl = controls[selectedPosition];
                    notifySelectedItemChanged();
                }
            }

            // Плавное прокручивание
            if(scrollPosition != targetScrollPosition)
            {
                // Moves scrollPosition toward the target at no more than scrollingSpeed units per
                // second, without overshooting. At 100 and 16 ms a step is 1.6, so a full spacing
                // of 10 takes seven frames.
                float remain = Math.abs(scrollPosition - targetScrollPosition);
                float maxStep = scrollingSpeed * (Math.min(500, timeElapsed) / 1000.0f);
                float step = Math.min(maxStep, remain);
                scrollPosition += scrollPosition < targetScrollPosition ? step : -step;

		        // Unforced, so existing controls are moved and new ones created as they come into
		        // range, without a rebuild.
		        layoutItems(false);
            }

            if(selectionFrame != null)
            {
                if(selectedControl != null)
                {
                    selectionFrame.setPosition(selectedControl.getX(),
                                     selectedControl.getY(),
                                     selectedControl.getZ() - 0.5f);
                    selectionFrame.setVisible(true);
                }
                else
                    selectionFrame.setVisible(false);
            }
        }
    }

    public void setSelectListener(OnControlSelect selectListener) {
        this.selectListener = selectListener;
    }

    public void setTextbox(TextboxControl t)
    {
        // Replacing a textbox removes the old one. The new one stays hidden until a layout finds
        // no items.
        if(textbox != t && textbox != null)
            removeControl(textbox);

        textbox = t;
        textbox.setVisible(false);
        addControl(t);
    }

    public void setAdapter(MenuAdapter adapter)
    {
        // Old controls are removed before the adapter field changes, because clearItems() acts
        // only while an adapter is set. The new array's length lets the next update() tell an
        // empty adapter from a filled one, and that update() creates the items.
        if(this.adapter != adapter)
        {
            clearFocus();
            clearItems();
            requestLayout();

            this.adapter = adapter;
            if(adapter == null)
                controls = null;
            else
            {
                controls = new Control[adapter.getCount()];
                Arrays.fill(controls, null);
            }
        }
    }

    @Override
    public boolean onTouch(@NonNull TouchInfo touchInfo, @Nullable Control handler)
    {
        boolean result = true;

        if(touchInfo.getKind() == TouchInfo.KIND_STRIPE)
        {
            // The stripe is getX() minus 0.5, so an x of 0.3 gives -0.2, the scroll threshold. Any
            // other case zeroes it and stops swipe scrolling. Events of this kind always report true.
            if (touchInfo.getAction() == MotionEvent.ACTION_MOVE
                && touchInfo.getEventTime() - touchInfo.getDownTime() > TouchInfo.TAP_TIME)
                scrollStripe = touchInfo.getX() - 0.5f;
            else
                scrollStripe = 0;
        }
        else
            result = super.onTouch(touchInfo, handler);

        return result;
    }

    @Override
    public void setup()
    {
        super.setup();

        final float cx = getWidth() / 2.0f;
        final float cy = getHeight() / 2.0f;

        if (selectionFrame != null)
        {
            selectionFrame.setPosition(0.0f, 0.0f, 0.0f);
            selectionFrame.setPivot(0.5f, 0.5f);
            selectionFrame.setOrder(10);
            selectionFrame.setVisible(false);
            addControl(selectionFrame);
            selectionFrame.setOnClickListener(clickListener);
            selectionFrame.setOnTouchListener(this);
        }
        if (rightArrow != null)
        {
            // Arrows are not clickable and start at alpha 0; layoutItems() raises their target
            // alpha to 1 once items exist.
            rightArrow.setClickable(false);
            rightArrow.setPivot(0.5f, 0.5f);
            rightArrow.setSize(3.0f, 3.0f);
            rightArrow.setAlpha(0.0f);
            rightArrow.setOrder(9);
            // Both arrows sit 2 units either side of the centre in x, offset by -2 in y and placed
            // at z 2.
            rightArrow.setPosition(cx + 2, cy - 2, 2.0f);
            // Focus on the right arrow gives -1, a negative speed that moves one frame's worth
            // toward higher indices; the left arrow gives 1.
            rightArrow.setOnFocusListener(new OnControlFocus()
            {
                @Override
                public void onFocus(Control control)
                {
                    manualScrollingStatus = -1;
                }

                @Override
                public void onFocusLost(Control control) {

                }
            });
            addControl(rightArrow);
        }
        if (leftArrow != null)
        {
            leftArrow.setClickable(false);
            leftArrow.setPivot(0.5f, 0.5f);
            leftArrow.setSize(3.0f, 3.0f);
            leftArrow.setAlpha(0.0f);
            leftArrow.setOrder(9);
            leftArrow.setPosition(cx - 2, cy - 2, 2.0f);
            leftArrow.setOnFocusListener(new OnControlFocus()
            {
                @Override
                public void onFocus(Control control)
                {
                    manualScrollingStatus = 1;
                }

                @Override
                public void onFocusLost(Control control) {

                }
            });
            addControl(leftArrow);
        }

        // Layout runs on the next update(long) call. The arrows and frame must be set before
        // setup(), because it configures only those present.
        layoutPending = true;
    }

    /**
     * Focus on an item is ignored; the selection changes only through scrolling.
     */
    @Override
    public void onFocus(Control control) {

    }

    @Override
    public void onFocusLost(Control control) {

    }


    /**
     * The frame is the click target for the selected item, and its clicks reach performClick()
     * through clickListener.
     */
    public void setSelectionFrame(Control selectionFrame) {
        this.selectionFrame = selectionFrame;
        if(this.selectionFrame != null)
        {
            this.selectionFrame.setOnClickListener(clickListener);
            this.selectionFrame.setClickable(true);
        }
    }

    public void setRightArrow(Control rightArrow) {
        this.rightArrow = rightArrow;
        if(this.rightArrow != null)
        {
            this.rightArrow.setClickable(false);
        }
    }

    public void setScrollingAllowed(boolean scrollingAllowed) {
        this.scrollingAllowed = scrollingAllowed;
    }

    public void setLeftArrow(Control leftArrow) {
        this.leftArrow = leftArrow;
        if(this.leftArrow != null)
        {
            this.leftArrow.setClickable(false);
        }
    }

    /**
     * Turns a click on the selection frame into performClick(), so onClickListener receives the
     * selected item, not the frame.
     */
    private OnControlClick clickListener = new OnControlClick()
    {
        @Override
        public void onClick(Control control)
        {
            performClick();
        }
    };

    @Override
    public void performClick()
    {
        // Передать нажатие выбранного элемента
        if (scrollingAllowed && onClickListener != null && selectedControl != null)
        {
            onClickListener.onClick(selectedControl);
        }
    }

    /**
     * Removes every created control, drops the array and requests a layout. With no adapter or no
     * array it does nothing. The next update() rebuilds the array only if the menu is visible.
     */
    public void clearItems()
    {
        if(adapter != null && controls != null)
        {
            for (Control control : controls) {
                if (control != null) {
                    removeControl(control);
                }
            }
            this.controls = null;
            requestLayout();
        }
    }

    public static class Builder
    {
        final ResourcesManager resourcesManager;

        public Builder(ResourcesManager resourcesManager)
        {
            this.resourcesManager = resourcesManager;
        }

        /**
         * Builds a menu with its selection frame and both arrows already set, so setup() wires all
         * three. Each bitmap is recycled right after being handed over, so a control has to take
         * what it needs from it inside setBitmap() or setBitmaps().
         */
        public SpiralMenuControl createMenu(int selectionFrameResId)
        {
            SpiralMenuControl menu = new SpiralMenuControl(resourcesManager);

            Resources res = resourcesManager.getResources();

            ImageControl selectionFrame = new ImageControl();
            Bitmap selectedFrame = BitmapFactory.decodeResource(res, selectionFrameResId);
            selectionFrame.setBitmap(selectedFrame);
            selectedFrame.recycle();
            menu.setSelectionFrame(selectionFrame);

            ButtonControl leftArrow = new ButtonControl();
            Bitmap leftNormal = BitmapFactory.decodeResource(resourcesManager.getResources(), R.drawable.arrow_left_normal);
            Bitmap leftPressed = BitmapFactory.decodeResource(resourcesManager.getResources(), R.drawable.arrow_left_pressed);
            leftArrow.setBitmaps(leftNormal, leftPressed);
            leftNormal.recycle();
            leftPressed.recycle();
            leftArrow.setBlend(1.0f);
            menu.setLeftArrow(leftArrow);

            ButtonControl rightArrow = new ButtonControl();
            Bitmap rightNormal = BitmapFactory.decodeResource(resourcesManager.getResources(), R.drawable.arrow_right_normal);
            Bitmap rightPressed = BitmapFactory.decodeResource(resourcesManager.getResources(), R.drawable.arrow_right_pressed);
            rightArrow.setBitmaps(rightNormal, rightPressed);
            rightNormal.recycle();
            rightPressed.recycle();
            rightArrow.setBlend(1.0f);
            menu.setRightArrow(rightArrow);

            return menu;
        }
    }
}
