vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide is wiped in from the right edge to the left.
    return uv.x > 1.0 - p ? getToColor(uv) : getFromColor(uv);
}
