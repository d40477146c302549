vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Sepia, with the vintage overlay multiplied in.
    vec3 sepia = vec3(1.07, 0.74, 0.43) * luminance(color);
    return vec4(mix(sepia, sepia * texture2D(overlay, uv).rgb, 0.5), color.a);
}
