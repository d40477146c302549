vec4 transition(vec2 uv) {
    float p = progress();
    // The slide is squeezed down to the bottom, uncovering the next.
    if (uv.y < p) return getToColor(uv);
    return getFromColor(vec2(uv.x, (uv.y - p) / (1.0 - p)));
}
