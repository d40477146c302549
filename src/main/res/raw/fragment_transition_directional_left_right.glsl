vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide pushes in from the left.
    if (uv.x < p) return getToColor(vec2(uv.x - p + 1.0, uv.y));
    return getFromColor(vec2(uv.x - p, uv.y));
}
