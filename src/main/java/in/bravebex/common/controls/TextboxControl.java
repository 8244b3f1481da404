package in.bravebex.common.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line of text, rendered to a bitmap, textHeight units high.
 */
public class TextboxControl extends ImageControl
{
    /** Pixels per line of text in the bitmap. */
    private static final float TEXT_PIXELS = 64;

    public TextboxControl(String text, float textHeight, int color)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_PIXELS);
        paint.setColor(color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        setBitmap(bitmap);
        bitmap.recycle();
        setSize(textHeight * width / height, textHeight);
    }
}
