vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // A dreamy lilac tint, mixed with the wish overlay.
    vec3 lilac = mix(color.rgb, vec3(0.8, 0.7, 1.0) * luminance(color), 0.4);
    return vec4(mix(lilac, texture2D(overlay, uv).rgb, 0.15), color.a);
}
