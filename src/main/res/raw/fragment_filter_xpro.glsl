vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Strong contrast with green-yellow highlights and blue shadows.
    vec3 contrast = (color.rgb - 0.5) * 1.4 + 0.5;
    vec3 crossed = mix(vec3(0.1, 0.1, 0.3), vec3(1.0, 1.0, 0.8), contrast);
    return vec4(mix(crossed, crossed * texture2D(overlay, uv).rgb, 0.3), color.a);
}
