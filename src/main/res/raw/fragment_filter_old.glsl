vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Faded sepia.
    vec3 sepia = vec3(1.0, 0.85, 0.6) * luminance(color);
    return vec4(mix(sepia, vec3(0.8), 0.2), color.a);
}
