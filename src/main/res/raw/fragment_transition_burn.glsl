vec4 transition(vec2 uv) {
    float p = progress();
    // The slide burns away, with a glowing edge, from the bottom up.
    float edge = (1.0 - uv.y) * 0.7 + random(floor(uv * 40.0)) * 0.3;
    if (edge < p - 0.05) return getToColor(uv);
    if (edge < p) return vec4(1.0, 0.45, 0.0, 1.0);
    return getFromColor(uv);
}
