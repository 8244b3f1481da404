/*
 * A control that keeps a second image besides the first and draws it over the first at alpha times
 * blend. The first image is skipped once blend reaches 1. The second texture, like the first, is
 * uploaded lazily on the GL thread when it is first needed.
 */
package in.bravebex.common.controls;

import android.graphics.Bitmap;

/**
 * Two images: setBlend(float) blends from the first (0) to the second (1), drawn over the first.
 */
public class DoubleImageControl extends ImageControl
{
    private Bitmap second = null;
    private int secondTexture = 0;
    private float blend = 0;

    /** Copies both bitmaps. */
    public void setBitmaps(Bitmap first, Bitmap second)
    {
        setBitmap(first);
        this.second = copy(second);
        // Resetting the id makes the next draw upload the new bitmap.
        secondTexture = 0;
    }

    public void setBlend(float blend)
    {
        this.blend = blend;
    }

    @Override
    protected void drawContent(float[] viewProjection, float[] view)
    {
        // With blend 0.5 and alpha 1, the first image draws at 1 and the second at 0.5 over it.
        if (blend < 1)
            super.drawContent(viewProjection, view);
        if (blend > 0)
        {
            if (secondTexture == 0)
                secondTexture = loadTexture(second);
            drawTexture(viewProjection, secondTexture, getAlpha() * blend);
        }
    }

    @Override
    public void release()
    {
        super.release();
        // deleteTexture ignores 0, and the second bitmap is kept so that a later draw can upload
        // it again.
        deleteTexture(secondTexture);
        secondTexture = 0;
    }
}
