uniform mat4 uMVPMatrix;
attribute vec2 aPosition;
varying vec2 vTexCoord;

void main()
{
    vTexCoord = aPosition;
    gl_Position = uMVPMatrix * vec4(aPosition, 0.0, 1.0);
}
