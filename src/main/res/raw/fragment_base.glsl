precision mediump float;
varying vec2 v_texCoord;
uniform sampler2D u_textureFrom;
uniform sampler2D u_textureTo;
uniform sampler2D u_textureFilterFrom;
uniform sampler2D u_textureFilterTo;
uniform sampler2D u_textureFilterForThemeVintage;
uniform sampler2D u_textureBlurFrom;
uniform sampler2D u_textureBlurTo;
uniform sampler2D u_textureTransition;
uniform float u_Progress;
uniform float u_ScaleXFrom;
uniform float u_ScaleYFrom;
uniform float u_ScaleFrom;
uniform float u_ScaleXTo;
uniform float u_ScaleYTo;
uniform float u_ScaleTo;
uniform int u_BlurFrom;
uniform int u_BlurTo;
uniform vec4 u_BackgroundFrom;
uniform vec4 u_BackgroundTo;
uniform float u_FlipFrom;
uniform float u_FlipTo;
uniform float u_FlipVerticalFrom;
uniform float u_FlipVerticalTo;

// How far the transition has gone, 0 to 1.
float progress() {
    return clamp(u_Progress, 0.0, 1.0);
}

float random(vec2 seed) {
    return fract(sin(dot(seed, vec2(12.9898, 78.233))) * 43758.5453);
}

float luminance(vec4 color) {
    return dot(color.rgb, vec3(0.299, 0.587, 0.114));
}
