vec4 transition(vec2 uv) {
    float p = progress();
    // The slide zooms in while the next fades in.
    vec2 zoomed = (uv - 0.5) / (1.0 + p) + 0.5;
    return mix(getFromColor(zoomed), getToColor(uv), p);
}
