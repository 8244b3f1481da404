package in.bravebex.common.framework;

import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the scenes by name, shows and hides them, and updates, draws and passes touches to the
 * shown ones: the last shown in front, and only it gets touches.
 */
public class SceneManager
{
    /** How far in front of the viewer the scenes stand. */
    private static final float DISTANCE = 10;

    private final Map<String, Scene> scenes = new HashMap<>();
    /** Back to front. */
    private final List<Scene> shown = new ArrayList<>();
    /** The scenes' space: y down, z away from the viewer. */
    private final float[] sceneMatrix = new float[16];

    public SceneManager()
    {
        Matrix.setIdentityM(sceneMatrix, 0);
        Matrix.translateM(sceneMatrix, 0, 0, 0, -DISTANCE);
        Matrix.scaleM(sceneMatrix, 0, 1, -1, -1);
    }

    public void addScene(String name, Scene scene)
    {
        scenes.put(name, scene);
    }

    public Scene getScene(String name)
    {
        return scenes.get(name);
    }

    public boolean isShown(String name)
    {
        return shown.contains(scenes.get(name));
    }

    /** With background, the scene opens behind those showing; else it replaces them. */
    public void showScene(String name, boolean background)
    {
        Scene scene = scenes.get(name);
        if (!background)
            shown.clear();
        shown.remove(scene);
        shown.add(background ? 0 : shown.size(), scene);
        scene.onShow();
    }

    public void hideScene(Scene scene)
    {
        shown.remove(scene);
    }

    public void update(long timeElapsed)
    {
        for (Scene scene : new ArrayList<>(shown))
            scene.getLayout().update(timeElapsed);
    }

    public void draw(float[] viewProjection, float[] view)
    {
        for (Scene scene : shown)
            scene.getLayout().draw(viewProjection, view, sceneMatrix);
    }

    /** The front scene gets the touch. */
    public void onTouch(TouchInfo touchInfo)
    {
        if (!shown.isEmpty())
        {
            Scene front = shown.get(shown.size() - 1);
            front.getLayout().onTouch(touchInfo, front.getLayout());
        }
    }
}
