vec4 transition(vec2 uv) {
    float p = progress();
    // Columns melt downwards at different speeds, uncovering the next slide.
    float column = floor(uv.x * 30.0);
    float offset = p * (1.0 + random(vec2(column, 1.0)));
    if (uv.y < offset) return getToColor(uv);
    return getFromColor(vec2(uv.x, uv.y - offset));
}
