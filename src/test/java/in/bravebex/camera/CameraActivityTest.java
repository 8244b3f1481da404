/*
 * Checks, through AppDriver, that the camera activity opens on its tutorial scene and that gazing
 * and tapping turn the tutorial's pages until it hands over to a target scene. Each test builds a
 * fresh driver, draws frames before it checks anything, and reads the pages as the children of the
 * tutorial layout.
 */
package in.bravebex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.FrameLayout;
import in.bravebex.common.controls.ImageControl;
import in.bravebex.common.controls.TextboxControl;
import in.bravebex.common.framework.TutorialScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest
{
    /**
     * Each direct child of the tutorial layout is one page, in order, so index 0 is the first page
     * and index 1 the second.
     */
    private static List<Control> pages(AppDriver app)
    {
        return app.sceneManager.getScene(CameraActivity.TUTORIAL_SCENE).getLayout().getChildren();
    }

    @Test
    public void startShowsTheTutorialsFirstPage()
    {
        AppDriver app = new AppDriver();
        app.frames(2);

        assertTrue(app.sceneManager.isShown(CameraActivity.TUTORIAL_SCENE));
        FrameLayout first = (FrameLayout) pages(app).get(0);
        assertTrue(first.isVisible());
        assertFalse(pages(app).get(1).isVisible());
        List<Control> parts = first.getChildren();
        // A page is expected to hold exactly four parts: image, text, image, text. Images are
        // matched by exact class, so a subclass fails, while textboxes pass as any TextboxControl
        // subclass.
        assertEquals(4, parts.size());
        assertEquals(ImageControl.class, parts.get(0).getClass());
        assertTrue(parts.get(1) instanceof TextboxControl);
        assertEquals(ImageControl.class, parts.get(2).getClass());
        assertTrue(parts.get(3) instanceof TextboxControl);
        // The second image must be exactly 5 scene units wide, since the delta is 0.
        assertEquals(5, parts.get(2).getWidth(), 0);
    }

    @Test
    public void pagesTurnToTheEndAndLeaveTheTargetShowing()
    {
        AppDriver app = new AppDriver();
        app.showScene("camera");
        TutorialScene tutorial = (TutorialScene) app.sceneManager.getScene(CameraActivity.TUTORIAL_SCENE);
        tutorial.setTargetScene("camera");
        // After the tutorial is shown, the target scene is expected to stay shown with it.
        app.sceneManager.showScene(CameraActivity.TUTORIAL_SCENE, false);
        assertTrue(app.sceneManager.isShown("camera"));

        // AppDriver turns scene point (5, 9.5, 0) into the view direction (0, -4.5, -10): the
        // scene's horizontal centre, near its lower edge.
        app.lookAt(5, 9.5f, 0);
        app.frames(2);
        app.tap();
        assertFalse(pages(app).get(0).isVisible());
        assertTrue(pages(app).get(1).isVisible());
        assertTrue(app.sceneManager.isShown(CameraActivity.TUTORIAL_SCENE));

        // One more frame is drawn before the second tap on the last page, which is expected to
        // close the tutorial and leave only the target scene showing.
        app.frames(1);
        app.tap();
        assertFalse(app.sceneManager.isShown(CameraActivity.TUTORIAL_SCENE));
        assertTrue(app.sceneManager.isShown("camera"));
    }
}
