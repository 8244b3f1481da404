package in.bravebex.common.controls;

/**
 * Shows its pressed (second) image while the gaze is on it, its normal one otherwise.
 */
public class ButtonControl extends DoubleImageControl
{
    @Override
    public void update(long timeElapsed)
    {
        super.update(timeElapsed);
        setBlend(gazed ? 1.0f : 0.0f);
    }
}
