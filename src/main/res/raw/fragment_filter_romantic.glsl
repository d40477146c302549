vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // A soft pink tint.
    return vec4(mix(color.rgb, color.rgb * vec3(1.15, 0.9, 1.0), 0.6), color.a);
}
