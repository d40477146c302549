precision mediump float;
uniform sampler2D u_Texture;
varying vec3 v_Color;
varying float v_Life;

void main() {
    // Fades out as it rises.
    gl_FragColor = vec4(v_Color, 1.0) * texture2D(u_Texture, gl_PointCoord) * (1.0 - v_Life);
}
