/*
 * Runs the app as an OpenGL ES 2 renderer that also listens to the rotation sensor and to screen
 * touches. onCreate builds the managers, registers the tutorial scene and shows it. Sensor
 * readings move the shared Control.head. Touches are queued on the UI thread and drained on the GL
 * thread at the start of each frame. In each frame the shown scenes then get the touches, are
 * updated with the elapsed milliseconds, and are drawn with the head's view combined with the
 * projection that onSurfaceChanged sets up.
 */
package in.bravebex.camera;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import in.bravebex.camera.scenes.CameraTutorialScene;
import in.bravebex.common.controls.Control;
import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.SceneManager;
import in.bravebex.common.framework.SoundManager;
import in.bravebex.common.framework.TouchInfo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Creates the managers and the tutorial, shows it and keeps the shown scenes going: each frame
 * the renderer hands them the queued touches, updates and draws them from the head's view.
 */
public class CameraActivity extends Activity
    implements GLSurfaceView.Renderer, SensorEventListener, View.OnTouchListener
{
    public static final String TUTORIAL_SCENE = "tutorial";

    private final float[] projectionMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];
    /**
     * A concurrent queue because onTouch adds on the UI thread while onDrawFrame polls on the GL
     * renderer thread.
     */
    private final Queue<TouchInfo> touches = new ConcurrentLinkedQueue<>();
    private SceneManager sceneManager;
    private SensorManager sensorManager;
    private GLSurfaceView surfaceView;
    /**
     * 0 means no frame has been drawn yet, so the first frame is updated with 0 ms elapsed.
     */
    private long lastFrameTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ResourcesManager resourcesManager = new ResourcesManager(getResources());
        SoundManager soundManager = new SoundManager();
        sceneManager = new SceneManager();
        sceneManager.addScene(TUTORIAL_SCENE, new CameraTutorialScene(sceneManager, resourcesManager, soundManager));
        // false replaces any shown scenes, so the tutorial becomes the front scene and receives
        // the touches.
        sceneManager.showScene(TUTORIAL_SCENE, false);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        surfaceView = new GLSurfaceView(this);
        surfaceView.setEGLContextClientVersion(2);
        // Asks to keep the GL context across pauses, so that the cached texture ids and the
        // texture program id stay meaningful after onResume.
        surfaceView.setPreserveEGLContextOnPause(true);
        surfaceView.setRenderer(this);
        surfaceView.setOnTouchListener(this);
        setContentView(surfaceView);
    }

    public SceneManager getSceneManager()
    {
        return sceneManager;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        surfaceView.onResume();
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // A device without a rotation-vector sensor gets no listener, and the head keeps its
        // identity view.
        if (rotation != null)
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause()
    {
        // Unregisters before pausing, so no readings arrive while paused; onResume registers
        // again.
        sensorManager.unregisterListener(this);
        surfaceView.onPause();
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // Overwrites the shared head, whose view matrix the next onDrawFrame reads.
        Control.head.setRotationVector(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    /** Queues the touch for the GL thread's next frame. */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // x is stored as a fraction of the view width; a touch at 540 px on a 1080 px wide view
        // gives 0.5.
        touches.add(TouchInfo.fromMotionEvent(event, view.getWidth()));
        // Returning true consumes the down event, so the rest of the gesture, including the up
        // that can make a tap, is delivered here too.
        return true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending, so a control's uAlpha fades it over whatever was drawn behind
        // it.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        GLES20.glViewport(0, 0, width, height);
        // Uses a 90 degree vertical field of view and the surface's aspect (1920 x 1080 gives
        // 1.78). The near and far planes of 0.1 and 100 enclose the scenes, which stand 10 units
        // ahead.
        Matrix.perspectiveM(projectionMatrix, 0, 90, (float) width / height, 0.1f, 100);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        long now = SystemClock.uptimeMillis();
        // Frames at 1000 ms and 1016 ms give elapsed = 16.
        long elapsed = lastFrameTime == 0 ? 0 : now - lastFrameTime;
        lastFrameTime = now;

        TouchInfo touch;
        // Touches are handled before update and draw, so hit testing uses the gazed flags from the
        // previous frame's draw.
        while ((touch = touches.poll()) != null)
            sceneManager.onTouch(touch);
        sceneManager.update(elapsed);

        float[] view = Control.head.getViewMatrix();
        // Projection times view, in that order, so that view is applied to points first.
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, view, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The bare view matrix is passed as well, because each control tests the gaze in eye
        // space.
        sceneManager.draw(viewProjectionMatrix, view);
    }
}
