vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Strong contrast and a burnt orange cast, over the toaster overlay.
    vec3 toasted = ((color.rgb - 0.5) * 1.3 + 0.5) * vec3(1.2, 0.95, 0.75);
    return vec4(mix(toasted, toasted * texture2D(overlay, uv).rgb, 0.3), color.a);
}
