package in.bravebex.camera;

import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import in.bravebex.common.controls.Control;
import in.bravebex.common.framework.Head;
import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.Scene;
import in.bravebex.common.framework.SceneManager;
import in.bravebex.common.framework.SoundManager;

import org.robolectric.Robolectric;

/**
 * Launches the app and plays the GL thread's part: draws frames, points the head, taps the screen.
 * Scene coordinates: 0..10 across and down a scene's layout, z away from the viewer.
 */
public class AppDriver
{
    public final CameraActivity activity;
    public final SceneManager sceneManager;
    public final ResourcesManager resourcesManager;
    private final View surface;

    public AppDriver()
    {
        Control.head = new Head();
        activity = Robolectric.setupActivity(CameraActivity.class);
        sceneManager = activity.getSceneManager();
        resourcesManager = new ResourcesManager(activity.getResources());
        surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        activity.onSurfaceCreated(null, null);
        activity.onSurfaceChanged(null, 1600, 900);
    }

    /** Shows a new empty scene in place of the others. */
    public Scene showScene(String name)
    {
        Scene scene = new Scene(sceneManager, resourcesManager, new SoundManager());
        sceneManager.addScene(name, scene);
        sceneManager.showScene(name, false);
        return scene;
    }

    public void frames(int count)
    {
        for (int i = 0; i < count; i++)
        {
            SystemClock.sleep(16);
            activity.onDrawFrame(null);
        }
    }

    public void lookAt(float x, float y, float z)
    {
        Matrix.setLookAtM(Control.head.getViewMatrix(), 0, 0, 0, 0, x - 5, 5 - y, -10 - z, 0, 1, 0);
    }

    public void tap()
    {
        long down = SystemClock.uptimeMillis();
        touch(down, down, MotionEvent.ACTION_DOWN, 0.5f);
        touch(down, down + 50, MotionEvent.ACTION_UP, 0.5f);
        frames(1);
    }

    /** A finger held on the screen at x (a fraction of its width) for ms. */
    public void hold(float x, long ms)
    {
        long down = SystemClock.uptimeMillis();
        touch(down, down, MotionEvent.ACTION_DOWN, x);
        touch(down, down + ms, MotionEvent.ACTION_MOVE, x);
    }

    public void release()
    {
        long now = SystemClock.uptimeMillis();
        touch(now - 1000, now, MotionEvent.ACTION_UP, 0.5f);
    }

    private void touch(long down, long time, int action, float x)
    {
        MotionEvent event = MotionEvent.obtain(down, time, action, x * surface.getWidth(), 10, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }
}
