vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide pushes in from the top.
    if (uv.y < p) return getToColor(vec2(uv.x, uv.y - p + 1.0));
    return getFromColor(vec2(uv.x, uv.y - p));
}
