vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // A warm glow: brighter, yellow-tinted, over the overlay.
    vec3 glow = color.rgb * vec3(1.15, 1.1, 0.9);
    return vec4(mix(glow, glow * texture2D(overlay, uv).rgb, 0.2), color.a);
}
