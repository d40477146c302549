vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Cool and bright, multiplied with the hudson overlay.
    vec3 cool = color.rgb * vec3(0.9, 1.0, 1.2) + 0.05;
    return vec4(mix(cool, cool * texture2D(overlay, uv).rgb, 0.4), color.a);
}
