vec4 FILTER_NAME(vec4 color, sampler2D overlay, vec2 uv) {
    // Black and white, slightly lifted, over the overlay.
    vec3 gray = vec3(luminance(color)) * 0.9 + 0.08;
    return vec4(mix(gray, gray * texture2D(overlay, uv).rgb, 0.2), color.a);
}
