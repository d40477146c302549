vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Higher contrast, with the film overlay screened over it.
    vec3 contrast = (color.rgb - 0.5) * 1.2 + 0.5;
    vec3 film = texture2D(overlay, uv).rgb;
    return vec4(1.0 - (1.0 - contrast) * (1.0 - film * 0.3), color.a);
}
