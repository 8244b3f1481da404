/*
 * Wraps the app's Resources and lazily builds the one texture shader program that every
 * ImageControl shares. The first call to getTextureProgram reads both shader sources from raw
 * resources, then compiles and links them, and caches the program id. Later calls return that id.
 * The calls need a current GL context, so they belong on the GL thread.
 */
package in.bravebex.common.framework;

import android.content.res.Resources;
import android.opengl.GLES20;

import in.bravebex.common.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's resources and what the controls share: the texture shader.
 */
public class ResourcesManager
{
    private final Resources resources;
    /**
     * Below 0 means the program has not been built yet.
     */
    private int textureProgram = -1;

    public ResourcesManager(Resources resources)
    {
        this.resources = resources;
    }

    public Resources getResources()
    {
        return resources;
    }

    /** The texture shader, built on the GL thread when first asked for. */
    public int getTextureProgram()
    {
        if (textureProgram < 0)
        {
            textureProgram = GLES20.glCreateProgram();
            GLES20.glAttachShader(textureProgram, loadShader(GLES20.GL_VERTEX_SHADER, R.raw.texture_vertex));
            GLES20.glAttachShader(textureProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, R.raw.texture_fragment));
            GLES20.glLinkProgram(textureProgram);
        }
        return textureProgram;
    }

    private int loadShader(int type, int rawId)
    {
        int shader = GLES20.glCreateShader(type);
        // The \A delimiter makes next() return the whole stream as one token. Closing the Scanner
        // also closes the stream.
        try (InputStream in = resources.openRawResource(rawId); Scanner scanner = new Scanner(in).useDelimiter("\\A"))
        {
            GLES20.glShaderSource(shader, scanner.next());
        }
        catch (IOException e)
        {
            // An IOException is rethrown as the unchecked NotFoundException, carrying the raw id.
            throw new Resources.NotFoundException("shader " + rawId);
        }
        GLES20.glCompileShader(shader);
        return shader;
    }
}
