vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide is wiped in along the diagonal from the top-left corner.
    return uv.x + uv.y < 2.0 * p ? getToColor(uv) : getFromColor(uv);
}
