vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    return color;
}
