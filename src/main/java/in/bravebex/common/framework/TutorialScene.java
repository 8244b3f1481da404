package in.bravebex.common.framework;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import in.bravebex.common.R;
import in.bravebex.common.controls.Control;
import in.bravebex.common.controls.FrameLayout;
import in.bravebex.common.controls.ImageControl;
import in.bravebex.common.controls.OnControlClick;
import in.bravebex.common.controls.TextboxControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of SIZE x SIZE, each filled by populatePage, turned by a next_page button; the button on
 * the last page hides the tutorial.
 */
public abstract class TutorialScene extends Scene
{
    private final List<FrameLayout> pages = new ArrayList<>();
    private int currentPage = 0;

    public TutorialScene(SceneManager sceneManager, ResourcesManager resourcesManager, SoundManager soundManager)
    {
        super(sceneManager, resourcesManager, soundManager);
    }

    public abstract void populatePage(FrameLayout page, int index);

    public abstract int getPageCount();

    /** The scene to open behind the tutorial, left showing when it ends. */
    public abstract void setTargetScene(String targetScene);

    /** Builds the pages, the first one showing. */
    @Override
    protected void onShow()
    {
        FrameLayout layout = getLayout();
        layout.release();
        pages.clear();
        currentPage = 0;

        for (int i = 0; i < getPageCount(); i++)
        {
            FrameLayout page = new FrameLayout(getResourcesManager());
            page.setSize(SIZE, SIZE);
            page.setVisible(i == 0);
            layout.addControl(page);
            populatePage(page, i);
            pages.add(page);
        }

        ImageControl nextButton = new ImageControl();
        nextButton.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.next_page));
        nextButton.setSize(1.5f, 0.75f);
        nextButton.setPivot(0.5f, 0.5f);
        nextButton.setPosition(SIZE / 2, SIZE - 0.5f, 0);
        nextButton.setOrder(1);
        nextButton.setOnClickListener(new OnControlClick()
        {
            @Override
            public void onClick(Control control)
            {
                nextPage();
            }
        });
        layout.addControl(nextButton);
    }

    private void nextPage()
    {
        if (currentPage + 1 < pages.size())
        {
            pages.get(currentPage).setVisible(false);
            currentPage++;
            pages.get(currentPage).setVisible(true);
        }
        else
            getSceneManager().hideScene(this);
    }

    /** A line of text of that height and colour, centred at (x, y). */
    protected void addLabel(FrameLayout page, String text, float size, float x, float y, float r, float g, float b)
    {
        TextboxControl label = new TextboxControl(text, size, Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)));
        label.setPivot(0.5f, 0.5f);
        label.setPosition(x, y, 0);
        page.addControl(label);
    }
}
