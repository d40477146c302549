vec4 transition(vec2 uv) {
    float p = progress();
    // The slide opens like two doors from the middle, showing the next behind.
    float half_open = p * 0.5;
    if (uv.x < 0.5 - half_open) return getFromColor(vec2(uv.x + half_open, uv.y));
    if (uv.x > 0.5 + half_open) return getFromColor(vec2(uv.x - half_open, uv.y));
    return getToColor((uv - 0.5) / (0.8 + 0.2 * p) + 0.5);
}
