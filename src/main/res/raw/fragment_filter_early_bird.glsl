vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Warm and faded, darker towards the edges.
    vec3 warm = color.rgb * vec3(1.1, 1.0, 0.8) + 0.05;
    float vignette = 1.0 - 0.5 * length(uv - 0.5);
    return vec4(warm * vignette, color.a);
}
