package in.bravebex.common.controls;

import android.opengl.Matrix;

import in.bravebex.common.framework.Head;
import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.TouchInfo;

/**
 * Base of every control: a rectangle of getWidth() x getHeight() in its parent's space (y down,
 * z away from the viewer), placed so that the pivot fraction of its size sits at its position.
 */
public class Control
{
    /** Alpha units per second that setTargetAlpha(float) fades by. */
    private static final float FADE_SPEED = 2.0f;

    /** The head, shared by all controls; the start sets it from the rotation sensor. */
    public static Head head = new Head();

    protected boolean visible = true;
    protected OnControlClick onClickListener = null;
    OnControlFocus focusListener = null;
    OnControlTouch touchListener = null;
    /** Whether the centre of the view fell on the control when it was last drawn. */
    boolean gazed = false;

    /** This control's own space (0..width, 0..height) as of the last draw. */
    protected final float[] modelMatrix = new float[16];
    private final float[] gazeMatrix = new float[16];
    private final float[] eyeMatrix = new float[16];

    private ResourcesManager resourcesManager = null;
    private float positionX, positionY, positionZ;
    private float width, height;
    private float pivotX, pivotY;
    private float scale = 1.0f;
    private float alpha = 1.0f;
    private float targetAlpha = 1.0f;
    private int order = 0;
    private boolean clickable = true;
    private int id = 0;

    public void setPosition(float x, float y, float z)
    {
        positionX = x;
        positionY = y;
        positionZ = z;
    }

    public float getX()
    {
        return positionX;
    }

    public float getY()
    {
        return positionY;
    }

    public float getZ()
    {
        return positionZ;
    }

    public void setSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public void setPivot(float pivotX, float pivotY)
    {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public float getScale()
    {
        return scale;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    /** Sets the alpha at once. */
    public void setAlpha(float alpha)
    {
        this.alpha = targetAlpha = alpha;
    }

    /** Fades the alpha to this value over the next updates. */
    public void setTargetAlpha(float alpha)
    {
        targetAlpha = alpha;
    }

    public float getAlpha()
    {
        return alpha;
    }

    /** Drawing order among siblings: higher is drawn on top and offered touches first. */
    public void setOrder(int order)
    {
        this.order = order;
    }

    int getOrder()
    {
        return order;
    }

    public void setClickable(boolean clickable)
    {
        this.clickable = clickable;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    public void setOnClickListener(OnControlClick clickListener)
    {
        onClickListener = clickListener;
    }

    public void setOnFocusListener(OnControlFocus focusListener)
    {
        this.focusListener = focusListener;
    }

    public void setOnTouchListener(OnControlTouch touchListener)
    {
        this.touchListener = touchListener;
    }

    public void setResourcesManager(ResourcesManager resourcesManager)
    {
        this.resourcesManager = resourcesManager;
    }

    public ResourcesManager getResourcesManager()
    {
        return resourcesManager;
    }

    /** Click. */
    public void performClick()
    {
        if (onClickListener != null)
            onClickListener.onClick(this);
    }

    /** Set up, once configured and given its resources manager. */
    public void setup()
    {
    }

    /** Releases what the control holds. */
    public void release()
    {
    }

    /** Update, each frame. */
    public void update(long timeElapsed)
    {
        if (alpha != targetAlpha)
        {
            float step = FADE_SPEED * timeElapsed / 1000.0f;
            alpha = alpha < targetAlpha ? Math.min(targetAlpha, alpha + step) : Math.max(targetAlpha, alpha - step);
        }
    }

    /**
     * Draws the control, modelView being the space that its position is given in, and notes
     * whether the centre of the view falls on it.
     */
    public void draw(float[] viewProjection, float[] view, float[] modelView)
    {
        gazed = false;
        if (!visible)
            return;

        Matrix.translateM(modelMatrix, 0, modelView, 0, positionX, positionY, positionZ);
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
        Matrix.translateM(modelMatrix, 0, -pivotX * width, -pivotY * height, 0);
        gazed = isGazed(view);

        drawContent(viewProjection, view);
    }

    protected void drawContent(float[] viewProjection, float[] view)
    {
    }

    /** Follows the ray from the eye along -z into this control's space and hits its rectangle. */
    private boolean isGazed(float[] view)
    {
        Matrix.multiplyMM(eyeMatrix, 0, view, 0, modelMatrix, 0);
        if (!Matrix.invertM(gazeMatrix, 0, eyeMatrix, 0))
            return false;

        // In this space the eye stands at column 3 of the inverse and looks along minus column 2.
        float t = gazeMatrix[14] / gazeMatrix[10];
        if (!(t > 0))
            return false;
        float hitX = gazeMatrix[12] - t * gazeMatrix[8];
        float hitY = gazeMatrix[13] - t * gazeMatrix[9];
        return hitX >= 0 && hitX <= width && hitY >= 0 && hitY <= height;
    }

    /** A touch; a tap clicks the control when it is clickable. */
    public boolean onTouch(TouchInfo touchInfo, Control handler)
    {
        if (touchInfo.getKind() == TouchInfo.KIND_TAP && clickable)
        {
            performClick();
            return true;
        }
        return false;
    }
}
