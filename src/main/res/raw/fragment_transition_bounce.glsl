vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide drops in from the top and bounces before it settles.
    float offset = (1.0 - p) * abs(cos(p * 9.424778));
    if (uv.y < offset) return getFromColor(uv);
    return getToColor(vec2(uv.x, uv.y - offset));
}
