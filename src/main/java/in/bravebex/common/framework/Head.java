package in.bravebex.common.framework;

import android.hardware.SensorManager;
import android.opengl.Matrix;

/**
 * The viewer's head: the view matrix and the roll, level until the rotation sensor moves it.
 */
public class Head
{
    private final float[] viewMatrix = new float[16];
    private final float[] sensorMatrix = new float[16];
    private final float[] deviceMatrix = new float[16];
    /** Turns GL's world (y up, -z ahead) into the sensor's (z up, y north). */
    private final float[] worldMatrix = new float[16];
    private float roll = 0;

    public Head()
    {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setRotateM(worldMatrix, 0, 90, 1, 0, 0);
    }

    /** The roll (tilt) in radians, 0 when level, above 0 when the head leans to the left. */
    public float getRoll()
    {
        return roll;
    }

    public float[] getViewMatrix()
    {
        return viewMatrix;
    }

    /** Takes a rotation-vector sensor reading of a phone in landscape. */
    public void setRotationVector(float[] rotationVector)
    {
        SensorManager.getRotationMatrixFromVector(sensorMatrix, rotationVector);
        SensorManager.remapCoordinateSystem(sensorMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, deviceMatrix);
        // Row-major device to world, read by GL as column-major: world to device.
        Matrix.multiplyMM(viewMatrix, 0, deviceMatrix, 0, worldMatrix, 0);
        // How far the screen's x axis points up.
        roll = (float) Math.asin(Math.max(-1, Math.min(1, deviceMatrix[8])));
    }
}
