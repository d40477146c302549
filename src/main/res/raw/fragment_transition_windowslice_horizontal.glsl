vec4 transition(vec2 uv) {
    float p = progress();
    // Vertical slices open side by side.
    return fract(uv.x * 10.0) < p ? getToColor(uv) : getFromColor(uv);
}
