vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide fades in while it zooms out from 1.5 times.
    vec2 zoomed = (uv - 0.5) / (1.5 - 0.5 * p) + 0.5;
    return mix(getFromColor(uv), getToColor(zoomed), p);
}
