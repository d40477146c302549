vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // More red and yellow, less blue.
    return vec4(color.rgb * vec3(1.15, 1.05, 0.85), color.a);
}
