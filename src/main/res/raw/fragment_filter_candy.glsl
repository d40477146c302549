vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Brighter, more saturated, pink-tinted, over the candy overlay.
    vec3 saturated = mix(vec3(luminance(color)), color.rgb, 1.4) * vec3(1.1, 0.95, 1.05);
    return vec4(mix(saturated, saturated * texture2D(overlay, uv).rgb, 0.3), color.a);
}
