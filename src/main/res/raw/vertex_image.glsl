uniform mat4 u_Matrix;
attribute vec4 a_Position;
attribute vec2 a_texCoord;
varying vec2 v_texCoord;

void main() {
    v_texCoord = a_texCoord;
    gl_Position = u_Matrix * a_Position;
}
