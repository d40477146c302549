vec4 transition(vec2 uv) {
    float p = progress();
    // Horizontal slices open one above the other.
    return fract(uv.y * 10.0) < p ? getToColor(uv) : getFromColor(uv);
}
