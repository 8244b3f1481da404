/*
 * Builds a two-page tutorial: the base scene asks for a page count and calls populatePage for each
 * index to fill that page. Each page stacks an icon, a title, a 5×5 image panel and body text, all
 * centred on the page's horizontal midpoint. A scene name stored through setTargetScene is opened
 * by onShow just before the base scene's own show logic runs.
 */
package in.bravebex.camera.scenes;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import in.bravebex.camera.R;
import in.bravebex.common.controls.FrameLayout;
import in.bravebex.common.controls.ImageControl;
import in.bravebex.common.framework.ResourcesManager;
import in.bravebex.common.framework.SceneManager;
import in.bravebex.common.framework.SoundManager;
import in.bravebex.common.framework.TutorialScene;

public class CameraTutorialScene extends TutorialScene
{
    /**
     * Null or empty means onShow opens no extra scene.
     */
    protected String targetScene = null;

    public CameraTutorialScene(SceneManager sceneManager, ResourcesManager resourcesManager, SoundManager soundManager)
    {
        super(sceneManager, resourcesManager, soundManager);
    }

    @Override
    public void populatePage(FrameLayout page, int index)
    {
        // Indexes other than 0 and 1 leave the page empty, so these cases must stay in step with
        // getPageCount.
        switch (index)
        {
            case 0:
                addActivityPanel(page);
                break;
            case 1:
                addCameraPanel(page);
                break;
        }
    }

    private void addActivityPanel(FrameLayout page)
    {
        // Half the page size; with pivot 0.5 each control's centre lands on these coordinates.
        float cx = page.getWidth() / 2;
        float cy = page.getHeight() / 2;

        ImageControl activityIcon = new ImageControl();
        activityIcon.setPivot(0.5f, 0.5f);
        activityIcon.setSize(1, 1);
        activityIcon.setPosition(cx, 2, 0);
        activityIcon.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tutorial_inform_icon));
        page.addControl(activityIcon);

        // The title sits two units along y from the icon at y=2.
        addLabel(page, getString(R.string.tutorial_activity_panel_title), 1.3f, cx, 2 + 2, 1f, 1f, 1f);

        ImageControl panel = new ImageControl();
        panel.setPivot(0.5f, 0.5f);
        panel.setSize(5, 5);
        // The 5×5 panel centred at cy+0.5 spans cy-2 to cy+3, so the body text at cy+3.5 sits half
        // a unit past its edge.
        panel.setPosition(cx, cy + 0.5f, 0);
        panel.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tutorial_activity_panel));
        page.addControl(panel);

        addLabel(page, getString(R.string.tutorial_activity_panel_text), 0.9f, cx, cy + 3.5f, 0.8f, 0.8f, 0.8f);
    }

    /**
     * Same layout as addActivityPanel; only the title, text and panel image differ.
     */
    private void addCameraPanel(FrameLayout page)
    {
        float cx = page.getWidth() / 2;
        float cy = page.getHeight() / 2;

        ImageControl cameraIcon = new ImageControl();
        cameraIcon.setPivot(0.5f, 0.5f);
        cameraIcon.setSize(1, 1);
        cameraIcon.setPosition(cx, 2, 0);
        cameraIcon.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tutorial_inform_icon));
        page.addControl(cameraIcon);

        addLabel(page, getString(R.string.tutorial_camera_title), 1.3f, cx, 2 + 2, 1f, 1f, 1f);

        ImageControl panel = new ImageControl();
        panel.setPivot(0.5f, 0.5f);
        panel.setSize(5, 5);
        panel.setPosition(cx, cy + 0.5f, 0);
        panel.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tutorial_camera));
        page.addControl(panel);

        addLabel(page, getString(R.string.tutorial_camera_text), 0.9f, cx, cy + 3.5f, 0.8f, 0.8f, 0.8f);
    }


    @Override
    public int getPageCount()
    {
        // Must equal the number of cases populatePage handles.
        return 2;
    }

    @Override
    public void setTargetScene(String targetScene)
    {
        this.targetScene = targetScene;
    }

    @Override
    protected void onShow()
    {
        // Open the requested scene first, if one was set
        if(!TextUtils.isEmpty(targetScene))
        {
            // TextUtils.isEmpty treats both null and "" as empty; super.onShow still runs in every
            // case.
            getSceneManager().showScene(targetScene, true);
        }
        super.onShow();
    }
}
