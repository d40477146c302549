vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide is wiped in from the left edge to the right.
    return uv.x < p ? getToColor(uv) : getFromColor(uv);
}
