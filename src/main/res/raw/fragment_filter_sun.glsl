vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // The sun overlay added onto a warmer picture.
    vec3 warm = color.rgb * vec3(1.1, 1.0, 0.85);
    return vec4(min(warm + texture2D(overlay, uv).rgb * 0.35, 1.0), color.a);
}
