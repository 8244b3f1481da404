/*
 * The base scene: it keeps the managers and a root FrameLayout of SIZE x SIZE. SceneManager
 * updates, draws and routes touches through that layout. The layout's centre pivot and zero
 * position put the middle of the scene on the view axis, at the scene distance. showScene calls
 * onShow every time the scene is shown.
 */
package in.bravebex.common.framework;

import android.content.res.Resources;

import in.bravebex.common.controls.FrameLayout;

/**
 * A scene: its controls in a 10 x 10 layout, centred in front of the viewer.
 */
public class Scene
{
    public static final float SIZE = 10;

    private final SceneManager sceneManager;
    private final ResourcesManager resourcesManager;
    private final SoundManager soundManager;
    private final FrameLayout layout;

    public Scene(SceneManager sceneManager, ResourcesManager resourcesManager, SoundManager soundManager)
    {
        this.sceneManager = sceneManager;
        this.resourcesManager = resourcesManager;
        this.soundManager = soundManager;
        layout = new FrameLayout(resourcesManager);
        layout.setSize(SIZE, SIZE);
        // Pivot 0.5 puts the layout's centre (5, 5) at its position (0, 0, 0).
        layout.setPivot(0.5f, 0.5f);
    }

    public SceneManager getSceneManager()
    {
        return sceneManager;
    }

    public ResourcesManager getResourcesManager()
    {
        return resourcesManager;
    }

    public Resources getResources()
    {
        return resourcesManager.getResources();
    }

    public String getString(int id)
    {
        return getResources().getString(id);
    }

    public FrameLayout getLayout()
    {
        return layout;
    }

    /** Called each time the scene is shown. */
    protected void onShow()
    {
    }
}
