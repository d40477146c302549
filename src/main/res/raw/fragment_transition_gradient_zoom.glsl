vec4 transition(vec2 uv) {
    float p = progress();
    // As gradient, with the next slide zooming out as it appears.
    float threshold = texture2D(u_textureTransition, uv).r;
    vec2 zoomed = (uv - 0.5) / (1.3 - 0.3 * p) + 0.5;
    return mix(getFromColor(uv), getToColor(zoomed), smoothstep(threshold - 0.1, threshold + 0.1, p * 1.2 - 0.1));
}
