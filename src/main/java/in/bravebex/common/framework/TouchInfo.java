package in.bravebex.common.framework;

import android.view.MotionEvent;

/**
 * One screen touch. A tap (up within TAP_TIME of down) clicks; every other screen event is of
 * KIND_STRIPE: the screen read as a touch stripe.
 */
public class TouchInfo
{
    public static final int KIND_TAP = 1;
    public static final int KIND_STRIPE = 6;
    public static final long TAP_TIME = 300;

    private final long eventTime;
    private final long downTime;
    private final int action;
    private final int kind;
    private final float x;

    public TouchInfo(long eventTime, long downTime, int action, int kind, float x)
    {
        this.eventTime = eventTime;
        this.downTime = downTime;
        this.action = action;
        this.kind = kind;
        this.x = x;
    }

    public static TouchInfo fromMotionEvent(MotionEvent event, float viewWidth)
    {
        int action = event.getActionMasked();
        boolean tap = action == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() <= TAP_TIME;
        return new TouchInfo(event.getEventTime(), event.getDownTime(), action,
            tap ? KIND_TAP : KIND_STRIPE, event.getX() / viewWidth);
    }

    /** Event time, ms. */
    public long getEventTime()
    {
        return eventTime;
    }

    /** Down time, ms. */
    public long getDownTime()
    {
        return downTime;
    }

    /** The MotionEvent action. */
    public int getAction()
    {
        return action;
    }

    public int getKind()
    {
        return kind;
    }

    /** The touch's x as a fraction of the view's width. */
    public float getX()
    {
        return x;
    }
}
