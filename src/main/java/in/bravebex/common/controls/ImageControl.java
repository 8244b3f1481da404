package in.bravebex.common.controls;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a bitmap on a textured quad with the resources manager's texture shader. GL objects are
 * made on the GL thread, when the control is first drawn.
 */
public class ImageControl extends Control
{
    /** A unit quad as a triangle strip; its corners are also its texture coordinates. */
    private static final FloatBuffer QUAD = ByteBuffer.allocateDirect(8 * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().put(new float[] {0, 0, 1, 0, 0, 1, 1, 1});

    private final float[] mvpMatrix = new float[16];
    private final float[] quadMatrix = new float[16];
    private Bitmap bitmap = null;
    private int texture = 0;

    /** Copies the bitmap: the caller may recycle its own at once. */
    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = copy(bitmap);
        texture = 0;
    }

    protected static Bitmap copy(Bitmap bitmap)
    {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void drawContent(float[] viewProjection, float[] view)
    {
        if (bitmap == null)
            return;
        if (texture == 0)
            texture = loadTexture(bitmap);
        drawTexture(viewProjection, texture, getAlpha());
    }

    protected static int loadTexture(Bitmap bitmap)
    {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }

    /** Draws the texture over the control's rectangle. */
    protected void drawTexture(float[] viewProjection, int texture, float alpha)
    {
        Matrix.scaleM(quadMatrix, 0, modelMatrix, 0, getWidth(), getHeight(), 1);
        Matrix.multiplyMM(mvpMatrix, 0, viewProjection, 0, quadMatrix, 0);

        int program = getResourcesManager().getTextureProgram();
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        QUAD.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uAlpha"), alpha);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
    }

    protected static void deleteTexture(int texture)
    {
        if (texture != 0)
            GLES20.glDeleteTextures(1, new int[] {texture}, 0);
    }

    /** Releases the texture; the bitmap stays, so that the control can be drawn again. */
    @Override
    public void release()
    {
        deleteTexture(texture);
        texture = 0;
    }
}
