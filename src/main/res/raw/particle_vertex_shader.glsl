uniform mat4 u_Matrix;
uniform float u_Time;
uniform float u_Export;
attribute vec3 a_Position;
attribute vec3 a_Direction;
attribute vec3 a_Color;
attribute float a_TimeAdd;
attribute float a_Size;
attribute float a_SizeStart;
varying vec3 v_Color;
varying float v_Life;

void main() {
    // Each particle rises from the bottom edge across the view in 4 s, a_TimeAdd of that later.
    float life = fract(u_Time / 4.0 + a_TimeAdd);
    vec3 position = a_Position;
    position.x += (a_Direction.x - 30.0) / 150.0 * life;
    position.y += life * 2.0 + a_Direction.y / 600.0;
    position.y *= u_Export;
    v_Color = a_Color;
    v_Life = life;
    gl_Position = u_Matrix * vec4(position, 1.0);
    // Grows as it rises when a_SizeStart is 1, shrinks when it is 0.
    gl_PointSize = a_Size * mix(1.0 - life * 0.5, 0.5 + life * 0.5, a_SizeStart);
}
