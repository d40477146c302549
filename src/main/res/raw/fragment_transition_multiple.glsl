vec4 transition(vec2 uv) {
    float p = progress();
    // A grid of cells, each turning at its own moment.
    vec2 cell = floor(uv * 5.0);
    float start = random(cell) * 0.6;
    return mix(getFromColor(uv), getToColor(uv), clamp((p - start) / 0.4, 0.0, 1.0));
}
